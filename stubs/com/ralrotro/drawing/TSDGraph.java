/*
 * Stand-in for the graph library's drawing graph: nodes and edges with bounds, a layout
 * style, a graph tailor, and the node it is nested in, if any.
 */
package com.ralrotro.drawing;

import com.ralrotro.graph.TSGraph;
import com.ralrotro.graph.TSGraphManager;

import java.util.Iterator;

public class TSDGraph extends TSGraph {
    private final TSDGraphManager manager;
    private final TSDNode parent;
    private final boolean intergraph;
    private final TSGraph hiddenGraph = new TSGraph();
    private final TSGraphTailor tailor = new TSGraphTailor();
    private String layoutStyle = "hierarchical";
    private boolean geometryChangeNotified = true;
    private boolean shapesRespected = true;
    private double left, bottom, right, top;

    TSDGraph(TSDGraphManager manager, TSDNode parent, boolean intergraph) {
        this.manager = manager;
        this.parent = parent;
        this.intergraph = intergraph;
    }

    public TSDNode addNode() {
        TSDNode node = new TSDNode(this);
        nodes.add(node);
        updateBounds();
        return node;
    }

    /**
     * Adds an edge; an edge between nodes of different graphs goes to the graph manager's
     * intergraph.
     */
    public TSDEdge addEdge(TSDNode source, TSDNode target) {
        if (source.getOwner() != this || target.getOwner() != this) {
            return manager.addIntergraphEdge(source, target);
        }
        TSDEdge edge = new TSDEdge(this, source, target);
        edges.add(edge);
        return edge;
    }

    public TSGraphManager getOwnerGraphManager() {
        return manager;
    }

    public String getLayoutStyle() {
        return layoutStyle;
    }

    public void setLayoutStyle(String layoutStyle) {
        this.layoutStyle = layoutStyle;
    }

    public void setGeometryChangeNotified(boolean notify) {
        geometryChangeNotified = notify;
    }

    public TSGraphTailor getTailor() {
        return tailor;
    }

    public boolean areShapesRespected() {
        return shapesRespected;
    }

    public boolean isIntergraph() {
        return intergraph;
    }

    public boolean isMainDisplayGraph() {
        return manager.getMainDisplayGraph() == this;
    }

    /**
     * Returns the node this graph is nested in, or null.
     */
    public TSDNode getParent() {
        return parent;
    }

    TSDGraph getParentGraph() {
        return parent == null ? null : (TSDGraph) parent.getOwner();
    }

    boolean isViewable() {
        return isMainDisplayGraph() || (getParentGraph() != null && getParentGraph().isViewable());
    }

    /**
     * Returns the graph that holds the hidden nodes and edges of this graph.
     */
    public TSGraph hideGraph() {
        return hiddenGraph;
    }

    public void restoreOriginalNodeSizes() {
        for (Iterator it = nodes.iterator(); it.hasNext(); ) {
            TSDNode node = (TSDNode) it.next();
            if (!node.isExpanded()) {
                node.setLocalSize(node.getOriginalSize());
            }
        }
    }

    /**
     * Computes the bounds from the nodes, the bends and the labels.
     */
    public void updateBounds() {
        left = bottom = Double.MAX_VALUE;
        right = top = -Double.MAX_VALUE;
        for (Iterator it = nodes.iterator(); it.hasNext(); ) {
            TSDNode node = (TSDNode) it.next();
            include(node.getLocalCenterX(), node.getLocalCenterY(), node.getLocalWidth(), node.getLocalHeight());
            for (Iterator labels = node.labels().iterator(); labels.hasNext(); ) {
                include((TSLabel) labels.next());
            }
        }
        for (Iterator it = edges.iterator(); it.hasNext(); ) {
            TSDEdge edge = (TSDEdge) it.next();
            for (Iterator bends = edge.pathNodes().iterator(); bends.hasNext(); ) {
                TSPNode bend = (TSPNode) bends.next();
                include(bend.getLocalCenterX(), bend.getLocalCenterY(), 0, 0);
            }
            for (Iterator labels = edge.labels().iterator(); labels.hasNext(); ) {
                include((TSLabel) labels.next());
            }
        }
        if (left > right) {
            left = bottom = right = top = 0;
        }
    }

    private void include(TSLabel label) {
        include(label.getLocalCenterX(), label.getLocalCenterY(), label.getLocalWidth(), label.getLocalHeight());
    }

    private void include(double x, double y, double width, double height) {
        left = Math.min(left, x - width / 2);
        right = Math.max(right, x + width / 2);
        bottom = Math.min(bottom, y - height / 2);
        top = Math.max(top, y + height / 2);
    }

    public double getWidth() {
        return right - left;
    }

    public double getHeight() {
        return top - bottom;
    }
}
