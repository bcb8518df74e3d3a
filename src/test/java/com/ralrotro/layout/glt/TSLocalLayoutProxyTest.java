/*
 * Checks that a local layout proxy writes engine results back into the drawing. The tests cover
 * node and label positions, dropped bends, connectors turned into proportional offsets, the chosen
 * engine style, incremental order, random placement, nested graphs with intergraph edges, license
 * refusals and the label-only styles. The expected coordinates are fixed values, and the first
 * test expects the same ones for every style.
 */
package com.ralrotro.layout.glt;

import com.ralrotro.drawing.TSConnector;
import com.ralrotro.drawing.TSDEdge;
import com.ralrotro.drawing.TSDGraph;
import com.ralrotro.drawing.TSDGraphManager;
import com.ralrotro.drawing.TSDNode;
import com.ralrotro.drawing.TSEdgeLabel;
import com.ralrotro.drawing.TSNodeLabel;
import com.ralrotro.drawing.TSPNode;
import com.ralrotro.layout.glt.property.hierarchical.TSSameLevelConstraint;
import com.ralrotro.util.TSConstPoint;
import com.ralrotro.util.TSLicenseRuntimeException;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class TSLocalLayoutProxyTest {
    /** Keeps the style number of the engine graph before the engine is freed. */
    static class StyleRecordingProxy extends TSLocalLayoutProxy {
        int engineStyle;

        public void freeResources() {
            engineStyle = getDGraph().layoutStyle();
            super.freeResources();
        }
    }

    @Test
    void globalLayoutWritesTheEngineResultIntoTheDrawing() throws Exception {
        // Styles and expected engine numbers are paired by index; an unknown name expects the same
        // number as hierarchical.
        String[] styles = {"hierarchical", "circular", "orthogonal", "symmetric", "tree", "unknown"};
        int[] numbers = {1, 2, 5, 3, 4, 1};
        for (int i = 0; i < styles.length; i++) {
            TSDGraph graph = new TSDGraphManager().addGraph();
            graph.setLayoutStyle(styles[i]);
            TSDNode a = graph.addNode();
            TSDNode b = graph.addNode();
            TSDNode c = graph.addNode();
            TSNodeLabel nodeLabel = a.addLabel("a");
            graph.addEdge(a, b);
            TSDEdge ac = graph.addEdge(a, c);
            // The bend added here lets the test check that the layout leaves no path nodes on ac.
            ac.addLocalPathNode(ac.getTargetEdge(), new TSConstPoint(500, 500));
            TSEdgeLabel edgeLabel = ac.addLabel("a-c");
            // A connector with only a constant x offset of 15 is expected back as a proportional
            // offset of 0.25 with the constant cleared.
            TSConnector connector = c.addConnector();
            connector.setLocalConstantXOffset(15);
            ac.setTargetConnector(connector);

            StyleRecordingProxy proxy = new StyleRecordingProxy();
            // The proxy runs once per style on a freshly built graph, so no result carries over
            // between styles.
            proxy.globalLayout(graph);

            assertEquals(numbers[i], proxy.engineStyle, styles[i]);
            assertEquals(-15, a.getLocalCenterY());
            assertEquals(-85, b.getLocalCenterY());
            assertEquals(-50, b.getLocalCenterX());
            assertEquals(50, c.getLocalCenterX());
            assertEquals(0, ac.pathNodes().size());
            // Written as -15 - 15 - 6, that is -36: the label is expected 21 from its node's
            // centre, the same distance as the -21 in the label-only test where the node sits at
            // 0.
            assertEquals(-15 - 15 - 6, nodeLabel.getLocalCenterY());
            assertEquals(25, edgeLabel.getLocalCenterX());
            assertEquals(-50, edgeLabel.getLocalCenterY());
            assertSame(connector, ac.getTargetConnector());
            assertEquals(0.25, connector.getProportionalXOffset());
            assertEquals(0.0, connector.getLocalConstantXOffset());
        }
    }

    @Test
    void incrementalLayoutKeepsTheOrderOfTheNodesInALevel() throws Exception {
        TSDGraph graph = new TSDGraphManager().addGraph();
        TSDNode a = graph.addNode();
        TSDNode b = graph.addNode();
        TSDNode c = graph.addNode();
        graph.addEdge(a, b);
        graph.addEdge(a, c);
        // b starts right of c, and the incremental layout is expected to keep that order, placing
        // c at -50 and b at 50; the global layout afterwards puts b at -50.
        b.setLocalCenter(300, 0);
        c.setLocalCenter(-300, 0);

        new TSLocalLayoutProxy().incrementalLayout(graph);
        assertEquals(-50, c.getLocalCenterX());
        assertEquals(50, b.getLocalCenterX());
        assertEquals(-85, c.getLocalCenterY());

        new TSLocalLayoutProxy().globalLayout(graph);
        assertEquals(-50, b.getLocalCenterX());
    }

    @Test
    void randomLayoutPlacesNodesAndLabelsInsideTheGraph() throws Exception {
        TSDGraph graph = new TSDGraphManager().addGraph();
        graph.setLayoutStyle("random");
        TSDNode a = graph.addNode();
        TSDNode b = graph.addNode();
        b.setLocalCenter(400, 300);
        b.setSize(80, 40);
        b.setLocalBounds(360, 280, 460, 320);
        TSNodeLabel label = a.addLabel("a");
        TSDEdge edge = graph.addEdge(a, b);
        edge.addLocalPathNode(0, new TSConstPoint(10, 10));
        // An unspecified connector is expected to be dropped: the edge ends on the default
        // connector and b keeps one connector.
        TSConnector unspecified = b.addConnector();
        unspecified.setSpecified(false);
        edge.setTargetConnector(unspecified);
        // Width and height are taken before the layout, and every node must end between 0 and
        // those values.
        graph.updateBounds();
        double width = graph.getWidth();
        double height = graph.getHeight();

        new TSLocalLayoutProxy().globalLayout(graph);

        for (Object node : graph.nodes()) {
            TSDNode n = (TSDNode) node;
            assertTrue(n.getLocalCenterX() >= 0 && n.getLocalCenterX() < width);
            assertTrue(n.getLocalCenterY() >= 0 && n.getLocalCenterY() < height);
        }
        assertTrue(label.getLocalCenterX() >= 0 && label.getLocalCenterX() < width);
        assertEquals(80, b.getLocalWidth());
        assertEquals(0, edge.pathNodes().size());
        assertSame(b.getDefaultConnector(), edge.getTargetConnector());
        assertEquals(1, b.connectors().size());
        assertNotEquals(0, graph.getWidth());
    }

    @Test
    void managerLayoutCoversNestedGraphsAndIntergraphEdges() throws Exception {
        TSLocalLayoutProxy proxy = new TSLocalLayoutProxy();
        TSDGraph other = new TSDGraphManager().addGraph();
        other.addNode();
        proxy.globalLayout(other);
        // The same proxy that just laid out another graph must throw when the license refuses a
        // same-level constraint.
        TSDGraph refused = new TSDGraphManager().addGraph();
        refused.addNode();
        refused.setTailorProperty(new TSSameLevelConstraint(refused.nodes(), 1));
        assertThrows(TSLicenseRuntimeException.class, () -> proxy.globalLayout(refused));

        TSDGraphManager manager = new TSDGraphManager();
        TSDGraph main = manager.addGraph();
        TSDNode a = main.addNode();
        TSDNode parent = main.addNode();
        main.addEdge(a, parent);
        TSDGraph nested = parent.addChildGraph();
        TSDNode x = nested.addNode();
        TSDNode y = nested.addNode();
        nested.addEdge(x, y);
        TSDEdge intergraphEdge = main.addEdge(a, y);
        intergraphEdge.addLocalPathNode(0, new TSConstPoint(1000, 1000));
        TSConnector connector = y.addConnector();
        connector.setSpecified(false);
        intergraphEdge.setTargetConnector(connector);

        // The margins of 99 are expected back at 10 after the layout, including the original top
        // margin.
        nested.getTailor().setLeftConstantMargin(99);
        nested.getTailor().setTopConstantMargin(99);
        proxy.globalLayout(manager);

        assertEquals(70, x.getLocalCenterY() - y.getLocalCenterY());
        // Expected width is 60 + 4 times 10 = 100 and height 30 + 40 + 30 + 40 = 140.
        assertEquals(60 + 10 + 10 + 10 + 10, parent.getLocalWidth());
        assertEquals(30 + 40 + 30 + 40, parent.getLocalHeight());
        assertEquals(parent.getLocalCenterX(), x.getLocalCenterX());
        // With height 140, x's centre y is expected at the parent's centre y plus 70 - 20 - 15 =
        // 35.
        assertEquals(parent.getLocalCenterY() + parent.getLocalHeight() / 2 - 20 - 15, x.getLocalCenterY());
        assertTrue(a.getLocalCenterY() > parent.getLocalCenterY());
        // The intergraph edge loses its bend and its unspecified connector, like edges inside a
        // graph.
        assertEquals(0, intergraphEdge.pathNodes().size());
        assertSame(y.getDefaultConnector(), intergraphEdge.getTargetConnector());
        assertEquals(10, nested.getTailor().getLeftConstantMargin());
        assertEquals(10, nested.getTailor().getTopConstantMargin());
        assertEquals(10, nested.getTailor().getOriginalTopConstantMargin());
    }

    @Test
    void oneGraphOfAManagerLeavesItsNestedGraphAndIntergraphEdges() throws Exception {
        TSDGraph main = new TSDGraphManager().addGraph();
        TSDNode u = main.addNode();
        TSDNode box = main.addNode();
        TSDNode w = main.addNode();
        main.addEdge(u, box);
        main.addEdge(u, w);
        TSDGraph nested = box.addChildGraph();
        TSDNode i1 = nested.addNode();
        TSDNode i2 = nested.addNode();
        nested.addEdge(i1, i2);
        main.addEdge(w, i2);

        // Only main is laid out: its nodes move, box keeps width 60 and the nested nodes stay at y
        // 0.
        new TSLocalLayoutProxy().globalLayout(main);

        assertEquals(-15, u.getLocalCenterY());
        assertEquals(-85, box.getLocalCenterY());
        assertEquals(-85, w.getLocalCenterY());
        assertEquals(60, box.getLocalWidth());
        assertEquals(0, i1.getLocalCenterY());
        assertEquals(0, i2.getLocalCenterY());
    }

    /**
     * node.label moves the node label but leaves the nodes and the edge label where they were, the
     * edge label at y 7.
     */
    @Test
    void labelLayoutMovesOnlyTheSelectedLabels() throws Exception {
        TSDGraph graph = new TSDGraphManager().addGraph();
        TSDNode a = graph.addNode();
        TSDNode b = graph.addNode();
        b.setLocalCenter(200, 0);
        TSNodeLabel nodeLabel = a.addLabel("a");
        TSEdgeLabel edgeLabel = graph.addEdge(a, b).addLabel("a-b");
        edgeLabel.setLocalCenter(7, 7);
        graph.setLayoutStyle("node.label");

        new TSLocalLayoutProxy().globalLayout(graph);
        assertEquals(0, a.getLocalCenterX());
        assertEquals(200, b.getLocalCenterX());
        assertEquals(-21, nodeLabel.getLocalCenterY());
        assertEquals(7, edgeLabel.getLocalCenterY());

        // This graph has no edges; its width is expected to be 60 after edge.label and 360 after
        // all.label on the same drawing.
        TSDGraph unlabelled = new TSDGraphManager().addGraph();
        unlabelled.addNode().addLabel("n");
        unlabelled.addNode().setLocalCenter(300, 0);
        unlabelled.setLayoutStyle("edge.label");
        new TSLocalLayoutProxy().globalLayout(unlabelled);
        assertEquals(60, unlabelled.getWidth());
        unlabelled.setLayoutStyle("all.label");
        new TSLocalLayoutProxy().globalLayout(unlabelled);
        assertEquals(360, unlabelled.getWidth());
    }
}
