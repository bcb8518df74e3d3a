/*
 * Stand-in for the graph library's path node: a bend of an edge.
 */
package com.ralrotro.drawing;

import java.io.Serializable;

public class TSPNode implements Serializable {
    private double x;
    private double y;

    TSPNode(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public double getLocalCenterX() {
        return x;
    }

    public double getLocalCenterY() {
        return y;
    }

    public void setLocalCenter(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
