/*
 * Stand-in for the graph library's immutable point.
 */
package com.ralrotro.util;

import java.io.Serializable;

public class TSConstPoint implements Serializable {
    private final double x;
    private final double y;

    public TSConstPoint(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }
}
