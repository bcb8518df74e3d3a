/*
 * Stand-in for the layout engine's symmetric layout factory.
 */
package com.ralrotro.jnilayout;

public class TSSLayoutFactory extends TSFactory {
}
