/*
 * Stand-in for the layout engine's size object, which the layout proxy only constructs.
 */
package com.ralrotro.jnilayout;

public class TSSize {
}
