/*
 * Stand-in for the layout engine's path edge: one segment of an edge's route.
 */
package com.ralrotro.jnilayout;

public class TSPEdge extends TSGEdge {
    TSPEdge(TSNode source, TSNode target) {
        this.source = source;
        this.target = target;
    }
}
