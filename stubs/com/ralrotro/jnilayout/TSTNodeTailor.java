/*
 * Stand-in for the layout engine's tree node tailor: keeps each setting it is given.
 */
package com.ralrotro.jnilayout;

public class TSTNodeTailor extends TSTailor {
    private final TSDNode node;

    TSTNodeTailor(TSDNode node) {
        this.node = node;
    }

    public boolean isRootNode() {
        return node.level == 0;
    }

    public void desiredRootNode(boolean value) {
        set("desiredRootNode", value);
    }
}
