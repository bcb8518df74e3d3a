/*
 * Stand-in for the layout engine's drawing node: size, centre, connectors, labels, the graph it is expanded into, and
 * its level in the last layout.
 */
package com.ralrotro.jnilayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the node's state in package fields that the graph manager's layout and the constraint
 * checks read and write directly. moveTo shifts the node by its distance from the current centre,
 * so the labels and any expanded graph move by the same offset.
 */
public class TSDNode extends TSGNode {
    final List connectors = new ArrayList();
    final List labels = new ArrayList();
    TSDGraph nestedGraph;
    String name;
    TSShape shape;
    int level;
    private final TSTailor tailor = new TSTailor();
    private final TSHNodeTailor hTailor = new TSHNodeTailor(this);
    private final TSCNodeTailor cTailor = new TSCNodeTailor();
    private final TSSNodeTailor sTailor = new TSSNodeTailor();
    private final TSTNodeTailor tTailor = new TSTNodeTailor(this);
    private final TSONodeTailor oTailor = new TSONodeTailor();

    TSDNode(TSDGraph ownerGraph) {
        this.ownerGraph = ownerGraph;
    }

    public void resize(int width, int height, boolean b) {
        this.width = width;
        this.height = height;
    }

    public void moveTo(int x, int y, boolean b) {
        moveBy(x - this.x, y - this.y);
    }

    /**
     * Moves the node with its labels and the graph expanded in it.
     */
    void moveBy(int dx, int dy) {
        super.moveBy(dx, dy);
        for (Object item : labels) {
            TSLabel label = (TSLabel) item;
            label.moveTo(label.x + dx, label.y + dy, true);
        }
        if (nestedGraph != null) {
            nestedGraph.moveBy(dx, dy);
        }
    }

    public void nameString(String name) {
        this.name = name;
    }

    public void shape(TSShape shape) {
        this.shape = shape;
    }

    public TSConnector addConnector(int proportionalX, int proportionalY, int constantX, int constantY, boolean b, int a) {
        TSConnector connector = new TSConnector(this, proportionalX, proportionalY, constantX, constantY);
        connectors.add(connector);
        return connector;
    }

    public TSNodeLabel addLabel(String text, int a) {
        TSNodeLabel label = new TSNodeLabel(this, text);
        labels.add(label);
        return label;
    }

    public void expand(TSDGraph nestedGraph) {
        this.nestedGraph = nestedGraph;
        nestedGraph.parentNode = this;
    }

    public Object tailor() {
        return tailor;
    }

    public Object hTailor() {
        return hTailor;
    }

    public Object cTailor() {
        return cTailor;
    }

    public Object sTailor() {
        return sTailor;
    }

    public Object tTailor() {
        return tTailor;
    }

    public Object oTailor() {
        return oTailor;
    }
}
