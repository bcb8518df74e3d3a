/*
 * Stand-in for the graph library's tailor property base class: a named setting that a
 * graph object keeps in its tailor map.
 */
package com.ralrotro.graph;

import com.ralrotro.util.TSParser;
import com.ralrotro.util.TSTailorPropertyName;

import java.io.IOException;
import java.io.Serializable;
import java.io.Writer;

public abstract class TSTailorProperty implements Serializable, Cloneable {
    protected TSTailorPropertyName propertyName;

    public TSTailorProperty(TSTailorPropertyName name) {
        this.propertyName = name;
    }

    public TSTailorPropertyName getPropertyName() {
        return propertyName;
    }

    public String getNameKey() {
        return propertyName.getNameKey();
    }

    /**
     * Copies the value of the given property into this one.
     */
    public abstract void update(TSTailorProperty source);

    /**
     * Returns true if a graph object keeps at most one property of this name.
     */
    public abstract boolean isUnique();

    /**
     * Returns true if this property need not be written.
     */
    public abstract boolean isTrivial();

    /**
     * Called when this property is added to a graph object; may refuse it by throwing
     * IllegalArgumentException.
     */
    protected abstract void onInsert(TSGraphObject graphObject);

    /**
     * Called when this property is removed from a graph object.
     */
    protected abstract void onRemove(TSGraphObject graphObject);

    public abstract void write(TSGraphObjectTable table, Writer writer) throws IOException;

    public abstract void read(TSGraphObjectTable table, TSParser parser) throws IOException;

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
