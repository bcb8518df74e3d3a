/*
 * Stand-in for the graph library's graph manager topology: a serializable snapshot of a
 * graph manager, sent to a layout server and back.
 */
package com.ralrotro.drawing.data;

import java.io.Serializable;

public interface TSGraphManagerTopology extends Serializable {
}
