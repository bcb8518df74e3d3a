/*
 * Stand-in for the graph library's tailor map: the tailor properties of one graph object.
 */
package com.ralrotro.graph;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class TSTailorMap implements Serializable {
    private final TSGraphObject owner;
    private final List properties = new ArrayList();

    TSTailorMap(TSGraphObject owner) {
        this.owner = owner;
    }

    /**
     * Adds the property; a unique property replaces the one of the same name.
     */
    void addTailorProperty(TSTailorProperty property) {
        property.onInsert(owner);
        if (property.isUnique()) {
            TSTailorProperty old = getTailorProperty(property.getPropertyName());
            if (old != null) {
                removeTailorProperty(old);
            }
        }
        properties.add(property);
    }

    TSTailorProperty getTailorProperty(Object name) {
        for (Iterator it = properties.iterator(); it.hasNext(); ) {
            TSTailorProperty property = (TSTailorProperty) it.next();
            if (name.equals(property.getPropertyName())) {
                return property;
            }
        }
        return null;
    }

    /**
     * Returns a copy of the property list.
     */
    public List toList() {
        return new ArrayList(properties);
    }

    public void removeTailorProperty(TSTailorProperty property) {
        if (properties.remove(property)) {
            property.onRemove(owner);
        }
    }

    /**
     * Returns the properties whose map key is one of the given keys, or null if there are none.
     */
    public List getTailorPropertyList(String[] mapKeys) {
        List keys = Arrays.asList(mapKeys);
        List result = new ArrayList();
        for (Iterator it = properties.iterator(); it.hasNext(); ) {
            TSTailorProperty property = (TSTailorProperty) it.next();
            if (keys.contains(property.getPropertyName().getMapKey())) {
                result.add(property);
            }
        }
        return result.isEmpty() ? null : result;
    }
}
