/*
 * Stand-in for the graph library's snapshot of one node.
 */
package com.ralrotro.drawing.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TSNodeTopology implements Serializable {
    public int id;
    public double x, y, width, height;
    public String name;
    public TSShapeTopology shape;
    /** The connectors, the default connector first. */
    public List connectors = new ArrayList();
    public List labels = new ArrayList();
    public List properties = new ArrayList();
}
