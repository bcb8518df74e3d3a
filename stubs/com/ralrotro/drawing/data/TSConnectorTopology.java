/*
 * Stand-in for the graph library's snapshot of one connector.
 */
package com.ralrotro.drawing.data;

import java.io.Serializable;

public class TSConnectorTopology implements Serializable {
    public boolean specified;
    public boolean movable;
    public double proportionalXOffset, proportionalYOffset;
    public double constantXOffset, constantYOffset;
}
