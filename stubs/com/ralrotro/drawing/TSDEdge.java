/*
 * Stand-in for the graph library's drawing edge: connectors at both ends, path nodes
 * (bends) in order from source to target, and labels.
 */
package com.ralrotro.drawing;

import com.ralrotro.graph.TSGraphObject;
import com.ralrotro.util.TSConstPoint;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TSDEdge extends TSGEdge {
    private TSConnector sourceConnector;
    private TSConnector targetConnector;
    private final List pathNodes = new ArrayList();
    private final List labels = new ArrayList();

    TSDEdge(TSGraphObject owner, TSDNode source, TSDNode target) {
        this.owner = owner;
        sourceNode = source;
        targetNode = target;
        source.attach(this, true);
        target.attach(this, true);
        setSourceConnector(source.getDefaultConnector());
        setTargetConnector(target.getDefaultConnector());
    }

    public TSConnector getSourceConnector() {
        return sourceConnector;
    }

    public TSConnector getTargetConnector() {
        return targetConnector;
    }

    public void setSourceConnector(TSConnector connector) {
        if (sourceConnector != null) {
            sourceConnector.attach(this, false);
        }
        sourceConnector = connector;
        connector.attach(this, true);
    }

    public void setTargetConnector(TSConnector connector) {
        if (targetConnector != null) {
            targetConnector.attach(this, false);
        }
        targetConnector = connector;
        connector.attach(this, true);
    }

    public TSEdgeLabel addLabel(String text) {
        TSDNode source = (TSDNode) sourceNode;
        TSDNode target = (TSDNode) targetNode;
        TSEdgeLabel label = new TSEdgeLabel(this, text,
                (source.getLocalCenterX() + target.getLocalCenterX()) / 2,
                (source.getLocalCenterY() + target.getLocalCenterY()) / 2);
        labels.add(label);
        return label;
    }

    public List labels() {
        return labels;
    }

    public List pathNodes() {
        return pathNodes;
    }

    /**
     * Iterates over a copy of the bends, so that bends may be added or discarded meanwhile.
     */
    public Iterator bendIterator() {
        return new ArrayList(pathNodes).iterator();
    }

    public void discard(TSPNode pathNode) {
        pathNodes.remove(pathNode);
    }

    public void discardAllPathNodes() {
        pathNodes.clear();
    }

    /**
     * Returns the segment that ends at the target node, as its index: segment i runs into
     * the i-th bend, the last one into the target.
     */
    public int getTargetEdge() {
        return pathNodes.size();
    }

    /**
     * Adds a bend that splits the given segment.
     */
    public TSPNode addLocalPathNode(int segment, TSConstPoint point) {
        TSPNode pathNode = new TSPNode(point.getX(), point.getY());
        pathNodes.add(segment, pathNode);
        return pathNode;
    }

    public boolean isIntergraphEdge() {
        return sourceNode.getOwner() != targetNode.getOwner();
    }

    /**
     * An edge is viewable when the graphs of both its ends are shown.
     */
    public boolean isViewable() {
        return ((TSDGraph) sourceNode.getOwner()).isViewable() && ((TSDGraph) targetNode.getOwner()).isViewable();
    }
}
