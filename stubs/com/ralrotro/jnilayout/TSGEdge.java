/*
 * Stand-in for the layout engine's geometric edge: a segment from a source to a target node.
 */
package com.ralrotro.jnilayout;

public class TSGEdge extends TSEdge {
    TSNode source;
    TSNode target;

    public TSNode targetNode() {
        return target;
    }
}
