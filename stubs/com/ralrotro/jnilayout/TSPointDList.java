/*
 * Stand-in for the layout engine's list of points.
 */
package com.ralrotro.jnilayout;

import java.util.ArrayList;
import java.util.List;

public class TSPointDList {
    final List points = new ArrayList();

    public void appendPoint(TSPoint point) {
        points.add(point);
    }
}
