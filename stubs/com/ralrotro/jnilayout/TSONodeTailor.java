/*
 * Stand-in for the layout engine's orthogonal node tailor: keeps each setting it is given.
 */
package com.ralrotro.jnilayout;

public class TSONodeTailor extends TSTailor {
    public void resizeStyle(int value) {
        set("resizeStyle", value);
    }
}
