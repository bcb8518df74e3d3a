/*
 * Stand-in for the graph library's polygon shape: vertices in the unit square of the node
 * (0 to 100 on each axis).
 */
package com.ralrotro.drawing;

import com.ralrotro.util.TSShape;

import java.util.ArrayList;
import java.util.List;

public class TSPolygonShape extends TSShape {
    private final List points;

    public TSPolygonShape(List points) {
        this.points = new ArrayList(points);
    }

    public List points() {
        return points;
    }
}
