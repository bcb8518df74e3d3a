/*
 * Stand-in for the graph library's node shape.
 */
package com.ralrotro.util;

import java.io.Serializable;

public abstract class TSShape implements Serializable {
}
