/*
 * Stand-in for the graph library's geometric node: a centre and a size.
 */
package com.ralrotro.drawing;

import com.ralrotro.graph.TSNode;
import com.ralrotro.util.TSConstSize;

public abstract class TSGNode extends TSNode {
    protected double x;
    protected double y;
    protected double width = 60;
    protected double height = 30;

    public void setLocalSize(TSConstSize size) {
        width = size.getWidth();
        height = size.getHeight();
    }
}
