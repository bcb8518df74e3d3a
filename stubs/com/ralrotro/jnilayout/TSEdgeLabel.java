/*
 * Stand-in for the layout engine's edge label, placed at the middle of its edge by a label layout.
 */
package com.ralrotro.jnilayout;

public class TSEdgeLabel extends TSLabel {
    TSEdgeLabel(TSDEdge owner, String text) {
        super(owner, text);
    }

    public void association(int value) {
        set("association", value);
    }

    void layout() {
        TSDEdge edge = (TSDEdge) owner;
        TSGNode source = (TSGNode) edge.source;
        TSGNode target = (TSGNode) edge.target;
        moveTo((source.x + target.x) / 2, (source.y + target.y) / 2, true);
        repositioned = true;
    }
}
