package com.ralrotro.layout.property;

/**
 * This is to be implemented by all those constraints that require access to
 * the priority field that this constraint uses.
 */
public interface TSHasPriorityConstraint {
    /**
     * Allows any property that implements this interface to set the priority
     * of this constraints.
     *
     * @param priority The new priority to set on the property.
     */
    public void setPriority(int priority);

    /**
     * Allows any property that implements this interface to get the priority
     * of this constraints.
     *
     * @return priority The priority of the property.
     */
    public int getPriority();
}
