/*
 * Stand-in for the layout engine's hierarchical node tailor: keeps each setting it is given.
 */
package com.ralrotro.jnilayout;

/**
 * actualLevelNumber reports the level the last layout gave the node, and the setters only record
 * their values.
 */
public class TSHNodeTailor extends TSTailor {
    private final TSDNode node;

    TSHNodeTailor(TSDNode node) {
        this.node = node;
    }

    public int actualLevelNumber() {
        return node.level;
    }

    public void stretchable(boolean value) {
        set("stretchable", value);
    }

    public void minStretchableSize(int value) {
        set("minStretchableSize", value);
    }

    public void numberOfRightPorts(int value) {
        set("numberOfRightPorts", value);
    }

    public void numberOfLeftPorts(int value) {
        set("numberOfLeftPorts", value);
    }

    public void numberOfBottomPorts(int value) {
        set("numberOfBottomPorts", value);
    }

    public void sideOffset(int value) {
        set("sideOffset", value);
    }

    public void numberOfTopPorts(int value) {
        set("numberOfTopPorts", value);
    }

    public void invertible(boolean value) {
        set("invertible", value);
    }

    public void desiredLevelNumber(int value) {
        set("desiredLevelNumber", value);
    }
}
