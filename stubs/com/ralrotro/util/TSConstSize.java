/*
 * Stand-in for the graph library's immutable size, as a node's original size.
 */
package com.ralrotro.util;

import java.io.Serializable;

public class TSConstSize implements Serializable {
    private final double width;
    private final double height;

    public TSConstSize(double width, double height) {
        this.width = width;
        this.height = height;
    }

    public double getWidth() {
        return width;
    }

    public double getHeight() {
        return height;
    }
}
