package com.ralrotro.layout.property;

import com.ralrotro.graph.TSNode;

import java.util.List;

/**
 * This class is inherited by all layout constraints that have two lists of
 * nodes associated with it.
 */
public interface TSHasTwoNodeListsConstraint {
    /**
     * Method to set the first list.
     *
     * @param source To set as the first list.
     */
    public void setFirstList(List source);

    /**
     * Method to set the second list of nodes.
     *
     * @param source The list to be set as the second list of nodes.
     */
    public void setSecondList(List source);

    /**
     * Gets the first list.
     *
     * @return The first list.
     */
    public List getFirstList();

    /**
     * Gets the second list.
     *
     * @return The second list.
     */
    public List getSecondList();

    /**
     * Allows the caller to add to one specific list.
     *
     * @param node The node to be added to one specific list.
     */
    public void addToFirstList(TSNode node);

    /**
     * Allows the caller to add to one specific list.
     *
     * @param index The index at which the caller wants to position this node.
     * @param node The node to be added to one specific list.
     */
    public void addToFirstList(int index, TSNode node);

    /**
     * Allows the caller to add to one specific list.
     *
     * @param node The node to be added to one specific list.
     */
    public void addToSecondList(TSNode node);

    /**
     * Allows the caller to add to one specific list.
     *
     * @param index The index at which the caller wants to position this node.
     * @param node The node to be added to one specific list.
     */
    public void addToSecondList(int index, TSNode node);

    /**
     * Allows the caller to remove the specified node.
     *
     * @param node The node to be removed from the list.
     */
    public void removeFromFirstList(TSNode node);

    /**
     * Allows the caller to remove the specified node.
     *
     * @param node The node to be removed from the list.
     */
    public void removeFromSecondList(TSNode node);
}
