package com.ralrotro.layout.property;

import com.ralrotro.graph.TSNode;

import java.util.List;

/**
 * This is implemented by all layout constraints that have a list of nodes.
 */
public interface TSHasOneNodeListConstraint {
    /**
     * Gets the list from this layout constraint.
     *
     * @return The list from this layout constraint.
     */
    public List getList();

    /**
     * Allows this constraint to set its list of nodes.
     *
     * @param list The list to reference in this constraint
     */
    public void setList(List list);

    /**
     * An accessor method that allows the caller to add a node to the first list.
     *
     * @param node The node to be added to the first list.
     */
    public void addToList(TSNode node);

    /**
     * An accessor method that allows the caller to add a node to the first list.
     *
     * @param index The index at which to add this node.
     * @param node The node to be added to the first list.
     */
    public void addToList(int index, TSNode node);

    /**
     * An accessor method that allows the caller to remove a node from the list.
     *
     * @param node The node to be removed from the list.
     */
    public void remove(TSNode node);
}
