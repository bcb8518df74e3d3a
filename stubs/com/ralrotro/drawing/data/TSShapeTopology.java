/*
 * Stand-in for the graph library's snapshot of a node shape: 1 oval, 2 polygon with its
 * vertices.
 */
package com.ralrotro.drawing.data;

import java.io.Serializable;

public class TSShapeTopology implements Serializable {
    private final int type;
    private final double[] xs;
    private final double[] ys;

    public TSShapeTopology(int type, double[] xs, double[] ys) {
        this.type = type;
        this.xs = xs;
        this.ys = ys;
    }

    public int getType() {
        return type;
    }

    public int getVertexCount() {
        return xs.length;
    }

    public double getVertexX(int index) {
        return xs[index];
    }

    public double getVertexY(int index) {
        return ys[index];
    }
}
