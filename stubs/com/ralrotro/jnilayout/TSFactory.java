/*
 * Stand-in for the layout engine's factory: makes graph managers and keeps the layout factories attached to it.
 */
package com.ralrotro.jnilayout;

import java.util.ArrayList;
import java.util.List;

public class TSFactory {
    private final List attached = new ArrayList();

    public void attach(TSFactory factory) {
        attached.add(factory);
    }

    public TSDGraphManager newDGraphManager() {
        return new TSDGraphManager();
    }
}
