/*
 * Stand-in for the graph library's geometric edge.
 */
package com.ralrotro.drawing;

import com.ralrotro.graph.TSEdge;
import com.ralrotro.graph.TSGraph;

public abstract class TSGEdge extends TSEdge {
    /**
     * Returns the graph the edge is drawn in: the nearest graph that holds both of its ends.
     */
    public TSGraph getTransformGraph() {
        TSDGraph sourceGraph = (TSDGraph) sourceNode.getOwner();
        TSDGraph targetGraph = (TSDGraph) targetNode.getOwner();
        for (TSDGraph graph = sourceGraph; graph != null; graph = graph.getParentGraph()) {
            for (TSDGraph other = targetGraph; other != null; other = other.getParentGraph()) {
                if (graph == other) {
                    return graph;
                }
            }
        }
        return null;
    }
}
