/*
 * Stand-in for the layout engine's tree layout factory.
 */
package com.ralrotro.jnilayout;

public class TSTLayoutFactory extends TSFactory {
}
