/*
 * Stand-in for the layout engine's node shape: a polygon, or an ellipse (type 1).
 */
package com.ralrotro.jnilayout;

public class TSShape {
    private TSPointDList points;
    private int shapeType;

    public void pointList(TSPointDList points) {
        this.points = points;
    }

    public void setShapeType(int type) {
        shapeType = type;
    }

    /**
     * Frees the shape; nothing is held outside Java here.
     */
    public void discard() {
    }
}
