/*
 * Stand-in for the layout engine's rectangle, in integer coordinates with y growing upwards.
 */
package com.ralrotro.jnilayout;

public class TSRect {
    private int left, bottom, right, top;

    void set(int left, int bottom, int right, int top) {
        this.left = left;
        this.bottom = bottom;
        this.right = right;
        this.top = top;
    }

    public int width() {
        return right - left;
    }

    public int height() {
        return top - bottom;
    }

    public int left() {
        return left;
    }

    public int right() {
        return right;
    }

    public int top() {
        return top;
    }

    public int bottom() {
        return bottom;
    }

    public int x() {
        return (left + right) / 2;
    }

    public int y() {
        return (bottom + top) / 2;
    }
}
