/*
 * Tests layout properties: defaults and kind checks in `TSProperties`, the commit of values to the
 * engine's tailors during a local layout, post-layout values coming back, write/read round trips,
 * and reading legacy property and constraint class names. Two subclasses of `TSLocalLayoutProxy`
 * hook into the layout. `TailorRecordingProxy` captures the engine tailors in `freeResources`
 * before the parent frees them, so tests can inspect what was committed. `PostLayoutProxy`
 * allocates post-layout properties on nodes and edges, so the engine has places to write its
 * results.
 */
package com.ralrotro.layout.glt.property;

import com.ralrotro.drawing.TSDEdge;
import com.ralrotro.drawing.TSDGraph;
import com.ralrotro.drawing.TSDGraphManager;
import com.ralrotro.drawing.TSDNode;
import com.ralrotro.graph.TSGraphObjectTable;
import com.ralrotro.jnilayout.TSTailor;
import com.ralrotro.layout.glt.TSLocalLayoutProxy;
import com.ralrotro.layout.glt.property.hierarchical.TSLevelConstraint;
import com.ralrotro.layout.property.TSProperties;
import com.ralrotro.util.TSParser;
import com.ralrotro.util.TSTailorPropertyName;
import org.junit.jupiter.api.Test;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.Arrays;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class TSLayoutPropertiesTest {
    /** Keeps the engine graph and node tailors before the engine is freed. */
    static class TailorRecordingProxy extends TSLocalLayoutProxy {
        /**
         * Overwritten by each layout's `freeResources`, so after `globalLayout` they hold the
         * tailors of the most recent run only.
         */
        TSTailor graph, circularGraph, circularNode;

        public void freeResources() {
            // The tailors are read before `super.freeResources()`, so the captured objects are
            // those of the layout that just ran.
            graph = getDGraph();
            circularGraph = (TSTailor) getDGraph().cTailor();
            // No engine node gives a null here instead of a failure.
            circularNode = getDNode() == null ? null : (TSTailor) getDNode().cTailor();
            super.freeResources();
        }
    }

    /** Attaches the post-layout properties to every node and edge. */
    static class PostLayoutProxy extends TSLocalLayoutProxy {
        /**
         * Allocates two node properties because the test lays out once in hierarchical style and
         * once in tree style.
         */
        protected void allocatePostLayoutProperties(TSDNode node) {
            node.setTailorProperty(TSProperties.newInstance(TSTailorProperties.HIERARCHICAL_NODE_ACTUAL_LEVEL_NUMBER_POST_LAYOUT));
            node.setTailorProperty(TSProperties.newInstance(TSTailorProperties.TREE_NODE_IS_ROOT_NODE_POST_LAYOUT));
        }

        protected void allocatePostLayoutProperties(TSDEdge edge) {
            edge.setTailorProperty(TSProperties.newInstance(TSTailorProperties.TREE_EDGE_IS_TREE_EDGE_POST_LAYOUT));
        }
    }

    @Test
    void valuesHaveDefaultsAndPropertiesGoOnlyOnTheirKindOfObject() {
        TSDGraph graph = new TSDGraphManager().addGraph();
        TSDNode node = graph.addNode();
        // The defaults are read without any value having been set; the null map below shows that
        // reading a default does not create a tailor map.
        assertEquals(1, TSProperties.getValue(graph, TSTailorProperties.HIERARCHICAL_QUALITY));
        assertEquals(1.0, TSProperties.getValue(graph, TSTailorProperties.SPECIFIED_ASPECT_RATIO));
        assertFalse(TSProperties.getValue(node, TSTailorProperties.HIERARCHICAL_NODE_STRETCHABLE));
        assertNull(graph.getTailorMap());

        // Setting the same property twice keeps a single entry whose value is the last one set,
        // here 0.
        TSProperties.setValue(graph, TSTailorProperties.HIERARCHICAL_QUALITY, 2);
        TSProperties.setValue(graph, TSTailorProperties.HIERARCHICAL_QUALITY, 0);
        TSProperties.setValue(node, TSTailorProperties.HIERARCHICAL_NODE_STRETCHABLE, true);
        assertEquals(0, TSProperties.getValue(graph, TSTailorProperties.HIERARCHICAL_QUALITY));
        assertEquals(1, graph.getTailorProperties().size());
        assertTrue(TSProperties.getValue(node, TSTailorProperties.HIERARCHICAL_NODE_STRETCHABLE));

        // A graph property on a node and a node property on a graph are both refused.
        assertThrows(IllegalArgumentException.class,
                () -> TSProperties.setValue(node, TSTailorProperties.HIERARCHICAL_QUALITY, 2));
        assertThrows(IllegalArgumentException.class,
                () -> TSProperties.setValue(graph, TSTailorProperties.HIERARCHICAL_NODE_STRETCHABLE, true));
        // Names built by hand here are refused by `newInstance` even though their key is
        // "global.quality".
        assertThrows(IllegalArgumentException.class,
                () -> TSProperties.newInstance(new TSTailorPropertyName("layout.java.global", "global.quality")));
        assertThrows(IllegalArgumentException.class,
                () -> TSProperties.newInstance(new TSTailorPropertyName("layout.other", "global.quality")));
    }

    @Test
    void layoutCommitsPropertiesToTheEngineTailors() throws Exception {
        TSDGraph graph = new TSDGraphManager().addGraph();
        TSDNode a = graph.addNode();
        TSDNode b = graph.addNode();
        // With a spacing of 100, the two default-sized nodes end with centres 160 apart, which
        // shows that the spacing reached the engine.
        TSProperties.setValue(graph, TSTailorProperties.HIERARCHICAL_CONSTANT_NODE_SPACING, 100);
        TSProperties.setValue(graph, TSTailorProperties.UNDIRECTED_LAYOUT, true);
        TailorRecordingProxy proxy = new TailorRecordingProxy();
        proxy.globalLayout(graph);
        assertEquals(160, b.getLocalCenterX() - a.getLocalCenterX());
        // The boolean property is committed to the engine graph's tailor under the key
        // "undirected".
        assertEquals(Boolean.TRUE, proxy.graph.value("undirected"));

        graph.setLayoutStyle("circular");
        TSProperties.setValue(graph, TSTailorProperties.CIRCULAR_ADD_SUBNET_MASK, "127.0.0.0,255.0.0.0");
        TSProperties.setValue(a, TSTailorProperties.CIRCULAR_NODE_SET_IP_ADDRESS, "127.0.0.1");
        proxy.globalLayout(graph);
        // The comma-separated mask set on the graph is committed to the engine with a slash in its
        // place.
        assertEquals("127.0.0.0/255.0.0.0", proxy.circularGraph.value("addSubnetMask"));
        // The captured node tailor holds a's address, the only node that had one set.
        assertEquals("127.0.0.1", proxy.circularNode.value("setIPAddress"));

        // Setting the discard flag on a clears the address from the engine node on the next
        // layout.
        TSProperties.setValue(a, TSTailorProperties.CIRCULAR_NODE_DISCARD_IP_ADDRESS, true);
        proxy.globalLayout(graph);
        assertNull(proxy.circularNode.value("setIPAddress"));
    }

    @Test
    void postLayoutValuesComeBackFromTheEngine() throws Exception {
        TSDGraph graph = new TSDGraphManager().addGraph();
        TSDNode a = graph.addNode();
        TSDNode b = graph.addNode();
        TSDNode c = graph.addNode();
        TSDEdge ab = graph.addEdge(a, b);
        TSDEdge bc = graph.addEdge(b, c);
        TSDEdge ac = graph.addEdge(a, c);

        // With no style set, the post-layout level is filled in: a on 0, b on 1, and c on 2
        // because of the edge b-c, even though a-c also exists.
        new PostLayoutProxy().globalLayout(graph);
        assertEquals(2, TSProperties.getValue(c, TSTailorProperties.HIERARCHICAL_NODE_ACTUAL_LEVEL_NUMBER_POST_LAYOUT));

        graph.setLayoutStyle("tree");
        // A new proxy lays out the same graph in tree style; a is the root, a-b and b-c form the
        // tree and a-c is left out of it.
        new PostLayoutProxy().globalLayout(graph);
        assertTrue(TSProperties.getValue(a, TSTailorProperties.TREE_NODE_IS_ROOT_NODE_POST_LAYOUT));
        assertFalse(TSProperties.getValue(b, TSTailorProperties.TREE_NODE_IS_ROOT_NODE_POST_LAYOUT));
        assertTrue(TSProperties.getValue(ab, TSTailorProperties.TREE_EDGE_IS_TREE_EDGE_POST_LAYOUT));
        assertTrue(TSProperties.getValue(bc, TSTailorProperties.TREE_EDGE_IS_TREE_EDGE_POST_LAYOUT));
        assertFalse(TSProperties.getValue(ac, TSTailorProperties.TREE_EDGE_IS_TREE_EDGE_POST_LAYOUT));
    }

    @Test
    void propertiesAreWrittenAndReadBack() throws Exception {
        TSIntLayoutProperty property = (TSIntLayoutProperty) TSProperties.newInstance(TSTailorProperties.HIERARCHICAL_QUALITY);
        property.setCurrentValue(2);
        StringWriter writer = new StringWriter();
        // The written form is the class name followed by a bracketed body; the parser below reads
        // it back in that same order.
        property.write(new TSGraphObjectTable(), writer);

        TSParser parser = new TSParser(new StringReader(writer.toString()));
        assertEquals(TSIntLayoutProperty.class.getName(), parser.getString());
        parser.parseOpenBracket();
        TSIntLayoutProperty read = new TSIntLayoutProperty();
        read.read(new TSGraphObjectTable(), parser);
        parser.parseCloseBracket();
        assertEquals("hierarchical.quality", read.getNameKey());
        assertEquals(2, read.getCurrentValueAsInt());
        // Both the current value and the default survive the round trip, along with the name key
        // and the property name.
        assertEquals(1, read.getDefaultValueAsInt());
        assertEquals(TSTailorProperties.HIERARCHICAL_QUALITY, read.getPropertyName());

        // Works only because the written text contains "value: 2"; a non-integer value makes
        // `read` throw `IOException`.
        String bad = writer.toString().replace("value: 2", "value: 2.5");
        TSParser badParser = new TSParser(new StringReader(bad));
        badParser.getString();
        badParser.parseOpenBracket();
        assertThrows(IOException.class, () -> new TSIntLayoutProperty().read(new TSGraphObjectTable(), badParser));
    }

    @Test
    void oldPropertiesAndConstraintsAreReadIntoTheirNewClasses() throws Exception {
        TSDGraph first = new TSDGraphManager().addGraph();
        TSDGraph second = new TSDGraphManager().addGraph();
        String oldName = "com.ralrotro.layout.glt4.property.hierarchical.TSConstantNodeSpacingProperty";
        // Two legacy entries follow each other on one parser; each `readAndSet` call takes the
        // class name and then the value, so the first graph gets 70 and the second 90.
        TSParser parser = new TSParser(new StringReader(oldName + ": 70\n" + oldName + ": 90\n"));
        // The table can be null because a spacing value refers to no nodes.
        TSOldLayoutPropertyReader.readAndSet(parser.getString(), null, first, parser);
        TSOldLayoutPropertyReader.readAndSet(parser.getString(), null, second, parser);
        assertEquals(70, TSProperties.getValue(first, TSTailorProperties.HIERARCHICAL_CONSTANT_NODE_SPACING));
        assertEquals(90, TSProperties.getValue(second, TSTailorProperties.HIERARCHICAL_CONSTANT_NODE_SPACING));

        TSDNode a = first.addNode();
        TSDNode b = first.addNode();
        TSGraphObjectTable table = new TSGraphObjectTable();
        // IDs are handed out in call order, so the legacy node list (2, then 1) resolves to b then
        // a.
        table.getID(a);
        table.getID(b);
        String constraint = "com.ralrotro.layout.glt4.property.hierarchical.TSLevelConstraint:\n"
                + "{\ntext: keep level\npriority: 3\nconstraintType: 2\nlevelNumber: 1\nnodeList:\n{\nnode: 2\nnode: 1\n}\n}\n";
        parser = new TSParser(new StringReader(constraint));
        TSOldLayoutPropertyReader.readAndSet(parser.getString(), table, first, parser);
        // Index 1, because index 0 is the spacing property read into the same graph above.
        TSLevelConstraint read = (TSLevelConstraint) first.getTailorProperties().get(1);
        assertEquals("keep level", read.getName());
        assertEquals(3, read.getPriority());
        assertEquals(2, read.getConstraintType());
        assertEquals(1, read.getLevel());
        assertEquals(Arrays.asList(b, a), read.getList());
        assertSame(first, read.getOwner());
    }
}
