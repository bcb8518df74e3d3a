/*
 * Stand-in for the graph library's snapshot of one label.
 */
package com.ralrotro.drawing.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TSLabelTopology implements Serializable {
    public String text;
    public double x, y, width, height;
    public List properties = new ArrayList();
}
