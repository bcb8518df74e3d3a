/*
 * Stand-in for the graph library's label: a text with a centre and a size.
 */
package com.ralrotro.drawing;

import com.ralrotro.graph.TSGraphObject;

public abstract class TSLabel extends TSGraphObject {
    private final String text;
    private double x;
    private double y;
    private double width = 40;
    private double height = 12;

    TSLabel(TSGraphObject owner, String text, double x, double y) {
        this.owner = owner;
        this.text = text;
        this.x = x;
        this.y = y;
    }

    public String getText() {
        return text;
    }

    public double getLocalWidth() {
        return width;
    }

    public double getLocalHeight() {
        return height;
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

    public void setLocalBounds(double left, double bottom, double right, double top) {
        x = (left + right) / 2;
        y = (bottom + top) / 2;
        width = right - left;
        height = top - bottom;
    }

    /**
     * Sets the bounds in the coordinates of the main graph, which are those of every graph
     * here.
     */
    public void setBounds(double left, double bottom, double right, double top) {
        setLocalBounds(left, bottom, right, top);
    }

    /**
     * Keeps the label where it is: its bounds are stored in absolute coordinates.
     */
    public void ltShiftBounds() {
    }
}
