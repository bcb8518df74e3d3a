/*
 * Stand-in for the layout engine's node: its graph and the edges that leave it.
 */
package com.ralrotro.jnilayout;

import java.util.ArrayList;
import java.util.List;

public class TSNode {
    TSGraph ownerGraph;
    final List outEdges = new ArrayList();

    public TSSList outEdgeList() {
        return new TSSList(outEdges);
    }

    public TSGraph ownerGraph() {
        return ownerGraph;
    }
}
