/*
 * Stand-in for the layout engine's orthogonal layout factory.
 */
package com.ralrotro.jnilayout;

public class TSOLayoutFactory extends TSFactory {
}
