/*
 * Stand-in for the layout engine's graph manager and its layouts, in plain Java. A layout puts the nodes of each
 * graph in levels by the longest path along the edges, one row a level from the top down, left
 * to right in the order they were added (an incremental layout keeps their current order from
 * left to right), spaced by their sizes; expanded nodes grow to hold their nested graph;
 * edges are straight; node labels go under their node and edge labels to the middle of their
 * edge. Layout calls answer 0.
 */
package com.ralrotro.jnilayout;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

public class TSDGraphManager {
    private static final int SPACING = 40;

    private final List graphs = new ArrayList();
    private TSDGraph anchor;
    private TSDGraph intergraph;

    public TSDGraph addGraph(int a, int style) {
        TSDGraph graph = new TSDGraph(this, style);
        graphs.add(graph);
        return graph;
    }

    public void anchorGraph(TSDGraph graph) {
        anchor = graph;
    }

    public TSDGraph intergraph() {
        if (intergraph == null) {
            intergraph = new TSDGraph(this, 0);
            graphs.add(intergraph);
        }
        return intergraph;
    }

    /**
     * Adds an edge to the graph of its nodes, or to the intergraph if they lie in different
     * graphs.
     */
    public TSDEdge addEdge(TSDNode source, TSDNode target, int a) {
        TSGraph owner = source.ownerGraph == target.ownerGraph ? source.ownerGraph : intergraph();
        TSDEdge edge = new TSDEdge(owner, source, target);
        owner.edges.add(edge);
        return edge;
    }

    public void emptyTopology() {
        graphs.clear();
        anchor = null;
        intergraph = null;
    }

    public void discard() {
        emptyTopology();
    }

    public TSDGraph nearestCommonAncestorGraph(TSDGraph a, TSDGraph b) {
        for (TSDGraph g = a; g != null; g = g.parentNode == null ? null : (TSDGraph) g.parentNode.ownerGraph) {
            for (TSDGraph h = b; h != null; h = h.parentNode == null ? null : (TSDGraph) h.parentNode.ownerGraph) {
                if (g == h) {
                    return g;
                }
            }
        }
        return null;
    }

    public int globalLayout(int style) {
        return layout(false);
    }

    public int incrementalLayout() {
        return layout(true);
    }

    /**
     * Lays out the labels of the given selection: 2 node labels, 3 edge labels, 7 both.
     */
    public int layoutLabels(int labelSelection) {
        for (Iterator it = graphs.iterator(); it.hasNext(); ) {
            TSDGraph graph = (TSDGraph) it.next();
            if (labelSelection == 2 || labelSelection == 7) {
                for (Iterator nodes = graph.nodes.iterator(); nodes.hasNext(); ) {
                    for (Iterator labels = ((TSDNode) nodes.next()).labels.iterator(); labels.hasNext(); ) {
                        ((TSNodeLabel) labels.next()).layout();
                    }
                }
            }
            if (labelSelection == 3 || labelSelection == 7) {
                for (Iterator edges = graph.edges.iterator(); edges.hasNext(); ) {
                    for (Iterator labels = ((TSDEdge) edges.next()).labels.iterator(); labels.hasNext(); ) {
                        ((TSEdgeLabel) labels.next()).layout();
                    }
                }
            }
        }
        return 0;
    }

    private int layout(boolean incremental) {
        if (anchor != null) {
            layoutGraph(anchor, incremental);
        }
        for (Iterator it = graphs.iterator(); it.hasNext(); ) {
            for (Iterator edges = ((TSDGraph) it.next()).edges.iterator(); edges.hasNext(); ) {
                ((TSDEdge) edges.next()).bends.clear();
            }
        }
        return layoutLabels(7);
    }

    void layoutGraph(TSDGraph graph, boolean incremental) {
        TSRect bounds = new TSRect();
        for (Iterator it = graph.nodes.iterator(); it.hasNext(); ) {
            TSDNode node = (TSDNode) it.next();
            if (node.nestedGraph != null) {
                layoutGraph(node.nestedGraph, incremental);
                node.nestedGraph.getBoundingRectWithContainedIntergraphEdges(bounds, true);
                int[] frame = node.nestedGraph.frame(bounds);
                node.width = bounds.width() + frame[0] + frame[2];
                node.height = bounds.height() + frame[1] + frame[3];
                node.x = bounds.left() - frame[0] + node.width / 2;
                node.y = bounds.bottom() - frame[1] + node.height / 2;
            }
        }
        TreeMap rows = new TreeMap();
        for (Iterator it = assignLevels(graph).iterator(); it.hasNext(); ) {
            TSDNode node = (TSDNode) it.next();
            ((List) rows.computeIfAbsent(Integer.valueOf(node.level), level -> new ArrayList())).add(node);
        }
        int nodeSpacing = graph.layoutStyle() == 1 ? graph.hTailor().intValue("constantNodeSpacing", SPACING) : SPACING;
        int levelSpacing = graph.layoutStyle() == 1 ? graph.hTailor().intValue("constantLevelSpacing", SPACING) : SPACING;
        int top = 0;
        for (Iterator it = rows.values().iterator(); it.hasNext(); ) {
            List row = (List) it.next();
            if (incremental) {
                row.sort(Comparator.comparingInt(node -> ((TSDNode) node).x));
            }
            int rowWidth = -nodeSpacing;
            int rowHeight = 0;
            for (Iterator nodes = row.iterator(); nodes.hasNext(); ) {
                TSDNode node = (TSDNode) nodes.next();
                rowWidth += node.width + nodeSpacing;
                rowHeight = Math.max(rowHeight, node.height);
            }
            int left = -rowWidth / 2;
            for (Iterator nodes = row.iterator(); nodes.hasNext(); ) {
                TSDNode node = (TSDNode) nodes.next();
                node.moveTo(left + node.width / 2, top - rowHeight / 2, true);
                left += node.width + nodeSpacing;
            }
            top -= rowHeight + levelSpacing;
        }
    }

    /**
     * Gives each node the length of the longest path of edges that leads to it, and marks
     * as tree edge the first edge that reaches each node from the level above.
     */
    private List assignLevels(TSDGraph graph) {
        List nodes = graph.nodes;
        for (Iterator it = nodes.iterator(); it.hasNext(); ) {
            ((TSDNode) it.next()).level = 0;
        }
        boolean changed = true;
        for (int pass = 0; changed && pass < nodes.size(); pass++) {
            changed = false;
            for (Iterator it = graph.edges.iterator(); it.hasNext(); ) {
                TSDEdge edge = (TSDEdge) it.next();
                TSDNode source = (TSDNode) edge.source;
                TSDNode target = (TSDNode) edge.target;
                if (source != target && nodes.contains(source) && nodes.contains(target) && target.level <= source.level) {
                    target.level = source.level + 1;
                    changed = true;
                }
            }
        }
        List reached = new ArrayList();
        for (Iterator it = graph.edges.iterator(); it.hasNext(); ) {
            TSDEdge edge = (TSDEdge) it.next();
            TSDNode target = (TSDNode) edge.target;
            edge.treeEdge = !reached.contains(target) && nodes.contains(edge.source)
                    && ((TSDNode) edge.source).level == target.level - 1;
            if (edge.treeEdge) {
                reached.add(target);
            }
        }
        return nodes;
    }
}
