/*
 * Stand-in for the graph library's edge label.
 */
package com.ralrotro.drawing;

public class TSEdgeLabel extends TSLabel {
    TSEdgeLabel(TSDEdge owner, String text, double x, double y) {
        super(owner, text, x, y);
    }
}
