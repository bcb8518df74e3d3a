/*
 * Stand-in for the layout engine's edge.
 */
package com.ralrotro.jnilayout;

public class TSEdge {
}
