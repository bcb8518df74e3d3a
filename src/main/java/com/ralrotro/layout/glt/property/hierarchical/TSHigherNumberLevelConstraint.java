package com.ralrotro.layout.glt.property.hierarchical;

import com.ralrotro.graph.TSGraph;
import com.ralrotro.graph.TSGraphObject;
import com.ralrotro.graph.TSGraphObjectTable;
import com.ralrotro.graph.TSNode;
import com.ralrotro.jnilayout.TSDGraph;
import com.ralrotro.jnilayout.TSDNode;
import com.ralrotro.jnilayout.TSDNodeDList;
import com.ralrotro.layout.glt.TSLayoutEngine;
import com.ralrotro.layout.glt.property.TSLayoutConstraintProperty;
import com.ralrotro.layout.property.TSHasDistanceConstraint;
import com.ralrotro.layout.property.TSHasPriorityConstraint;
import com.ralrotro.layout.property.TSHasTwoNodeListsConstraint;
import com.ralrotro.util.TSParser;
import com.ralrotro.util.TSTailorPropertyName;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * Constraint that ensures that nodes in the second list of this constraint have higher level numbers than nodes
 * in the first list.
 *
 */
public final class TSHigherNumberLevelConstraint extends TSLayoutConstraintProperty implements TSHasPriorityConstraint, TSHasTwoNodeListsConstraint, TSHasDistanceConstraint
{
    private static final String NAME = "hierarchical.higherNumberLevelConstraint"; //$NON-NLS-1$

    int[] firstNodeIds;
    int[] secondNodeIds;
    
    transient List firstNodeList;
    transient List secondNodeList;
    
    int distance;
    int priority;

    /**
     * Creates a new TSHigherNumberLevelConstraint with empty node lists and the default values for the distance and priority.
     */
    public TSHigherNumberLevelConstraint()
    {
        this(new Vector(), new Vector(),0, 0);
    }

    /**
     * Creates a new TSHigherNumberLevelConstraint with a given name and empty node lists and the default values for the distance and priority.
     * @param name the name of the constraint.
     */
    public TSHigherNumberLevelConstraint(String name)
    {
        this(name, new Vector(), new Vector(), 0, 0);
    }

    /**
     * Creates a new TSHigherNumberLevelConstraint with the given properties.
     * @param firstNodeList the first list of nodes that has lower level numbers than the nodes in the second list.
     * @param secondNodeList the second list of nodes that has higher level numbers than the nodes in the first list.
     * @param priority the priority of this constraint.
     * @param distance the distance between the level of nodes in the first list and the level of nodes in the second list.
     */
    public TSHigherNumberLevelConstraint(List firstNodeList, List secondNodeList,
                                    int priority, int distance)
    {
        this(NAME, firstNodeList, secondNodeList, priority, distance);
    }

    /**
     * Creates a new TSHigherNumberLevelConstraint with the given name and properties.
     * @param name the name of the constraint.
     * @param firstNodeList the first list of nodes that has lower level numbers than the nodes in the second list.
     * @param secondNodeList the second list of nodes that has higher level numbers than the nodes in the first list.
     * @param priority the priority of this constraint.
     * @param distance the distance between the level of nodes in the first list and the level of nodes in the second list.
     */
    public TSHigherNumberLevelConstraint(String name, List firstNodeList, List secondNodeList,
                                    int priority, int distance)
    {
        super(new TSTailorPropertyName("layout.glt.hierarchical", //$NON-NLS-1$
                                    NAME));
        setName(name);
        this.priority = priority;
        this.distance = distance;
        this.firstNodeList = firstNodeList;
        this.secondNodeList = secondNodeList;

        this.firstNodeIds = getNodeIDs(this.firstNodeList);
        this.secondNodeIds = getNodeIDs(this.secondNodeList);
    }

    /**
     * Checks if both lists of nodes are valid and stores the result.
     */
    public void computeIfValidConstraint()
    {
        List concat = new ArrayList(firstNodeList);
        concat.addAll(secondNodeList);
        setIsValid( firstNodeList.size() >= 1 && secondNodeList.size() >= 1 && isUnique(concat));
    }

    /**
     * Creates the native constraint on the engine.
     *
     * @param engine the engine on which to create and set the constraint.
     */
    public void commit(TSLayoutEngine engine)
    {
        TSDGraph dGraph = engine.getDGraph();

        TSDNodeDList firstDList = new TSDNodeDList();
        Iterator itr = getNodeListFromIDs(engine,firstNodeIds).iterator();
        while(itr.hasNext())
        {
            firstDList.appendNode((TSDNode)itr.next());
        }
        TSDNodeDList secondDList = new TSDNodeDList();
        itr = getNodeListFromIDs(engine,secondNodeIds).iterator();
        while(itr.hasNext())
        {
            secondDList.appendNode((TSDNode)itr.next());
        }

        if (dGraph.hTailor() != null)
        {
            info = dGraph.hTailor().addHigherNumberLevelConstraint(firstDList,
                                            secondDList, priority, distance, null);
        }
        firstDList.discard();
        secondDList.discard();
    }

    /**
     * Sets the first list of nodes of this constraint.
     * @param list the first list of nodes to set.
     */
    public void setFirstList(List list)
    {
        this.firstNodeList = list;
    }

    /**
     * Sets the second list of nodes of this constraint.
     * @param list the second list of nodes to set.
     */
    public void setSecondList(List list)
    {
        this.secondNodeList = list;
    }

    /**
     * Gets the first list of nodes of this constraint.
     * @return the first list of nodes.
     */
    public List getFirstList()
    {
        return this.firstNodeList;
    }

    /**
     * Gets the second list of nodes of this constraint.
     * @return the second list of nodes.
     */
    public List getSecondList()
    {
        return this.secondNodeList;
    }

    /**
     * Adds a node to the first list of nodes.
     * @param object the node to add to the list.
     */
    public void addToFirstList(TSNode object)
    {
        firstNodeList.add(object);
    }

    /**
     * Adds a node to the first list of nodes at a given index.
     * @param index the index to add the node before.
     * @param object the node to add to the list.
     */
    public void addToFirstList(int index, TSNode object)
    {
        firstNodeList.add(index,object);
    }

    /**
     * Adds a node to the second list of nodes.
     * @param object the node to add to the list.
     */
    public void addToSecondList(TSNode object)
    {
        secondNodeList.add(object);
    }

    /**
     * Adds a node to the second list of nodes at a given index.
     * @param index the index to add the node before.
     * @param object the node to add to the list.
     */
    public void addToSecondList(int index, TSNode object)
    {
        secondNodeList.add(index,object);
    }

    /**
     * Removes a node from the first list of nodes.
     * @param object the node to remove from the list.
     */
    public void removeFromFirstList(TSNode object)
    {
        firstNodeList.remove(object);
    }

    /**
     * Removes a node from the second list of nodes.
     * @param object the node to remove from the list.
     */
    public void removeFromSecondList(TSNode object)
    {
        secondNodeList.remove(object);
    }

    /**
     * Updates the stored node IDs from the first and second lists.
     */
    public void validateLists()
    {
        this.firstNodeIds = getNodeIDs(this.firstNodeList);
        this.secondNodeIds = getNodeIDs(this.secondNodeList);
    }

    /**
     * Sets the priority of this constraint.
     * @param priority the priority to set.
     */
    public void setPriority(int priority)
    {
        this.priority = priority;
    }

    /**
     * Gets the priority of this constraint.
     * @return the priority of this constraint.
     */
    public int getPriority()
    {
        return this.priority;
    }

    /**
     * Sets the distance between nodes in the first list and the second list.
     * @param distance the distance to set.
     */
    public void setDistance(int distance)
    {
        this.distance = distance;
    }

    /**
     * Gets the distance between nodes in the first list and the second list.
     * @return the distance between nodes in the first list and the second list.
     */
    public int getDistance()
    {
        return this.distance;
    }

    /**
     * Restores the first and second node lists.
     *
     */
    public void restoreInputData()
    {
        if (getOwner() == null || firstNodeList != null || secondNodeList != null )
        {
            return;
        }
        this.firstNodeList = new Vector();
        this.secondNodeList = new Vector();

        for(int i=0; firstNodeIds[i]>-1; i++)
        {
            this.firstNodeList.add(((TSGraph)getOwner()).nodes().get(firstNodeIds[i]-1));
        }

        for(int i=0; secondNodeIds[i]>-1; i++)
        {
            this.secondNodeList.add(((TSGraph)getOwner()).nodes().get(secondNodeIds[i]-1));
        }
    }

    /**
     * Writes the first and second node lists.
     *
     * @param table  Graph object table which contains the information on the
     *               object being written to the stream.
     * @param stream The stream in which to store the object.
     *
     * @exception IOException Thrown if there is a problem writing to stream.
     */
    public void write(TSGraphObjectTable table, Writer stream)
        throws IOException
    {
        StringBuffer buffer = new StringBuffer();
        buffer.ensureCapacity(firstNodeIds.length+secondNodeIds.length+buffer.capacity());

        buffer.append(getClass().getName()+":\n"); //$NON-NLS-1$
        buffer.append("{\n"); //$NON-NLS-1$
        buffer.append("text: "+this.getName()+"\n");  //$NON-NLS-1$//$NON-NLS-2$
        buffer.append("priority: "+this.priority+"\n"); //$NON-NLS-1$ //$NON-NLS-2$
        buffer.append("distance: "+this.distance+"\n"); //$NON-NLS-1$ //$NON-NLS-2$

        buffer.append("firstList:\n"); //$NON-NLS-1$
        buffer.append("{\n"); //$NON-NLS-1$

        Iterator i = firstNodeList.iterator();
        TSGraphObject obj;
        while (i.hasNext())
        {
            obj = (TSNode)i.next();
            if (obj.isOwned() &&
                    (obj.getOwner() == this.getOwner() ||
                    obj.getOwner() == ((com.ralrotro.drawing.TSDGraph)this.getOwner()).hideGraph()))
            {
                buffer.append("node: "+table.getID(obj)+"\n");  //$NON-NLS-1$//$NON-NLS-2$
            }
        }
        buffer.append("}\n"); //$NON-NLS-1$

        buffer.append("secondList:\n"); //$NON-NLS-1$
        buffer.append("{\n"); //$NON-NLS-1$

        i = secondNodeList.iterator();
        while (i.hasNext())
        {
            obj = (TSNode)i.next();
            if (obj.isOwned() &&
                    (obj.getOwner() == this.getOwner() ||
                    obj.getOwner() == ((com.ralrotro.drawing.TSDGraph)this.getOwner()).hideGraph()))
            {
                buffer.append("node: "+table.getID(obj)+"\n");  //$NON-NLS-1$//$NON-NLS-2$
            }
        }
        buffer.append("}\n"); //$NON-NLS-1$

        buffer.append("}\n"); //$NON-NLS-1$
        stream.write(buffer.toString());
    }

    /**
     * Reads the first and second node lists.
     *
     * @param table  Graph object table which contains the information on the
     *               object being written to the stream.
     * @param parser A parser wrapping the stream in which the object is stored.
     *
     * @exception IOException Thrown if there is a problem reading from stream.
     */
    public void read(TSGraphObjectTable table, TSParser parser) throws IOException
    {
        firstNodeList = new Vector();
        secondNodeList = new Vector();

        parser.parseInputString("text");   //$NON-NLS-1$
        this.setName(parser.getText().trim());

        parser.parseInputString("priority"); //$NON-NLS-1$
        this.setPriority(parser.getInt());

        parser.parseInputString("distance"); //$NON-NLS-1$
        this.distance = parser.getInt();

        parser.parseInputString("firstList"); //$NON-NLS-1$
        parser.parseOpenBracket();

        int nodeID;

        while (parser.getString().equals("node")) //$NON-NLS-1$
        {
            nodeID = parser.getInt();
            firstNodeList.add(table.get(nodeID));
        }
        parser.pushBack();

        parser.parseCloseBracket();

        parser.parseInputString("secondList"); //$NON-NLS-1$
        parser.parseOpenBracket();

        while (parser.getString().equals("node")) //$NON-NLS-1$
        {
            nodeID = parser.getInt();
            secondNodeList.add(table.get(nodeID));
        }
        parser.pushBack();

        parser.parseCloseBracket();

        validateLists();
    }
}
