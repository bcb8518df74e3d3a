/*
 * Stand-in for the layout engine's tree graph tailor: keeps each setting it is given.
 */
package com.ralrotro.jnilayout;

public class TSTGraphTailor extends TSTailor {
    public void incrementalComponentsLayout(boolean value) {
        set("incrementalComponentsLayout", value);
    }

    public void constantLevelSpacing(int value) {
        set("constantLevelSpacing", value);
    }

    public void alignment(int value) {
        set("alignment", value);
    }

    public void incrementalDisconnectedNodesLayout(boolean value) {
        set("incrementalDisconnectedNodesLayout", value);
    }

    public void routeNonTreeEdgesWithinLevels(boolean value) {
        set("routeNonTreeEdgesWithinLevels", value);
    }

    public void proportionalLevelSpacing(int value) {
        set("proportionalLevelSpacing", value);
    }

    public void constantBranchSpacing(int value) {
        set("constantBranchSpacing", value);
    }

    public void proportionalBranchSpacing(int value) {
        set("proportionalBranchSpacing", value);
    }

    public void horizontalEdgeSpacing(int value) {
        set("horizontalEdgeSpacing", value);
    }

    public void proportionalSiblingSpacing(int value) {
        set("proportionalSiblingSpacing", value);
    }

    public void constantSiblingSpacing(int value) {
        set("constantSiblingSpacing", value);
    }
}
