/*
 * Stand-in for the graph library's graph tailor: the margins of a graph and, for a nested
 * graph, the spacing of the nested view inside its parent node.
 */
package com.ralrotro.drawing;

import java.io.Serializable;

public class TSGraphTailor implements Serializable {
    private double topNestedViewProportional, bottomNestedViewProportional;
    private double rightNestedViewProportional, leftNestedViewProportional;
    private double topNestedViewConstant = 10, bottomNestedViewConstant = 10;
    private double rightNestedViewConstant = 10, leftNestedViewConstant = 10;
    private double topProportionalMargin, bottomProportionalMargin;
    private double rightProportionalMargin, leftProportionalMargin;
    private double topConstantMargin = 10, bottomConstantMargin = 10;
    private double rightConstantMargin = 10, leftConstantMargin = 10;
    private double originalTopConstantMargin = 10, originalBottomConstantMargin = 10;
    private double originalRightConstantMargin = 10, originalLeftConstantMargin = 10;

    public double getTopNestedViewProportional() {
        return topNestedViewProportional;
    }

    public double getTopNestedViewConstant() {
        return topNestedViewConstant;
    }

    public double getBottomNestedViewProportional() {
        return bottomNestedViewProportional;
    }

    public double getBottomNestedViewConstant() {
        return bottomNestedViewConstant;
    }

    public double getRightNestedViewProportional() {
        return rightNestedViewProportional;
    }

    public double getRightNestedViewConstant() {
        return rightNestedViewConstant;
    }

    public double getLeftNestedViewProportional() {
        return leftNestedViewProportional;
    }

    public double getLeftNestedViewConstant() {
        return leftNestedViewConstant;
    }

    public double getTopProportionalMargin() {
        return topProportionalMargin;
    }

    public double getBottomProportionalMargin() {
        return bottomProportionalMargin;
    }

    public double getRightProportionalMargin() {
        return rightProportionalMargin;
    }

    public double getLeftProportionalMargin() {
        return leftProportionalMargin;
    }

    public double getOriginalTopConstantMargin() {
        return originalTopConstantMargin;
    }

    public double getOriginalBottomConstantMargin() {
        return originalBottomConstantMargin;
    }

    public double getOriginalRightConstantMargin() {
        return originalRightConstantMargin;
    }

    public double getOriginalLeftConstantMargin() {
        return originalLeftConstantMargin;
    }

    public double getTopConstantMargin() {
        return topConstantMargin;
    }

    public double getLeftConstantMargin() {
        return leftConstantMargin;
    }

    public void setLeftConstantMargin(double value) {
        leftConstantMargin = value;
    }

    public void setRightConstantMargin(double value) {
        rightConstantMargin = value;
    }

    public void setTopConstantMargin(double value) {
        topConstantMargin = value;
    }

    public void setBottomConstantMargin(double value) {
        bottomConstantMargin = value;
    }

    public void setOriginalTopConstantMargin(double value) {
        originalTopConstantMargin = value;
    }

    public void setOriginalBottomConstantMargin(double value) {
        originalBottomConstantMargin = value;
    }

    public void setOriginalRightConstantMargin(double value) {
        originalRightConstantMargin = value;
    }

    public void setOriginalLeftConstantMargin(double value) {
        originalLeftConstantMargin = value;
    }
}
