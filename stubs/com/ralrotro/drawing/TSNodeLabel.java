/*
 * Stand-in for the graph library's node label.
 */
package com.ralrotro.drawing;

public class TSNodeLabel extends TSLabel {
    TSNodeLabel(TSDNode owner, String text) {
        super(owner, text, owner.getLocalCenterX(), owner.getLocalCenterY());
    }
}
