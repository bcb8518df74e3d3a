/*
 * Stand-in for the layout engine's list of drawing nodes.
 */
package com.ralrotro.jnilayout;

import java.util.ArrayList;
import java.util.List;

public class TSDNodeDList {
    final List nodes = new ArrayList();

    public void appendNode(TSDNode node) {
        nodes.add(node);
    }

    /**
     * Returns the node at the given position, 1 for the first, or null.
     */
    public TSDNode nodeInPosition(int position) {
        return position >= 1 && position <= nodes.size() ? (TSDNode) nodes.get(position - 1) : null;
    }

    /**
     * Frees the list; nothing is held outside Java here.
     */
    public void discard() {
    }
}
