/*
 * Stand-in for the layout engine's hierarchical edge tailor: keeps each setting it is given.
 */
package com.ralrotro.jnilayout;

public class TSHEdgeTailor extends TSTailor {
    public void targetPortStyle(int value) {
        set("targetPortStyle", value);
    }

    public void targetPortNumber(int value) {
        set("targetPortNumber", value);
    }

    public void sourcePortNumber(int value) {
        set("sourcePortNumber", value);
    }

    public void sourcePortStyle(int value) {
        set("sourcePortStyle", value);
    }

    public void nonLeveling(boolean value) {
        set("nonLeveling", value);
    }
}
