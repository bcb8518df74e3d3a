/*
 * Stand-in for the layout engine's circular layout factory.
 */
package com.ralrotro.jnilayout;

public class TSCLayoutFactory extends TSFactory {
}
