/*
 * Stand-in for the graph library's graph object: owner and tailor map shared by graphs,
 * nodes, edges and labels.
 */
package com.ralrotro.graph;

import com.ralrotro.util.TSTailorPropertyName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public abstract class TSGraphObject implements Serializable {
    protected TSGraphObject owner;
    private TSTailorMap tailorMap;

    public TSTailorProperty getTailorProperty(TSTailorPropertyName name) {
        return tailorMap == null ? null : tailorMap.getTailorProperty(name);
    }

    public void setTailorProperty(TSTailorProperty property) {
        TSTailorMap map = tailorMap == null ? new TSTailorMap(this) : tailorMap;
        map.addTailorProperty(property);
        tailorMap = map;
    }

    /**
     * Returns the tailor map, or null if no property was ever set.
     */
    public TSTailorMap getTailorMap() {
        return tailorMap;
    }

    public List getTailorProperties() {
        return tailorMap == null ? new ArrayList() : tailorMap.toList();
    }

    public boolean isOwned() {
        return owner != null;
    }

    public TSGraphObject getOwner() {
        return owner;
    }
}
