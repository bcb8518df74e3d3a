/*
 * Stand-in for the layout engine's list of drawing edges.
 */
package com.ralrotro.jnilayout;

import java.util.ArrayList;
import java.util.List;

public class TSDEdgeDList {
    final List edges = new ArrayList();

    public void appendEdge(TSDEdge edge) {
        edges.add(edge);
    }

    /**
     * Returns the edge at the given position, 1 for the first, or null.
     */
    public TSDEdge edgeInPosition(int position) {
        return position >= 1 && position <= edges.size() ? (TSDEdge) edges.get(position - 1) : null;
    }

    /**
     * Frees the list; nothing is held outside Java here.
     */
    public void discard() {
    }
}
