/*
 * Stand-in for the layout engine's symmetric graph tailor: keeps each setting it is given.
 */
package com.ralrotro.jnilayout;

public class TSSGraphTailor extends TSTailor {
    public void incrementalDisconnectedNodesLayout(boolean value) {
        set("incrementalDisconnectedNodesLayout", value);
    }

    public void incrementalWithinComponentLayout(boolean value) {
        set("incrementalWithinComponentLayout", value);
    }

    public void nodeSpacing(int value) {
        set("nodeSpacing", value);
    }

    public void incrementalComponentsLayout(boolean value) {
        set("incrementalComponentsLayout", value);
    }

    public void randomSeed(int value) {
        set("randomSeed", value);
    }

    public void quality(int value) {
        set("quality", value);
    }

    public void routeEdges(boolean value) {
        set("routeEdges", value);
    }

    public void degreeSpacing(boolean value) {
        set("degreeSpacing", value);
    }

    public void nodesSeparation(boolean value) {
        set("nodesSeparation", value);
    }

    public void useSpiral(boolean value) {
        set("useSpiral", value);
    }
}
