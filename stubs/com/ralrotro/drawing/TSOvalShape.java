/*
 * Stand-in for the graph library's oval shape.
 */
package com.ralrotro.drawing;

import com.ralrotro.util.TSShape;

public class TSOvalShape extends TSShape {
}
