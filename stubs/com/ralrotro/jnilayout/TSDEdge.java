/*
 * Stand-in for the layout engine's drawing edge: its ends, their connectors, the bends in order and the labels.
 * Layouts route edges straight.
 */
package com.ralrotro.jnilayout;

import java.util.ArrayList;
import java.util.List;

public class TSDEdge extends TSGEdge {
    final TSGraph ownerGraph;
    final List bends = new ArrayList();
    final List labels = new ArrayList();
    private TSConnector sourceConnector;
    private TSConnector targetConnector;
    boolean treeEdge;
    private final TSTailor tailor = new TSTailor();
    private final TSHEdgeTailor hTailor = new TSHEdgeTailor();
    private final TSSEdgeTailor sTailor = new TSSEdgeTailor();
    private final TSTEdgeTailor tTailor = new TSTEdgeTailor(this);

    TSDEdge(TSGraph ownerGraph, TSNode source, TSNode target) {
        this.ownerGraph = ownerGraph;
        this.source = source;
        this.target = target;
        source.outEdges.add(this);
    }

    public void sourceConnector(TSConnector connector) {
        sourceConnector = connector;
    }

    public void targetConnector(TSConnector connector) {
        targetConnector = connector;
    }

    public TSConnector sourceConnector() {
        return sourceConnector;
    }

    public TSConnector targetConnector() {
        return targetConnector;
    }

    public TSNode sourceNode() {
        return source;
    }

    public TSPNode addBendAfter(TSPNode after, TSPoint point, boolean b) {
        TSPNode bend = new TSPNode(ownerGraph, point);
        bends.add(bends.indexOf(after) + 1, bend);
        return bend;
    }

    /**
     * Returns the first segment of the route, each bend leading on to the next segment.
     */
    public TSGEdge sourceEdge() {
        List route = new ArrayList(bends);
        route.add(0, source);
        route.add(target);
        for (int i = route.size() - 2; i >= 1; i--) {
            TSPNode bend = (TSPNode) route.get(i);
            bend.outEdges.clear();
            bend.outEdges.add(new TSPEdge(bend, (TSNode) route.get(i + 1)));
        }
        return new TSPEdge(source, (TSNode) route.get(1));
    }

    public TSEdgeLabel addLabel(String text, int a) {
        TSEdgeLabel label = new TSEdgeLabel(this, text);
        labels.add(label);
        return label;
    }

    public Object tailor() {
        return tailor;
    }

    public Object hTailor() {
        return hTailor;
    }

    public Object sTailor() {
        return sTailor;
    }

    public Object tTailor() {
        return tTailor;
    }
}
