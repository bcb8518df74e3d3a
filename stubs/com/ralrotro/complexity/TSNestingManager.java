/*
 * Stand-in for the graph library's nesting manager: walks the graphs nested in expanded
 * nodes.
 */
package com.ralrotro.complexity;

import com.ralrotro.drawing.TSDGraph;
import com.ralrotro.drawing.TSDNode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TSNestingManager {
    /**
     * Returns the given graph and the graphs nested within it, each graph before the graphs
     * nested in its nodes.
     */
    public static List getNestedGraphsWithin(TSDGraph graph) {
        List result = new ArrayList();
        result.add(graph);
        for (int i = 0; i < result.size(); i++) {
            for (Iterator it = ((TSDGraph) result.get(i)).nodes().iterator(); it.hasNext(); ) {
                TSDGraph nested = getNestedGraph((TSDNode) it.next());
                if (nested != null) {
                    result.add(nested);
                }
            }
        }
        return result;
    }

    public static TSDGraph getNestedGraph(TSDNode node) {
        return node.isExpanded() ? node.getChildGraph() : null;
    }

    public static boolean isNested(TSDGraph graph) {
        return graph.getParent() != null;
    }
}
