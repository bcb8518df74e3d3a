package com.ralrotro.layout.property;

import com.ralrotro.graph.TSEdge;

import java.util.List;

/**
 * This class is to be implemented by all those layout constraints that
 * have one list consisting of edges as a part of that constraint.
 */
public interface TSHasOneEdgeListConstraint {
    /**
     * Returns the list of edges from the layout property.
     *
     * @return The list of edges from the layout property.
     */
    public List getList();

    /**
     * Allows the calling object to set the list of edges for the property.
     *
     * @param list The list of edges to be for the property.
     */
    public void setList(List list);

    /**
     * Allows the caller to add to one specific list.
     *
     * @param edge The edge to be added to one specific list.
     */
    public void addToList(TSEdge edge);

    /**
     * Allows the caller to add to one specific list.
     *
     * @param index The index in the list of where to add the this new edge.
     * @param edge The edge to be added to one specific list.
     */
    public void addToList(int index, TSEdge edge);

    /**
     * Allows the caller to remove the specified edge from the list.
     *
     * @param edge The edge to be removed from the list.
     */
    public void remove(TSEdge edge);
}
