package com.ralrotro.layout.property;

/**
 * This is to be implemented by all those constraints that require access to
 * the level field that this constraint uses.
 */
public interface TSHasLevelConstraint {
    /**
     * Allows any property that implements this interface to get the level
     * of this constraints.
     *
     * @return level The level of the property.
     */
    public int getLevel();

    /**
     * Allows any property that implements this interface to set the level
     * of this constraints.
     *
     * @param level The new level to set on the property.
     */
    public void setLevel(int level);

    /**
     * Returns a boolean describing whether this object is ignored by the layout
     * when a vertex crossing algorithm constraint is applied.
     *
     * @return  Value describing whether this constraint is valid on the specified
     * object.
     */
    public boolean isLevelIgnored();
}
