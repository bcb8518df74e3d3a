/*
 * Stand-in for the graph library's connector: the point of a node where edges attach, as
 * an offset from the node's centre, proportional to its size plus a constant.
 */
package com.ralrotro.drawing;

import com.ralrotro.graph.TSNode;

import java.util.ArrayList;
import java.util.List;

public class TSConnector extends TSNode {
    private boolean specified;
    private boolean movable = true;
    private double proportionalXOffset, proportionalYOffset;
    private double constantXOffset, constantYOffset;

    TSConnector(TSDNode owner, boolean specified) {
        this.owner = owner;
        this.specified = specified;
    }

    List edges() {
        return new ArrayList(attachedEdges);
    }

    public boolean isSpecified() {
        return specified;
    }

    public void setSpecified(boolean specified) {
        this.specified = specified;
    }

    public boolean isMovable() {
        return movable;
    }

    public double getProportionalXOffset() {
        return proportionalXOffset;
    }

    public double getProportionalYOffset() {
        return proportionalYOffset;
    }

    public double getLocalConstantXOffset() {
        return constantXOffset;
    }

    public double getLocalConstantYOffset() {
        return constantYOffset;
    }

    public void setProportionalXOffset(double offset) {
        proportionalXOffset = offset;
    }

    public void setProportionalYOffset(double offset) {
        proportionalYOffset = offset;
    }

    public void setLocalConstantXOffset(double offset) {
        constantXOffset = offset;
    }

    public void setLocalConstantYOffset(double offset) {
        constantYOffset = offset;
    }
}
