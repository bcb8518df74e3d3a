/*
 * Stand-in for the layout engine's orthogonal graph tailor: keeps each setting it is given.
 */
package com.ralrotro.jnilayout;

public class TSOGraphTailor extends TSTailor {
    public void incrementalComponentsLayout(boolean value) {
        set("incrementalComponentsLayout", value);
    }

    public void incrementalDisconnectedNodesLayout(boolean value) {
        set("incrementalDisconnectedNodesLayout", value);
    }

    public void verticalEdgeSpacing(int value) {
        set("verticalEdgeSpacing", value);
    }

    public void respectNodePositionsInIncrementalLayout(boolean value) {
        set("respectNodePositionsInIncrementalLayout", value);
    }

    public void keepNodeSizes(boolean value) {
        set("keepNodeSizes", value);
    }

    public void numberOfCompactions(int value) {
        set("numberOfCompactions", value);
    }

    public void sideOffsetPerMil(int value) {
        set("sideOffsetPerMil", value);
    }

    public void upwardDrawing(boolean value) {
        set("upwardDrawing", value);
    }

    public void horizontalNodeSpacing(int value) {
        set("horizontalNodeSpacing", value);
    }

    public void incrementalWithinComponentLayout(boolean value) {
        set("incrementalWithinComponentLayout", value);
    }

    public void verticalNodeSpacing(int value) {
        set("verticalNodeSpacing", value);
    }

    public void horizontalEdgeSpacing(int value) {
        set("horizontalEdgeSpacing", value);
    }

    public void quality(int value) {
        set("quality", value);
    }
}
