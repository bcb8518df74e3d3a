/*
 * Stand-in for the layout engine's circular node tailor: keeps each setting it is given.
 */
package com.ralrotro.jnilayout;

public class TSCNodeTailor extends TSTailor {
    public void discardIPAddress() {
        set("setIPAddress", null);
    }

    public void groupID(int value) {
        set("groupID", value);
    }

    public void setIPAddress(String value) {
        set("setIPAddress", value);
    }
}
