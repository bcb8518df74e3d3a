/*
 * Stand-in for the graph library's graph manager data: the graphs of a manager, main
 * display graph first and each graph before the graphs nested in it, and its intergraph
 * edges. Nodes are numbered across all graphs.
 */
package com.ralrotro.drawing.data;

import java.util.ArrayList;
import java.util.List;

public class TSGraphManagerData implements TSGraphManagerTopology {
    public List graphs = new ArrayList();
    public List intergraphEdges = new ArrayList();
}
