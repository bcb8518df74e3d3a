/*
 * Stand-in for the graph library's drawing graph manager: its graphs, the main display
 * graph, the intergraph edges, and the topology snapshot that a layout server works on.
 */
package com.ralrotro.drawing;

import com.ralrotro.complexity.TSNestingManager;
import com.ralrotro.drawing.data.TSConnectorTopology;
import com.ralrotro.drawing.data.TSEdgeTopology;
import com.ralrotro.drawing.data.TSGraphManagerData;
import com.ralrotro.drawing.data.TSGraphManagerTopology;
import com.ralrotro.drawing.data.TSGraphTopology;
import com.ralrotro.drawing.data.TSLabelTopology;
import com.ralrotro.drawing.data.TSNodeTopology;
import com.ralrotro.drawing.data.TSShapeTopology;
import com.ralrotro.graph.TSGraphObject;
import com.ralrotro.graph.TSTailorProperty;
import com.ralrotro.util.TSConstPoint;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TSDGraphManager extends com.ralrotro.graph.TSGraphManager {
    private TSDGraph mainDisplayGraph;

    public TSDGraph getMainDisplayGraph() {
        return mainDisplayGraph;
    }

    public void setMainDisplayGraph(TSDGraph graph) {
        mainDisplayGraph = graph;
    }

    /**
     * Adds a graph; the first one becomes the main display graph.
     */
    public TSDGraph addGraph() {
        TSDGraph graph = new TSDGraph(this, null, false);
        graphs.add(graph);
        if (mainDisplayGraph == null) {
            mainDisplayGraph = graph;
        }
        return graph;
    }

    TSDGraph addNestedGraph(TSDNode parent) {
        TSDGraph graph = new TSDGraph(this, parent, false);
        graphs.add(graph);
        return graph;
    }

    TSDEdge addIntergraphEdge(TSDNode source, TSDNode target) {
        if (intergraph == null) {
            intergraph = new TSDGraph(this, null, true);
        }
        TSDEdge edge = new TSDEdge(intergraph, source, target);
        intergraphEdges.add(edge);
        return edge;
    }

    public List buildViewableIntergraphEdges() {
        List viewable = new ArrayList();
        for (Iterator it = intergraphEdges.iterator(); it.hasNext(); ) {
            TSDEdge edge = (TSDEdge) it.next();
            if (edge.isViewable()) {
                viewable.add(edge);
            }
        }
        return viewable;
    }

    public int numberOfNodes() {
        int count = 0;
        for (Iterator it = graphs.iterator(); it.hasNext(); ) {
            count += ((TSDGraph) it.next()).numberOfNodes();
        }
        return count;
    }

    public int numberOfNodeLabels() {
        int count = 0;
        for (Iterator it = graphs.iterator(); it.hasNext(); ) {
            for (Iterator nodes = ((TSDGraph) it.next()).nodes().iterator(); nodes.hasNext(); ) {
                count += ((TSDNode) nodes.next()).labels().size();
            }
        }
        return count;
    }

    public int numberOfEdgeLabels() {
        int count = 0;
        for (Iterator it = allEdges().iterator(); it.hasNext(); ) {
            count += ((TSDEdge) it.next()).labels().size();
        }
        return count;
    }

    private List allEdges() {
        List edges = new ArrayList(intergraphEdges);
        for (Iterator it = graphs.iterator(); it.hasNext(); ) {
            edges.addAll(((TSDGraph) it.next()).edges());
        }
        return edges;
    }

    /**
     * Fills the given data with the graphs nested within the main display graph and the
     * intergraph edges.
     */
    public TSGraphManagerTopology getTopology(TSGraphManagerData data) {
        Map ids = new IdentityHashMap();
        for (Iterator it = TSNestingManager.getNestedGraphsWithin(mainDisplayGraph).iterator(); it.hasNext(); ) {
            TSDGraph graph = (TSDGraph) it.next();
            TSGraphTopology graphData = new TSGraphTopology();
            graphData.layoutStyle = graph.getLayoutStyle();
            graphData.tailor = graph.getTailor();
            graphData.parentNodeID = graph.getParent() == null ? -1 : ((Integer) ids.get(graph.getParent())).intValue();
            graphData.properties.addAll(graph.getTailorProperties());
            for (Iterator nodes = graph.nodes().iterator(); nodes.hasNext(); ) {
                TSDNode node = (TSDNode) nodes.next();
                ids.put(node, Integer.valueOf(ids.size()));
                graphData.nodes.add(nodeData(node, ids.size() - 1));
            }
            for (Iterator edges = graph.edges().iterator(); edges.hasNext(); ) {
                graphData.edges.add(edgeData((TSDEdge) edges.next(), ids));
            }
            data.graphs.add(graphData);
        }
        for (Iterator it = buildViewableIntergraphEdges().iterator(); it.hasNext(); ) {
            TSDEdge edge = (TSDEdge) it.next();
            if (ids.containsKey(edge.getSourceNode()) && ids.containsKey(edge.getTargetNode())) {
                data.intergraphEdges.add(edgeData(edge, ids));
            }
        }
        return data;
    }

    private TSNodeTopology nodeData(TSDNode node, int id) {
        TSNodeTopology nodeData = new TSNodeTopology();
        nodeData.id = id;
        nodeData.x = node.getLocalCenterX();
        nodeData.y = node.getLocalCenterY();
        nodeData.width = node.getLocalWidth();
        nodeData.height = node.getLocalHeight();
        nodeData.name = node.degree() == 0 && node.getTag() instanceof String ? (String) node.getTag() : null;
        nodeData.shape = shapeData(node);
        nodeData.properties.addAll(node.getTailorProperties());
        for (Iterator it = node.connectors().iterator(); it.hasNext(); ) {
            TSConnector connector = (TSConnector) it.next();
            TSConnectorTopology connectorData = new TSConnectorTopology();
            connectorData.specified = connector.isSpecified();
            connectorData.movable = connector.isMovable();
            connectorData.proportionalXOffset = connector.getProportionalXOffset();
            connectorData.proportionalYOffset = connector.getProportionalYOffset();
            connectorData.constantXOffset = connector.getLocalConstantXOffset();
            connectorData.constantYOffset = connector.getLocalConstantYOffset();
            nodeData.connectors.add(connectorData);
        }
        for (Iterator it = node.labels().iterator(); it.hasNext(); ) {
            nodeData.labels.add(labelData((TSLabel) it.next()));
        }
        return nodeData;
    }

    private TSShapeTopology shapeData(TSDNode node) {
        if (node.getShape() instanceof TSOvalShape) {
            return new TSShapeTopology(1, new double[0], new double[0]);
        }
        if (!(node.getShape() instanceof TSPolygonShape)) {
            return null;
        }
        List points = ((TSPolygonShape) node.getShape()).points();
        double[] xs = new double[points.size()];
        double[] ys = new double[points.size()];
        for (int i = 0; i < xs.length; i++) {
            xs[i] = ((TSConstPoint) points.get(i)).getX();
            ys[i] = ((TSConstPoint) points.get(i)).getY();
        }
        return new TSShapeTopology(2, xs, ys);
    }

    private TSEdgeTopology edgeData(TSDEdge edge, Map ids) {
        TSEdgeTopology edgeData = new TSEdgeTopology();
        edgeData.sourceID = ((Integer) ids.get(edge.getSourceNode())).intValue();
        edgeData.targetID = ((Integer) ids.get(edge.getTargetNode())).intValue();
        edgeData.sourceConnector = ((TSDNode) edge.getSourceNode()).connectors().indexOf(edge.getSourceConnector());
        edgeData.targetConnector = ((TSDNode) edge.getTargetNode()).connectors().indexOf(edge.getTargetConnector());
        for (Iterator it = edge.pathNodes().iterator(); it.hasNext(); ) {
            TSPNode bend = (TSPNode) it.next();
            edgeData.bends.add(new TSConstPoint(bend.getLocalCenterX(), bend.getLocalCenterY()));
        }
        for (Iterator it = edge.labels().iterator(); it.hasNext(); ) {
            edgeData.labels.add(labelData((TSLabel) it.next()));
        }
        edgeData.properties.addAll(edge.getTailorProperties());
        return edgeData;
    }

    private TSLabelTopology labelData(TSLabel label) {
        TSLabelTopology labelData = new TSLabelTopology();
        labelData.text = label.getText();
        labelData.x = label.getLocalCenterX();
        labelData.y = label.getLocalCenterY();
        labelData.width = label.getLocalWidth();
        labelData.height = label.getLocalHeight();
        labelData.properties.addAll(label.getTailorProperties());
        return labelData;
    }

    /**
     * Writes the geometry of a topology taken from this manager back into its objects, and
     * copies each returned property into the matching one.
     */
    public void setTopology(TSGraphManagerTopology topology) {
        TSGraphManagerData data = (TSGraphManagerData) topology;
        List graphList = TSNestingManager.getNestedGraphsWithin(mainDisplayGraph);
        for (int i = 0; i < data.graphs.size(); i++) {
            TSDGraph graph = (TSDGraph) graphList.get(i);
            TSGraphTopology graphData = (TSGraphTopology) data.graphs.get(i);
            update(graph, graphData.properties);
            for (int n = 0; n < graphData.nodes.size(); n++) {
                setNode((TSDNode) graph.nodes().get(n), (TSNodeTopology) graphData.nodes.get(n));
            }
            for (int e = 0; e < graphData.edges.size(); e++) {
                setEdge((TSDEdge) graph.edges().get(e), (TSEdgeTopology) graphData.edges.get(e));
            }
        }
        List viewable = buildViewableIntergraphEdges();
        for (int e = 0; e < data.intergraphEdges.size(); e++) {
            setEdge((TSDEdge) viewable.get(e), (TSEdgeTopology) data.intergraphEdges.get(e));
        }
        for (int i = graphList.size() - 1; i >= 0; i--) {
            ((TSDGraph) graphList.get(i)).updateBounds();
        }
    }

    private void setNode(TSDNode node, TSNodeTopology nodeData) {
        node.setLocalBounds(nodeData.x - nodeData.width / 2, nodeData.y - nodeData.height / 2,
                nodeData.x + nodeData.width / 2, nodeData.y + nodeData.height / 2);
        update(node, nodeData.properties);
        for (int c = 0; c < nodeData.connectors.size(); c++) {
            TSConnector connector = (TSConnector) node.connectors().get(c);
            TSConnectorTopology connectorData = (TSConnectorTopology) nodeData.connectors.get(c);
            connector.setProportionalXOffset(connectorData.proportionalXOffset);
            connector.setProportionalYOffset(connectorData.proportionalYOffset);
            connector.setLocalConstantXOffset(connectorData.constantXOffset);
            connector.setLocalConstantYOffset(connectorData.constantYOffset);
        }
        setLabels(node.labels(), nodeData.labels);
    }

    private void setEdge(TSDEdge edge, TSEdgeTopology edgeData) {
        edge.discardAllPathNodes();
        for (Iterator it = edgeData.bends.iterator(); it.hasNext(); ) {
            edge.addLocalPathNode(edge.getTargetEdge(), (TSConstPoint) it.next());
        }
        if (!edge.getSourceConnector().isSpecified()) {
            edge.setSourceConnector(((TSDNode) edge.getSourceNode()).getDefaultConnector());
        }
        if (!edge.getTargetConnector().isSpecified()) {
            edge.setTargetConnector(((TSDNode) edge.getTargetNode()).getDefaultConnector());
        }
        update(edge, edgeData.properties);
        setLabels(edge.labels(), edgeData.labels);
    }

    private void setLabels(List labels, List labelData) {
        for (int l = 0; l < labelData.size(); l++) {
            TSLabel label = (TSLabel) labels.get(l);
            TSLabelTopology data = (TSLabelTopology) labelData.get(l);
            label.setLocalBounds(data.x - data.width / 2, data.y - data.height / 2,
                    data.x + data.width / 2, data.y + data.height / 2);
            update(label, data.properties);
        }
    }

    private void update(TSGraphObject object, List returned) {
        List properties = object.getTailorProperties();
        for (int p = 0; p < returned.size() && p < properties.size(); p++) {
            ((TSTailorProperty) properties.get(p)).update((TSTailorProperty) returned.get(p));
        }
    }
}
