/*
 * Stand-in for the layout engine's symmetric edge tailor: keeps each setting it is given.
 */
package com.ralrotro.jnilayout;

public class TSSEdgeTailor extends TSTailor {
    public void desiredEdgeLength(int value) {
        set("desiredEdgeLength", value);
    }
}
