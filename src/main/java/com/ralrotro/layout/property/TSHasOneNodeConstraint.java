package com.ralrotro.layout.property;

import com.ralrotro.drawing.TSDNode;

/**
 * This is implemented by all layout constraints that have only have one node
 * associated with it.
 */
public interface TSHasOneNodeConstraint {
    /**
     * Query the node from the property that implements this interface.
     *
     * @return The node that corresponds to this property.
     */
    public TSDNode getNode();

    /**
     * Sets the node to the specified node.
     *
     * @param node The node to be associated with this constraint.
     */
    public void setNode(TSDNode node);
}
