/*
 * Stand-in for the layout engine's symmetric node tailor: keeps each setting it is given.
 */
package com.ralrotro.jnilayout;

public class TSSNodeTailor extends TSTailor {
    public void constrained(boolean value) {
        set("constrained", value);
    }
}
