/*
 * Stand-in for the layout engine's singly linked list.
 */
package com.ralrotro.jnilayout;

import java.util.ArrayList;
import java.util.List;

public class TSSList {
    private final List objects;

    TSSList(List objects) {
        this.objects = new ArrayList(objects);
    }

    /**
     * Returns the object at the given position, 1 for the first, or null.
     */
    public Object objectInPosition(int position) {
        return position >= 1 && position <= objects.size() ? objects.get(position - 1) : null;
    }
}
