/*
 * Stand-in for the layout engine's connector: where edges attach to a node, as an offset from its centre, proportional
 * (2000 is the node's size) plus a constant.
 */
package com.ralrotro.jnilayout;

public class TSConnector {
    private final TSDNode node;
    private final int proportionalX, proportionalY, constantX, constantY;
    private boolean movable;

    TSConnector(TSDNode node, int proportionalX, int proportionalY, int constantX, int constantY) {
        this.node = node;
        this.proportionalX = proportionalX;
        this.proportionalY = proportionalY;
        this.constantX = constantX;
        this.constantY = constantY;
    }

    public void movable(boolean movable) {
        this.movable = movable;
    }

    public void getCenter(TSPoint point, boolean b) {
        point.moveTo(node.x + proportionalX * node.width / 2000 + constantX,
                node.y + proportionalY * node.height / 2000 + constantY);
    }
}
