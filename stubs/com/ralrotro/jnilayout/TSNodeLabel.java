/*
 * Stand-in for the layout engine's node label, placed under its node by a label layout.
 */
package com.ralrotro.jnilayout;

public class TSNodeLabel extends TSLabel {
    TSNodeLabel(TSDNode owner, String text) {
        super(owner, text);
    }

    public void orientation(int value) {
        set("orientation", value);
    }

    void layout() {
        TSDNode node = (TSDNode) owner;
        moveTo(node.x, node.y - node.height / 2 - height / 2, true);
        repositioned = true;
    }
}
