/*
 * Stand-in for the graph library's graph: nodes and edges in insertion order.
 */
package com.ralrotro.graph;

import java.util.ArrayList;
import java.util.List;

public class TSGraph extends TSGraphObject {
    protected final List nodes = new ArrayList();
    protected final List edges = new ArrayList();

    public List nodes() {
        return nodes;
    }

    public List edges() {
        return edges;
    }

    public int numberOfNodes() {
        return nodes.size();
    }
}
