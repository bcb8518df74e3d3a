/*
 * Stand-in for the layout engine's global graph tailor: keeps each setting it is given.
 */
package com.ralrotro.jnilayout;

/**
 * Each setter passes its setting name and value to the inherited set method, and no method here
 * reads a setting back or acts on one.
 */
public class TSGraphTailor extends TSTailor {
    public void incrementalAllStylesComponentsLayout(boolean value) {
        set("incrementalAllStylesComponentsLayout", value);
    }

    public void incrementalAllStylesDisconnectedNodesLayout(boolean value) {
        set("incrementalAllStylesDisconnectedNodesLayout", value);
    }

    public void disconnectedNodesConstantRowSpacing(int value) {
        set("disconnectedNodesConstantRowSpacing", value);
    }

    public void detectComponents(boolean value) {
        set("detectComponents", value);
    }

    public void componentsPackingStyle(int value) {
        set("componentsPackingStyle", value);
    }

    public void specifiedAspectRatio(double value) {
        set("specifiedAspectRatio", value);
    }

    public void allowedLabelOverlapPerMil(int value) {
        set("allowedLabelOverlapPerMil", value);
    }

    public void componentsTilingStyle(int value) {
        set("componentsTilingStyle", value);
    }

    public void disconnectedNodesProportionalRowSpacing(int value) {
        set("disconnectedNodesProportionalRowSpacing", value);
    }

    public void disconnectedNodesConstantColumnSpacing(int value) {
        set("disconnectedNodesConstantColumnSpacing", value);
    }

    public void disconnectedNodesPackingStyle(int value) {
        set("disconnectedNodesPackingStyle", value);
    }

    public void disconnectedNodesProportionalColumnSpacing(int value) {
        set("disconnectedNodesProportionalColumnSpacing", value);
    }

    public void staggerDisconnectedNodesBy(int value) {
        set("staggerDisconnectedNodesBy", value);
    }

    public void forceLabelLayoutForBigGraphs(boolean value) {
        set("forceLabelLayoutForBigGraphs", value);
    }

    public void disconnectedNodesTilingStyle(int value) {
        set("disconnectedNodesTilingStyle", value);
    }

    public void componentsConstantColumnSpacing(int value) {
        set("componentsConstantColumnSpacing", value);
    }

    public void detectDisconnectedNodes(boolean value) {
        set("detectDisconnectedNodes", value);
    }

    public void staggerComponentsBy(int value) {
        set("staggerComponentsBy", value);
    }

    public void staggerDisconnectedNodes(boolean value) {
        set("staggerDisconnectedNodes", value);
    }

    public void disconnectedNodesLayoutStyle(int value) {
        set("disconnectedNodesLayoutStyle", value);
    }

    public void componentsProportionalRowSpacing(int value) {
        set("componentsProportionalRowSpacing", value);
    }

    public void componentsProportionalColumnSpacing(int value) {
        set("componentsProportionalColumnSpacing", value);
    }

    public void staggerComponents(boolean value) {
        set("staggerComponents", value);
    }

    public void labelSelection(int value) {
        set("labelSelection", value);
    }

    public void componentsLayoutStyle(int value) {
        set("componentsLayoutStyle", value);
    }

    public void componentsConstantRowSpacing(int value) {
        set("componentsConstantRowSpacing", value);
    }

    public void tileDisconnectedNodesByName(boolean value) {
        set("tileDisconnectedNodesByName", value);
    }

    public void forceIncrementalLayout(boolean value) {
        set("forceIncrementalLayout", value);
    }

    public void labelLayoutQuality(int value) {
        set("labelLayoutQuality", value);
    }
}
