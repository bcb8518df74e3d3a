package com.ralrotro.layout.property;

/**
 * This is to be implemented by all those constraints that require access to
 * the distance field that this constraint uses.
 */
public interface TSHasDistanceConstraint {
    /**
     * Allows any property that implements this interface to set the distance
     * of this constraints.
     *
     * @param distance The new distance to set on the property.
     */
    public void setDistance(int distance);

    /**
     * Allows any property that implements this interface to get the distance
     * of this constraints.
     *
     * @return distance The distance of the property.
     */
    public int getDistance();
}
