/*
 * Stand-in for the layout engine's list iterator, which the layout proxy only constructs.
 */
package com.ralrotro.jnilayout;

public class TSSListIterator {
}
