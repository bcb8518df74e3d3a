/*
 * Stand-in for the layout engine's path node: a bend of an edge.
 */
package com.ralrotro.jnilayout;

public class TSPNode extends TSGNode {
    TSPNode(TSGraph ownerGraph, TSPoint point) {
        this.ownerGraph = ownerGraph;
        x = point.x();
        y = point.y();
    }
}
