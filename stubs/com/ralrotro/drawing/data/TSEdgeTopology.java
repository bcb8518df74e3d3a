/*
 * Stand-in for the graph library's snapshot of one edge: its ends by node id and connector
 * index, and its bends.
 */
package com.ralrotro.drawing.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TSEdgeTopology implements Serializable {
    public int sourceID, targetID;
    public int sourceConnector, targetConnector;
    /** The bends, as TSConstPoint, from source to target. */
    public List bends = new ArrayList();
    public List labels = new ArrayList();
    public List properties = new ArrayList();
}
