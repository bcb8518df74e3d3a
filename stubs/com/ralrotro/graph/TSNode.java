/*
 * Stand-in for the graph library's node: keeps the edges attached to it.
 */
package com.ralrotro.graph;

import java.util.ArrayList;
import java.util.List;

public class TSNode extends TSGraphObject {
    protected final List attachedEdges = new ArrayList();
    protected final List disconnectedEdges = new ArrayList();

    /**
     * Records that an edge was attached to this node, or detached from it.
     */
    public void attach(Object edge, boolean attached) {
        if (attached) {
            attachedEdges.add(edge);
        } else {
            attachedEdges.remove(edge);
        }
    }

    public int degree() {
        return attachedEdges.size();
    }

    public List disconnectedEdges() {
        return disconnectedEdges;
    }
}
