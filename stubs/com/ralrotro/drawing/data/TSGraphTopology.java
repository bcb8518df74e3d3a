/*
 * Stand-in for the graph library's snapshot of one graph.
 */
package com.ralrotro.drawing.data;

import com.ralrotro.drawing.TSGraphTailor;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TSGraphTopology implements Serializable {
    public String layoutStyle;
    /** The id of the node this graph is nested in, or -1. */
    public int parentNodeID = -1;
    public TSGraphTailor tailor;
    public List nodes = new ArrayList();
    public List edges = new ArrayList();
    public List properties = new ArrayList();
}
