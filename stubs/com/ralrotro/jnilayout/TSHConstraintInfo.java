/*
 * Stand-in for the layout engine's answer to a hierarchical constraint: it records the constraint and tells whether
 * the last layout fulfils it (levels by row, order by x or y).
 */
package com.ralrotro.jnilayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The hierarchical graph tailor builds each constraint with copies of its node or edge lists.
 * fulfilled compares those copies against the levels and centres that the last layout left on the
 * graph's nodes. When the tailor discards constraints, isOrderConstraint is what separates order
 * constraints from level constraints.
 */
public class TSHConstraintInfo {
    static final int LEFT_TO_RIGHT = 100, BOTTOM_TO_TOP = 101, GROUPS_LEFT_TO_RIGHT = 102;
    static final int GROUPS_BOTTOM_TO_TOP = 103, HIGHER_NUMBER_LEVEL = 104, STRAIGHT_EDGES = 105;

    final TSDGraph graph;
    final int type;
    final List first;
    final List second;
    final int number;
    boolean discarded;

    TSHConstraintInfo(TSDGraph graph, int type, List first, List second, int number) {
        this.graph = graph;
        this.type = type;
        this.first = new ArrayList(first);
        this.second = second == null ? new ArrayList() : new ArrayList(second);
        this.number = number;
    }

    boolean isOrderConstraint() {
        return (type >= 5 && type <= 8) || type == 17 || (type >= LEFT_TO_RIGHT && type != HIGHER_NUMBER_LEVEL);
    }

    boolean involves(TSDNode node) {
        return first.contains(node) || second.contains(node);
    }

    /**
     * Checks the recorded relation against the last layout of the constraint's graph; a
     * discarded constraint is not fulfilled.
     */
    public boolean fulfilled(TSDGraph ignored) {
        if (discarded) {
            return false;
        }
        int maxLevel = 0, maxY = Integer.MIN_VALUE, minY = Integer.MAX_VALUE, lowestLevel = Integer.MAX_VALUE;
        for (Iterator it = graph.nodes.iterator(); it.hasNext(); ) {
            TSDNode node = (TSDNode) it.next();
            maxLevel = Math.max(maxLevel, node.level);
            maxY = Math.max(maxY, node.y);
            minY = Math.min(minY, node.y);
        }
        for (Iterator it = first.iterator(); type == 15 && it.hasNext(); ) {
            lowestLevel = Math.min(lowestLevel, ((TSDNode) it.next()).level);
        }
        for (int i = 0; i < first.size(); i++) {
            if (type == STRAIGHT_EDGES) {
                TSDEdge edge = (TSDEdge) first.get(i);
                if (!edge.bends.isEmpty() || ((TSGNode) edge.source).x != ((TSGNode) edge.target).x) {
                    return false;
                }
                continue;
            }
            TSDNode node = (TSDNode) first.get(i);
            TSDNode previous = i > 0 ? (TSDNode) first.get(i - 1) : node;
            boolean ok;
            switch (type) {
                case 0: ok = node.level >= number; break;
                case 1: ok = node.level <= number; break;
                case 2: ok = node.level == number; break;
                case 3: ok = node.level == maxLevel; break;
                case 4: ok = node.level == 0; break;
                case 15: ok = node.level - lowestLevel <= number; break;
                case 16: ok = node.level == previous.level; break;
                case 5: ok = isEndOfRow(node, -1); break;
                case 6: ok = isEndOfRow(node, 1); break;
                case 7: ok = node.y == maxY; break;
                case 8: ok = node.y == minY; break;
                case 17: ok = node.x == previous.x; break;
                case LEFT_TO_RIGHT: ok = i == 0 || previous.x < node.x; break;
                case BOTTOM_TO_TOP: ok = i == 0 || previous.y < node.y; break;
                default: ok = isBefore(node);
            }
            if (!ok) {
                return false;
            }
        }
        return true;
    }

    private boolean isEndOfRow(TSDNode node, int side) {
        for (Iterator it = graph.nodes.iterator(); it.hasNext(); ) {
            TSDNode other = (TSDNode) it.next();
            if (other.level == node.level && (other.x - node.x) * side > 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Checks a node of the first group against every node of the second.
     */
    private boolean isBefore(TSDNode node) {
        for (Iterator it = second.iterator(); it.hasNext(); ) {
            TSDNode other = (TSDNode) it.next();
            boolean ok = type == GROUPS_LEFT_TO_RIGHT ? node.x < other.x
                    : type == GROUPS_BOTTOM_TO_TOP ? node.y < other.y
                    : other.level >= node.level + number;
            if (!ok) {
                return false;
            }
        }
        return true;
    }
}
