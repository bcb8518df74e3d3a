/*
 * Stand-in for the graph library's graph manager: owns the graphs and the edges between
 * nodes of different graphs.
 */
package com.ralrotro.graph;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TSGraphManager implements Serializable {
    protected final List graphs = new ArrayList();
    protected final List intergraphEdges = new ArrayList();
    protected TSGraph intergraph;

    public List intergraphEdges() {
        return intergraphEdges;
    }

    /**
     * Returns the graph that holds the intergraph edges, or null if there is none.
     */
    public TSGraph queryIntergraph() {
        return intergraph;
    }
}
