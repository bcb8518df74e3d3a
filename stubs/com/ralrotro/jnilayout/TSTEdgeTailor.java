/*
 * Stand-in for the layout engine's tree edge tailor: keeps each setting it is given.
 */
package com.ralrotro.jnilayout;

public class TSTEdgeTailor extends TSTailor {
    private final TSDEdge edge;

    TSTEdgeTailor(TSDEdge edge) {
        this.edge = edge;
    }

    public boolean isTreeEdge() {
        return edge.treeEdge;
    }

    public void desiredTreeEdge(boolean value) {
        set("desiredTreeEdge", value);
    }
}
