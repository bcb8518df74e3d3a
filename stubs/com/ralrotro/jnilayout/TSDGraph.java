/*
 * Stand-in for the layout engine's drawing graph: nodes, edges, its layout style, its tailors, the node it is
 * expanded in and the spacing kept around it there. Nested and parent coordinates are the
 * same here, so the transforms between them leave points as they are.
 */
package com.ralrotro.jnilayout;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Iterator;

public class TSDGraph extends TSGraph {
    final TSDGraphManager manager;
    private final int layoutStyle;
    TSDNode parentNode;
    private final TSGraphTailor tailor = new TSGraphTailor();
    private final TSHGraphTailor hTailor = new TSHGraphTailor(this);
    private final TSCGraphTailor cTailor = new TSCGraphTailor();
    private final TSSGraphTailor sTailor = new TSSGraphTailor();
    private final TSTGraphTailor tTailor = new TSTGraphTailor();
    private final TSOGraphTailor oTailor = new TSOGraphTailor();
    private int nestedViewTopProportional, nestedViewTopConstant;
    private int nestedViewBottomProportional, nestedViewBottomConstant;
    private int nestedViewRightProportional, nestedViewRightConstant;
    private int nestedViewLeftProportional, nestedViewLeftConstant;
    private int topMarginProportional, topMarginConstant;
    private int bottomMarginProportional, bottomMarginConstant;
    private int rightMarginProportional, rightMarginConstant;
    private int leftMarginProportional, leftMarginConstant;

    TSDGraph(TSDGraphManager manager, int layoutStyle) {
        this.manager = manager;
        this.layoutStyle = layoutStyle;
    }

    public TSNode addNode(int a) {
        TSDNode node = new TSDNode(this);
        nodes.add(node);
        return node;
    }

    public TSEdge addEdge(TSNode source, TSNode target, int a) {
        TSDEdge edge = new TSDEdge(this, source, target);
        edges.add(edge);
        return edge;
    }

    public void discardEdge(TSEdge edge) {
        edges.remove(edge);
        ((TSDEdge) edge).source.outEdges.remove(edge);
    }

    public void discardNode(TSNode node) {
        nodes.remove(node);
    }

    public int layoutStyle() {
        return layoutStyle;
    }

    /**
     * Lays out this graph and the graphs expanded in its nodes.
     */
    public void globalLayout(int style) {
        manager.layoutGraph(this, false);
    }

    public Object tailor() {
        return tailor;
    }

    public TSHGraphTailor hTailor() {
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

    public void undirected(boolean value) {
        set("undirected", value);
    }

    public void multiEdgeSpacing(int value) {
        set("multiEdgeSpacing", value);
    }

    public TSNode nestedWithinNode() {
        return parentNode;
    }

    public void inverseExpandedTransformPoint(TSPoint point) {
    }

    public void inverseExpandedTransformRect(TSRect rect) {
    }

    /**
     * Moves the nodes, bends and labels of this graph and of the graphs nested in it.
     */
    void moveBy(int dx, int dy) {
        for (Iterator it = nodes.iterator(); it.hasNext(); ) {
            ((TSDNode) it.next()).moveBy(dx, dy);
        }
        for (Iterator it = edges.iterator(); it.hasNext(); ) {
            TSDEdge edge = (TSDEdge) it.next();
            for (Iterator bends = edge.bends.iterator(); bends.hasNext(); ) {
                ((TSPNode) bends.next()).moveBy(dx, dy);
            }
            for (Iterator labels = edge.labels.iterator(); labels.hasNext(); ) {
                TSLabel label = (TSLabel) labels.next();
                label.moveTo(label.x + dx, label.y + dy, true);
            }
        }
    }

    /**
     * Fills the rectangle with the bounds of the nodes and of the bends of the edges.
     */
    public void getBoundingRectWithContainedIntergraphEdges(TSRect rect, boolean b) {
        int left = Integer.MAX_VALUE, bottom = Integer.MAX_VALUE;
        int right = Integer.MIN_VALUE, top = Integer.MIN_VALUE;
        TSRect nodeRect = new TSRect();
        for (Iterator it = nodes.iterator(); it.hasNext(); ) {
            ((TSDNode) it.next()).getBoundingRect(nodeRect, b);
            left = Math.min(left, nodeRect.left());
            bottom = Math.min(bottom, nodeRect.bottom());
            right = Math.max(right, nodeRect.right());
            top = Math.max(top, nodeRect.top());
        }
        for (Iterator it = edges.iterator(); it.hasNext(); ) {
            for (Iterator bends = ((TSDEdge) it.next()).bends.iterator(); bends.hasNext(); ) {
                TSPNode bend = (TSPNode) bends.next();
                left = Math.min(left, bend.x);
                bottom = Math.min(bottom, bend.y);
                right = Math.max(right, bend.x);
                top = Math.max(top, bend.y);
            }
        }
        if (left > right) {
            rect.set(0, 0, 0, 0);
        } else {
            rect.set(left, bottom, right, top);
        }
    }

    /**
     * Writes the nodes as boxes and the edges as lines to a PostScript file, for debugging.
     */
    public void writePostScriptFile(String fileName) {
        try (PrintWriter out = new PrintWriter(new FileWriter(fileName))) {
            out.println("%!PS");
            for (Iterator it = nodes.iterator(); it.hasNext(); ) {
                TSDNode node = (TSDNode) it.next();
                out.println((node.x - node.width / 2) + " " + (node.y - node.height / 2) + " "
                        + node.width + " " + node.height + " rectstroke");
            }
            for (Iterator it = edges.iterator(); it.hasNext(); ) {
                TSDEdge edge = (TSDEdge) it.next();
                TSGNode source = (TSGNode) edge.source;
                TSGNode target = (TSGNode) edge.target;
                out.println(source.x + " " + source.y + " moveto " + target.x + " " + target.y + " lineto stroke");
            }
            out.println("showpage");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void nestedViewTopProportionalSpacing(int value) {
        nestedViewTopProportional = value;
    }

    public void nestedViewTopConstantSpacing(int value) {
        nestedViewTopConstant = value;
    }

    public void nestedViewBottomProportionalSpacing(int value) {
        nestedViewBottomProportional = value;
    }

    public void nestedViewBottomConstantSpacing(int value) {
        nestedViewBottomConstant = value;
    }

    public void nestedViewRightProportionalSpacing(int value) {
        nestedViewRightProportional = value;
    }

    public void nestedViewRightConstantSpacing(int value) {
        nestedViewRightConstant = value;
    }

    public void nestedViewLeftProportionalSpacing(int value) {
        nestedViewLeftProportional = value;
    }

    public void nestedViewLeftConstantSpacing(int value) {
        nestedViewLeftConstant = value;
    }

    public void topMarginProportionalSpacing(int value) {
        topMarginProportional = value;
    }

    public void topMarginConstantSpacing(int value) {
        topMarginConstant = value;
    }

    public void bottomMarginProportionalSpacing(int value) {
        bottomMarginProportional = value;
    }

    public void bottomMarginConstantSpacing(int value) {
        bottomMarginConstant = value;
    }

    public void rightMarginProportionalSpacing(int value) {
        rightMarginProportional = value;
    }

    public void rightMarginConstantSpacing(int value) {
        rightMarginConstant = value;
    }

    public void leftMarginProportionalSpacing(int value) {
        leftMarginProportional = value;
    }

    public void leftMarginConstantSpacing(int value) {
        leftMarginConstant = value;
    }

    public int nestedViewLeftConstantSpacing() {
        return nestedViewLeftConstant;
    }

    public int nestedViewRightConstantSpacing() {
        return nestedViewRightConstant;
    }

    public int nestedViewTopConstantSpacing() {
        return nestedViewTopConstant;
    }

    public int nestedViewBottomConstantSpacing() {
        return nestedViewBottomConstant;
    }

    public int leftMarginProportionalSpacing() {
        return leftMarginProportional;
    }

    public int rightMarginProportionalSpacing() {
        return rightMarginProportional;
    }

    public int topMarginProportionalSpacing() {
        return topMarginProportional;
    }

    public int bottomMarginProportionalSpacing() {
        return bottomMarginProportional;
    }

    /**
     * Returns the room an expanded node needs around this graph's bounds on each side: left,
     * bottom, right, top.
     */
    int[] frame(TSRect bounds) {
        return new int[] {
            nestedViewLeftConstant + leftMarginConstant + bounds.width() * (nestedViewLeftProportional + leftMarginProportional) / 1000,
            nestedViewBottomConstant + bottomMarginConstant + bounds.height() * (nestedViewBottomProportional + bottomMarginProportional) / 1000,
            nestedViewRightConstant + rightMarginConstant + bounds.width() * (nestedViewRightProportional + rightMarginProportional) / 1000,
            nestedViewTopConstant + topMarginConstant + bounds.height() * (nestedViewTopProportional + topMarginProportional) / 1000};
    }
}
