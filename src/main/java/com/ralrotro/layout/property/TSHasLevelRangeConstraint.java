package com.ralrotro.layout.property;

/**
 * This is to be implemented by all those constraints that require access to
 * the level range field that this constraint uses.
 */
public interface TSHasLevelRangeConstraint {
    /**
     * Allows any property that implements this interface to get the level
     * range of this constraints.
     *
     * @return level The level range of the property.
     */
    public int getLevelRange();

    /**
     * Allows any property that implements this interface to set the level range
     * of this constraints.
     *
     * @param levelRange The new level range to set on the property.
     */
    public void setLevelRange(int levelRange);
}
