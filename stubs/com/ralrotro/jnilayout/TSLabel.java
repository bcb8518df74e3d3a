/*
 * Stand-in for the layout engine's label: a text with a centre and a size, and whether a label layout moved it.
 */
package com.ralrotro.jnilayout;

public class TSLabel extends TSTailor {
    final Object owner;
    final String text;
    int x, y, width, height;
    boolean repositioned;

    TSLabel(Object owner, String text) {
        this.owner = owner;
        this.text = text;
    }

    public void resize(int width, int height, boolean b) {
        this.width = width;
        this.height = height;
    }

    public void moveTo(int x, int y, boolean b) {
        this.x = x;
        this.y = y;
    }

    public void getBoundingRect(TSRect rect, boolean b) {
        rect.set(x - width / 2, y - height / 2, x - width / 2 + width, y - height / 2 + height);
    }

    public boolean repositioned() {
        return repositioned;
    }

    public void region(int value) {
        set("region", value);
    }
}
