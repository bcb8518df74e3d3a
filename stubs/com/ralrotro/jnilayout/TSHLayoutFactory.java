/*
 * Stand-in for the layout engine's hierarchical layout factory.
 */
package com.ralrotro.jnilayout;

public class TSHLayoutFactory extends TSFactory {
}
