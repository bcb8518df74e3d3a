/*
 * Stand-in for the layout engine's hierarchical graph tailor: keeps each setting it is given.
 */
package com.ralrotro.jnilayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Each add method records a TSHConstraintInfo over the given nodes or edges in the constraints
 * list and returns it, without storing the priority or the trailing object argument. Discarding
 * picks the order or level kind through isOrderConstraint, and either every constraint of that
 * kind or only those naming the given node. It marks each match as discarded, so a caller still
 * holding it gets false from fulfilled, and then removes it from the list. The remaining setters
 * pass their name and value to the inherited set method.
 */
public class TSHGraphTailor extends TSTailor {
    private final TSDGraph graph;
    final List constraints = new ArrayList();

    TSHGraphTailor(TSDGraph graph) {
        this.graph = graph;
    }

    private TSHConstraintInfo add(int type, List first, List second, int number) {
        TSHConstraintInfo info = new TSHConstraintInfo(graph, type, first, second, number);
        constraints.add(info);
        return info;
    }

    public TSHConstraintInfo addOrderConstraint(int type, TSDNodeDList nodes, int priority, Object x) {
        return add(type, nodes.nodes, null, 0);
    }

    public TSHConstraintInfo addLevelConstraint(int type, TSDNodeDList nodes, int priority, int level, Object x) {
        return add(type, nodes.nodes, null, level);
    }

    public TSHConstraintInfo addSameLevelConstraint(TSDNodeDList nodes, int priority, Object x) {
        return add(16, nodes.nodes, null, 0);
    }

    public TSHConstraintInfo addLevelRangeConstraint(TSDNodeDList nodes, int priority, int levelRange, Object x) {
        return add(15, nodes.nodes, null, levelRange);
    }

    public TSHConstraintInfo addHigherNumberLevelConstraint(TSDNodeDList first, TSDNodeDList second, int priority, int distance, Object x) {
        return add(TSHConstraintInfo.HIGHER_NUMBER_LEVEL, first.nodes, second.nodes, distance);
    }

    public TSHConstraintInfo addStraightEdgesOrderConstraint(TSDEdgeDList edges, int priority, Object x) {
        return add(TSHConstraintInfo.STRAIGHT_EDGES, edges.edges, null, 0);
    }

    public TSHConstraintInfo addLeftToRightOrderConstraint(TSDNodeDList nodes, int priority, Object x) {
        return add(TSHConstraintInfo.LEFT_TO_RIGHT, nodes.nodes, null, 0);
    }

    public TSHConstraintInfo addBottomToTopOrderConstraint(TSDNodeDList nodes, int priority, Object x) {
        return add(TSHConstraintInfo.BOTTOM_TO_TOP, nodes.nodes, null, 0);
    }

    public TSHConstraintInfo addGroupsLeftToRightOrderConstraint(TSDNodeDList first, TSDNodeDList second, int priority, Object x) {
        return add(TSHConstraintInfo.GROUPS_LEFT_TO_RIGHT, first.nodes, second.nodes, 0);
    }

    public TSHConstraintInfo addGroupsBottomToTopOrderConstraint(TSDNodeDList first, TSDNodeDList second, int priority, Object x) {
        return add(TSHConstraintInfo.GROUPS_BOTTOM_TO_TOP, first.nodes, second.nodes, 0);
    }

    public TSHConstraintInfo addOneNodeOrderConstraint(int type, TSDNode node, int priority, Object x) {
        return add(type, Collections.singletonList(node), null, 0);
    }

    public TSHConstraintInfo addOneNodeLevelConstraint(int type, TSDNode node, int priority, int level, Object x) {
        return add(type, Collections.singletonList(node), null, level);
    }

    public void discardAllOrderConstraints() {
        discard(null, true, true);
    }

    public void discardAllLevelConstraints() {
        discard(null, true, false);
    }

    public void discardOrderConstraints(TSDNode node) {
        discard(node, false, true);
    }

    public void discardLevelConstraints(TSDNode node) {
        discard(node, false, false);
    }

    private void discard(TSDNode node, boolean all, boolean order) {
        for (Iterator it = constraints.iterator(); it.hasNext(); ) {
            TSHConstraintInfo info = (TSHConstraintInfo) it.next();
            if (info.isOrderConstraint() == order && (all || info.involves(node))) {
                info.discarded = true;
                it.remove();
            }
        }
    }

    public void minSlopePerMil(int value) {
        set("minSlopePerMil", value);
    }

    public void proportionalNodeSpacing(int value) {
        set("proportionalNodeSpacing", value);
    }

    public void proportionalLevelSpacing(int value) {
        set("proportionalLevelSpacing", value);
    }

    public void constantNodeSpacing(int value) {
        set("constantNodeSpacing", value);
    }

    public void disableMinSlopePerMil(boolean value) {
        set("disableMinSlopePerMil", value);
    }

    public void portSharingMaximization(boolean value) {
        set("portSharingMaximization", value);
    }

    public void incrementalDisconnectedNodesLayout(boolean value) {
        set("incrementalDisconnectedNodesLayout", value);
    }

    public void edgeSpacing(int value) {
        set("edgeSpacing", value);
    }

    public void discardLevels(boolean value) {
        set("discardLevels", value);
    }

    public void levelOrientation(int value) {
        set("levelOrientation", value);
    }

    public void mergeEdgeChannels(boolean value) {
        set("mergeEdgeChannels", value);
    }

    public void levelAlignment(int value) {
        set("levelAlignment", value);
    }

    public void quality(int value) {
        set("quality", value);
    }

    public void respectFlowInIncrementalLayout(boolean value) {
        set("respectFlowInIncrementalLayout", value);
    }

    public void constantLevelSpacing(int value) {
        set("constantLevelSpacing", value);
    }

    public void usePorts(boolean value) {
        set("usePorts", value);
    }

    public void reduceCrossingsInIncrementalLayout(boolean value) {
        set("reduceCrossingsInIncrementalLayout", value);
    }

    public void staggerEndNodesBy(int value) {
        set("staggerEndNodesBy", value);
    }

    public void staggerEndNodes(boolean value) {
        set("staggerEndNodes", value);
    }

    public void verticalEdgeSpacing(int value) {
        set("verticalEdgeSpacing", value);
    }

    public void horizontalEdgeSpacing(int value) {
        set("horizontalEdgeSpacing", value);
    }

    public void incrementalComponentsLayout(boolean value) {
        set("incrementalComponentsLayout", value);
    }

    public void disableIncrementalPortStyleAssignment(boolean value) {
        set("disableIncrementalPortStyleAssignment", value);
    }

    public void orthogonalRouting(boolean value) {
        set("orthogonalRouting", value);
    }

    public void variableLevelSpacing(boolean value) {
        set("variableLevelSpacing", value);
    }

    public void incrementalWithinComponentLayout(boolean value) {
        set("incrementalWithinComponentLayout", value);
    }

    public void calculatedSizes(boolean value) {
        set("calculatedSizes", value);
    }
}
