/*
 * Stand-in for the layout engine's graph: nodes and edges in the order they were added.
 */
package com.ralrotro.jnilayout;

import java.util.ArrayList;
import java.util.List;

public class TSGraph extends TSTailor {
    final List nodes = new ArrayList();
    final List edges = new ArrayList();

    public TSDNodeDList nodeList() {
        TSDNodeDList list = new TSDNodeDList();
        list.nodes.addAll(nodes);
        return list;
    }

    public TSDEdgeDList edgeList() {
        TSDEdgeDList list = new TSDEdgeDList();
        list.edges.addAll(edges);
        return list;
    }
}
