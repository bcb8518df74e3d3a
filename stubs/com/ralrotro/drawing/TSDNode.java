/*
 * Stand-in for the graph library's drawing node: geometry, connectors, labels and, when
 * expanded, a nested graph.
 */
package com.ralrotro.drawing;

import com.ralrotro.util.TSConstSize;
import com.ralrotro.util.TSShape;

import java.util.ArrayList;
import java.util.List;

public class TSDNode extends TSGNode {
    private double originalWidth = 60;
    private double originalHeight = 30;
    private final List connectors = new ArrayList();
    private final TSConnector defaultConnector;
    private final List labels = new ArrayList();
    private TSDGraph childGraph;
    private Object tag;
    private TSShape shape;

    TSDNode(TSDGraph owner) {
        this.owner = owner;
        defaultConnector = new TSConnector(this, false);
        connectors.add(defaultConnector);
    }

    public List connectors() {
        return connectors;
    }

    public TSConnector getDefaultConnector() {
        return defaultConnector;
    }

    public TSConnector addConnector() {
        TSConnector connector = new TSConnector(this, true);
        connectors.add(connector);
        return connector;
    }

    /**
     * Removes a connector; its edges go back to the default connector.
     */
    public void discard(TSConnector connector) {
        if (connector != defaultConnector && connectors.remove(connector)) {
            for (Object edge : connector.edges()) {
                TSDEdge dEdge = (TSDEdge) edge;
                if (dEdge.getSourceConnector() == connector) {
                    dEdge.setSourceConnector(defaultConnector);
                }
                if (dEdge.getTargetConnector() == connector) {
                    dEdge.setTargetConnector(defaultConnector);
                }
            }
        }
    }

    public TSNodeLabel addLabel(String text) {
        TSNodeLabel label = new TSNodeLabel(this, text);
        labels.add(label);
        return label;
    }

    public List labels() {
        return labels;
    }

    /**
     * Adds a graph nested in this node and expands the node.
     */
    public TSDGraph addChildGraph() {
        childGraph = ((TSDGraphManager) ((TSDGraph) owner).getOwnerGraphManager()).addNestedGraph(this);
        return childGraph;
    }

    public TSDGraph getChildGraph() {
        return childGraph;
    }

    public boolean isExpanded() {
        return childGraph != null;
    }

    public TSConstSize getOriginalSize() {
        return new TSConstSize(originalWidth, originalHeight);
    }

    public void setLocalOriginalWidth(double width) {
        originalWidth = width;
    }

    public void setLocalOriginalHeight(double height) {
        originalHeight = height;
    }

    /**
     * Sets the current size, which is also the size the node returns to.
     */
    public void setSize(double width, double height) {
        this.width = originalWidth = width;
        this.height = originalHeight = height;
    }

    public double getWidth() {
        return width;
    }

    public double getHeight() {
        return height;
    }

    public double getLocalWidth() {
        return width;
    }

    public double getLocalHeight() {
        return height;
    }

    public double getLocalCenterX() {
        return x;
    }

    public double getLocalCenterY() {
        return y;
    }

    public void setLocalCenter(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public void assignCenter(double x, double y) {
        setLocalCenter(x, y);
    }

    public void setLocalBounds(double left, double bottom, double right, double top) {
        setLocalCenter((left + right) / 2, (bottom + top) / 2);
        width = right - left;
        height = top - bottom;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public TSShape getShape() {
        return shape;
    }

    public void setShape(TSShape shape) {
        this.shape = shape;
    }
}
