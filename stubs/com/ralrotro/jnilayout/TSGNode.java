/*
 * Stand-in for the layout engine's geometric node: a centre and a size.
 */
package com.ralrotro.jnilayout;

public class TSGNode extends TSNode {
    int x, y, width, height;

    public void getCenter(TSPoint point, boolean b) {
        point.moveTo(x, y);
    }

    public void getBoundingRect(TSRect rect, boolean b) {
        rect.set(x - width / 2, y - height / 2, x - width / 2 + width, y - height / 2 + height);
    }

    void moveBy(int dx, int dy) {
        x += dx;
        y += dy;
    }
}
