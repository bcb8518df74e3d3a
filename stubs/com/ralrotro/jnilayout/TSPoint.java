/*
 * Stand-in for the layout engine's point, in integer coordinates.
 */
package com.ralrotro.jnilayout;

public class TSPoint {
    private int x;
    private int y;

    public int x() {
        return x;
    }

    public int y() {
        return y;
    }

    public void moveTo(int x, int y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Frees the point; nothing is held outside Java here.
     */
    public void discard() {
    }
}
