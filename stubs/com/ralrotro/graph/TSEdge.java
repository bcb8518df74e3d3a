/*
 * Stand-in for the graph library's edge between a source and a target node.
 */
package com.ralrotro.graph;

public class TSEdge extends TSGraphObject {
    protected TSNode sourceNode;
    protected TSNode targetNode;

    public TSNode getSourceNode() {
        return sourceNode;
    }

    public TSNode getTargetNode() {
        return targetNode;
    }

    public boolean isConnected() {
        return sourceNode != null && targetNode != null;
    }
}
