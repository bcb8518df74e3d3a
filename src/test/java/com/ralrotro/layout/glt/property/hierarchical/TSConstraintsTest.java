/*
 * Tests hierarchical constraints by committing them straight to the engine graph of a
 * `TSLocalLayoutProxy`, which mirrors the Java graph, and then asking the engine whether each one
 * holds. `buildGraphAndMirror` runs before every test, so each test starts with nodes a to d,
 * edges a-b, a-c and c-d, and an engine graph with one node and one edge for each. `commit`
 * attaches, validates and commits a constraint, and `fulfilled` runs an engine layout and checks
 * the constraint's info. Commits pile up on the same engine within a test, so each check sees
 * every constraint committed before it. The licence test and the validity and round-trip tests use
 * no engine commit.
 */
package com.ralrotro.layout.glt.property.hierarchical;

import com.ralrotro.drawing.TSDEdge;
import com.ralrotro.drawing.TSDGraph;
import com.ralrotro.drawing.TSDGraphManager;
import com.ralrotro.drawing.TSDNode;
import com.ralrotro.graph.TSGraphObject;
import com.ralrotro.graph.TSGraphObjectTable;
import com.ralrotro.jnilayout.TSHConstraintInfo;
import com.ralrotro.layout.glt.TSLocalLayoutProxy;
import com.ralrotro.layout.glt.property.TSCommit;
import com.ralrotro.layout.glt.property.TSLayoutConstraintProperty;
import com.ralrotro.layout.glt.property.TSTailorProperties;
import com.ralrotro.layout.glt.property.hierarchical.node.TSDiscardLevelConstraints;
import com.ralrotro.layout.glt.property.hierarchical.node.TSDiscardOrderConstraints;
import com.ralrotro.layout.glt.property.hierarchical.node.TSOneNodeLevelConstraint;
import com.ralrotro.layout.glt.property.hierarchical.node.TSOneNodeOrderConstraint;
import com.ralrotro.layout.property.TSProperties;
import com.ralrotro.util.TSLicenseRuntimeException;
import com.ralrotro.util.TSParser;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static java.util.Arrays.asList;
import static java.util.Collections.emptyList;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The licence refuses constraints in every layout; the other tests commit the constraints to
 * an engine that mirrors the graph, behind that check.
 */
class TSConstraintsTest {
    /**
     * Rebuilt before every test along with the engine, so no constraint carries over from one test
     * to the next.
     */
    private TSDGraph graph;
    private TSDNode a, b, c, d;
    private TSDEdge ab, cd;
    private TSLocalLayoutProxy engine;

    @BeforeEach
    void buildGraphAndMirror() {
        // levels: a; b c; d
        graph = new TSDGraphManager().addGraph();
        a = graph.addNode();
        b = graph.addNode();
        c = graph.addNode();
        d = graph.addNode();
        ab = graph.addEdge(a, b);
        graph.addEdge(a, c);
        cd = graph.addEdge(c, d);
        engine = new TSLocalLayoutProxy();
        // Maps each Java node to its engine node so that edges can be mirrored by looking up both
        // endpoints.
        Map mirror = new HashMap();
        for (Object node : graph.nodes()) {
            mirror.put(node, engine.getDGraph().addNode(0));
        }
        for (Object edge : graph.edges()) {
            TSDEdge e = (TSDEdge) edge;
            engine.getDGraphManager().addEdge((com.ralrotro.jnilayout.TSDNode) mirror.get(e.getSourceNode()),
                    (com.ralrotro.jnilayout.TSDNode) mirror.get(e.getTargetNode()), 0);
        }
    }

    private TSHConstraintInfo commit(TSGraphObject owner, TSLayoutConstraintProperty constraint) {
        // The owner is attached before validation; one-node constraints take no node list, and the
        // tests give their node as the owner.
        owner.setTailorProperty(constraint);
        constraint.validateLists();
        new TSCommit(constraint).commit(engine);
        // `info` holds the engine-side constraint after the commit; the same object is checked
        // again after later commits.
        return (TSHConstraintInfo) constraint.info;
    }

    private TSHConstraintInfo commit(TSLayoutConstraintProperty constraint) {
        return commit(graph, constraint);
    }

    private boolean fulfilled(TSHConstraintInfo info) {
        // Runs a full engine layout on every call, with all constraints committed so far in the
        // test.
        engine.getDGraphManager().globalLayout(1);
        return info.fulfilled(engine.getDGraph());
    }

    @Test
    void theLicenceRefusesConstraintsInALayout() {
        TSDGraph refused = new TSDGraphManager().addGraph();
        TSDNode n = refused.addNode();
        // The second node starts at (100, 100) so that the test can check the refused layout moved
        // nothing.
        refused.addNode().setLocalCenter(100, 100);
        refused.setTailorProperty(new TSSameLevelConstraint(refused.nodes(), 1));
        TSLicenseRuntimeException e = assertThrows(TSLicenseRuntimeException.class,
                () -> new TSLocalLayoutProxy().globalLayout(refused));
        assertEquals("Feature not found in license file", e.getMessage());
        assertEquals(100, ((TSDNode) refused.nodes().get(1)).getLocalCenterX());

        // With the graph constraint removed, a constraint on a single node is refused too, and so
        // is a constrained node in a symmetric layout.
        refused.getTailorMap().removeTailorProperty((TSLayoutConstraintProperty) refused.getTailorProperties().get(0));
        n.setTailorProperty(new TSOneNodeLevelConstraint(TSOneNodeLevelConstraint.TS_CONSTRAINT_EXACT_LEVEL, 1, 0));
        assertThrows(TSLicenseRuntimeException.class, () -> new TSLocalLayoutProxy().globalLayout(refused));

        TSDGraph symmetric = new TSDGraphManager().addGraph();
        symmetric.setLayoutStyle("symmetric");
        TSProperties.setValue(symmetric.addNode(), TSTailorProperties.SYMMETRIC_NODE_CONSTRAINED, true);
        assertThrows(TSLicenseRuntimeException.class, () -> new TSLocalLayoutProxy().globalLayout(symmetric));
    }

    @Test
    void orderConstraintsHandTheirNodesInOrder() {
        assertTrue(fulfilled(commit(new TSOrderConstraint(TSOrderConstraint.TS_CONSTRAINT_LEFTMOST, asList(b), 1))));
        // Checked after the leftmost constraint on b is already in the engine, so b cannot also be
        // rightmost.
        assertFalse(fulfilled(commit(new TSOrderConstraint(TSOrderConstraint.TS_CONSTRAINT_RIGHTMOST, asList(b), 1))));
        assertTrue(fulfilled(commit(new TSOrderConstraint(TSOrderConstraint.TS_CONSTRAINT_TOPMOST, asList(a), 1))));
        assertTrue(fulfilled(commit(new TSLeftToRightOrderConstraint(asList(b, c), 1))));
        assertFalse(fulfilled(commit(new TSLeftToRightOrderConstraint(asList(c, b), 1))));
        // d, c, a from bottom to top matches the tree shape a, then c, then d.
        assertTrue(fulfilled(commit(new TSBottomToTopOrderConstraint(asList(d, c, a), 1))));
        assertFalse(fulfilled(commit(new TSStraightEdgesOrderConstraint(asList(ab, cd), 1))));
    }

    @Test
    void levelConstraintsHandTheirNodesAndLevels() {
        assertTrue(fulfilled(commit(new TSLevelConstraint(TSLevelConstraint.CONSTRAINT_EXACT_LEVEL, asList(b, c), 1, 1))));
        // d hangs below c through edge c-d, so it cannot share level 1 with b.
        assertFalse(fulfilled(commit(new TSLevelConstraint(TSLevelConstraint.CONSTRAINT_EXACT_LEVEL, asList(b, d), 1, 1))));
        assertTrue(fulfilled(commit(new TSLevelConstraint(TSLevelConstraint.CONSTRAINT_LOWEST_LEVEL, asList(d), 1, 0))));
        assertTrue(fulfilled(commit(new TSLevelRangeConstraint(asList(a, b), 1, 1))));
        assertFalse(fulfilled(commit(new TSLevelRangeConstraint(asList(a, d), 1, 1))));
        assertTrue(fulfilled(commit(new TSSameLevelConstraint(asList(b, c), 1))));
        // a is on level 0 and d on level 2, a gap of 2, so the first holds and the one with 3 does
        // not.
        assertTrue(fulfilled(commit(new TSHigherNumberLevelConstraint(asList(a), asList(d), 1, 2))));
        assertFalse(fulfilled(commit(new TSHigherNumberLevelConstraint(asList(a), asList(d), 1, 3))));
    }

    @Test
    void groupConstraintsHandBothGroups() {
        assertTrue(fulfilled(commit(new TSGroupsLeftToRightOrderConstraint(asList(b), asList(c), 1))));
        // The reversed groups contradict the earlier commit that put b left of c.
        assertFalse(fulfilled(commit(new TSGroupsLeftToRightOrderConstraint(asList(c), asList(b), 1))));
        assertTrue(fulfilled(commit(new TSGroupsBottomToTopOrderConstraint(asList(d), asList(b, c), 1))));
    }

    @Test
    void oneNodeConstraintsHandTheirOwnerNode() {
        assertTrue(fulfilled(commit(d, new TSOneNodeLevelConstraint(TSOneNodeLevelConstraint.TS_CONSTRAINT_EXACT_LEVEL, 1, 2))));
        assertFalse(fulfilled(commit(a, new TSOneNodeLevelConstraint(TSOneNodeLevelConstraint.TS_CONSTRAINT_EXACT_LEVEL, 1, 2))));
        assertTrue(fulfilled(commit(b, new TSOneNodeOrderConstraint(TSOneNodeOrderConstraint.TS_CONSTRAINT_LEFTMOST, 1))));
        assertFalse(fulfilled(commit(c, new TSOneNodeOrderConstraint(TSOneNodeOrderConstraint.TS_CONSTRAINT_LEFTMOST, 1))));
    }

    @Test
    void discardConstraintsDropTheConstraintsOfTheirNode() {
        TSHConstraintInfo levelOfD = commit(new TSLevelConstraint(TSLevelConstraint.CONSTRAINT_EXACT_LEVEL, asList(d), 1, 2));
        TSHConstraintInfo levelOfB = commit(new TSLevelConstraint(TSLevelConstraint.CONSTRAINT_EXACT_LEVEL, asList(b), 1, 1));
        TSHConstraintInfo orderOfD = commit(new TSOrderConstraint(TSOrderConstraint.TS_CONSTRAINT_LEFTMOST, asList(d), 1));
        TSHConstraintInfo orderOfB = commit(new TSOrderConstraint(TSOrderConstraint.TS_CONSTRAINT_LEFTMOST, asList(b), 1));

        // Discarding the level constraints of d drops only d's level constraint; b's level
        // constraint and d's order constraint still hold.
        commit(d, new TSDiscardLevelConstraints(d));
        assertFalse(fulfilled(levelOfD));
        assertTrue(fulfilled(levelOfB));
        assertTrue(fulfilled(orderOfD));

        // Discarding the order constraints of b drops b's leftmost order but keeps d's.
        commit(b, new TSDiscardOrderConstraints(b));
        assertFalse(fulfilled(orderOfB));
        assertTrue(fulfilled(orderOfD));
    }

    @Test
    void discardAllConstraintsDropEveryConstraintOfTheirKind() {
        TSHConstraintInfo level = commit(new TSLevelConstraint(TSLevelConstraint.CONSTRAINT_EXACT_LEVEL, asList(b), 1, 1));
        TSHConstraintInfo order = commit(new TSOrderConstraint(TSOrderConstraint.TS_CONSTRAINT_LEFTMOST, asList(b), 1));
        // Drops every level constraint but no order constraint; the order constraints are dropped
        // afterwards by their own discard-all.
        commit(new TSDiscardAllLevelConstraints("levels"));
        assertFalse(fulfilled(level));
        assertTrue(fulfilled(order));
        TSDiscardAllOrderConstraints discardOrders = new TSDiscardAllOrderConstraints("orders");
        assertEquals("orders", discardOrders.getName());
        commit(discardOrders);
        assertFalse(fulfilled(order));
    }

    @Test
    void constraintsNeedEnoughDistinctNodesOrEdges() {
        List none = emptyList();
        assertTrue(new TSOrderConstraint(5, asList(b), 1).isValid());
        // Each invalid case here has an empty list, a repeated node or edge, too few nodes, or, at
        // 603, b in both groups.
        assertFalse(new TSOrderConstraint(5, none, 1).isValid());
        assertFalse(new TSLevelConstraint(2, asList(b, b), 1, 1).isValid());
        assertFalse(new TSLeftToRightOrderConstraint(asList(b), 1).isValid());
        assertFalse(new TSBottomToTopOrderConstraint(asList(b, b), 1).isValid());
        assertFalse(new TSSameLevelConstraint(asList(b), 1).isValid());
        assertFalse(new TSLevelRangeConstraint(asList(b), 1, 1).isValid());
        assertTrue(new TSGroupsLeftToRightOrderConstraint(asList(a), asList(b, c), 1).isValid());
        assertFalse(new TSGroupsLeftToRightOrderConstraint(none, asList(b), 1).isValid());
        assertFalse(new TSGroupsBottomToTopOrderConstraint(asList(a, b), asList(b), 1).isValid());
        assertFalse(new TSHigherNumberLevelConstraint(asList(a), none, 1, 1).isValid());
        assertTrue(new TSStraightEdgesOrderConstraint(asList(ab, cd), 1).isValid());
        assertFalse(new TSStraightEdgesOrderConstraint(asList(ab, ab), 1).isValid());
    }

    @Test
    void constraintsAreWrittenAndReadBack() throws Exception {
        TSLevelConstraint constraint = new TSLevelConstraint("keep", TSLevelConstraint.CONSTRAINT_MAX_LEVEL, asList(c, b), 4, 1);
        graph.setTailorProperty(constraint);
        // The same table is used to write and to read, so the node IDs written resolve back to the
        // same node objects.
        TSGraphObjectTable table = new TSGraphObjectTable();
        StringWriter writer = new StringWriter();
        constraint.write(table, writer);

        TSParser parser = new TSParser(new StringReader(writer.toString()));
        assertEquals(TSLevelConstraint.class.getName(), parser.getString());
        parser.parseOpenBracket();
        TSLevelConstraint read = new TSLevelConstraint();
        read.read(table, parser);
        parser.parseCloseBracket();
        assertEquals("keep", read.getName());
        assertEquals(TSLevelConstraint.CONSTRAINT_MAX_LEVEL, read.getConstraintType());
        assertEquals(4, read.getPriority());
        assertEquals(1, read.getLevel());
        // The list is read back in its written order, c then b.
        assertEquals(asList(c, b), read.getList());
    }
}
