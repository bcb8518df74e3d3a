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
 * Layout constraint property that specifies a group of nodes cannot be located
 * to the left of another group of nodes.
 */
public final class TSGroupsLeftToRightOrderConstraint extends TSLayoutConstraintProperty implements TSHasPriorityConstraint, TSHasTwoNodeListsConstraint
{
    private static final String NAME = "hierarchical.groupsLeftToRightOrderConstraint"; //$NON-NLS-1$
    
    private int[] firstNodeIds;
    private int[] secondNodeIds;
    private transient List firstNodeList;
    private transient List secondNodeList;
    private int priority;
    
    /**
     *  Creates an instance with empty lists 
     */
    public TSGroupsLeftToRightOrderConstraint()
    {
        this(new Vector(),new Vector(),0);
    }
    
    /**
     *  Creates an instance with the specified name
     * @param name name of the constraint
     */
    public TSGroupsLeftToRightOrderConstraint(String name)
    {
        this(name, new Vector(),new Vector(),0);
    }
    
    /**
     * Creates an instance with the specified node lists and priority.
     * 
     * @param firstNodeList  The first node list.
     * @param secondNodeList The second node list.
     * @param priority       Indicates the priority of the constraint.
     *                       Constraints with a higher priority are satisfied first.
     */
    public TSGroupsLeftToRightOrderConstraint(List firstNodeList, List secondNodeList, int priority)
    {
        this(NAME,firstNodeList, secondNodeList, priority);
    }
    
    /**
     * Creates an instance with the specified name, node lists  and priority.
     * 
     * @param name           The name of the constraint.
     * @param firstNodeList  The first node list.
     * @param secondNodeList The second node list.
     * @param priority       Indicates the priority of the constraint.
     *                       Constraints with a higher priority are satisfied first.
     */
    public TSGroupsLeftToRightOrderConstraint(String name, List firstNodeList, List secondNodeList, int priority)
    {
        super(new TSTailorPropertyName("layout.glt.hierarchical", //$NON-NLS-1$
                NAME));
        this.priority = priority;
        setName(name);
        
        this.firstNodeList = firstNodeList;
        this.secondNodeList = secondNodeList;
        
        this.firstNodeIds = getNodeIDs(this.firstNodeList);
        this.secondNodeIds = getNodeIDs(this.secondNodeList);
    }
    
    /**
     * Checks if the constraint is valid and stores the result.
     */
    public void computeIfValidConstraint() 
    {
        List concat = new ArrayList(firstNodeList);
        concat.addAll(secondNodeList);
        setIsValid( firstNodeList.size() >= 1 && secondNodeList.size() >= 1 && isUnique(concat));
    }
    
    /**
     * Adds the native groups left to right order constraint to Tailor 
     */
    public void commit(TSLayoutEngine engine)
    {
        TSDGraph dGraph = engine.getDGraph();
        
        TSDNodeDList firstDList = new TSDNodeDList();
        Iterator itr = getNodeListFromIDs(engine,this.firstNodeIds).iterator();
        while(itr.hasNext())
        {
            firstDList.appendNode((TSDNode)itr.next());
        }
        TSDNodeDList secondDList = new TSDNodeDList();
        itr = getNodeListFromIDs(engine,this.secondNodeIds).iterator();
        while(itr.hasNext())
        {
            secondDList.appendNode((TSDNode)itr.next());
        }
        
        if (dGraph.hTailor() != null)
        {
            info = dGraph.hTailor().addGroupsLeftToRightOrderConstraint(firstDList, secondDList, priority, null);
        }
        firstDList.discard();
        secondDList.discard();
    }
    
    /**
     * Sets the <code>firstList</code>.
     * 
     * @param list The list.
     */
    public void setFirstList(List list)
    {
        this.firstNodeList = list;
    }
    
    /**
     * Sets the <code>secondList</code>.
     * 
     * @param list The list.
     */
    public void setSecondList(List list)
    {
        this.secondNodeList = list;
    }
    
    /**
     * Returns the firstList
     * 
     * @return the first list
     */
    public List getFirstList()
    {
        return this.firstNodeList;
    }

    /**
     * Returns the second list
     * 
     * @return the second list
     */
    public List getSecondList()
    {
        return this.secondNodeList;
    }
    
    /**
     * Adds a node to the <code>firstList</code>.
     * 
     * @param object The object.
     */
    public void addToFirstList(TSNode object)
    {
        firstNodeList.add(object);
    }
    
    /**
     * Adds a node to the <code>firstList</code> at the specified index
     * 
     * @param index Index in the list to insert the specified object
     * @param object Object to be inserted
     */
    public void addToFirstList(int index, TSNode object)
    {
        firstNodeList.add(index,object);
    }
    
    /**
     * Adds a node to the <code>secondList</code>.
     * 
     * @param object The object.
     */
    public void addToSecondList(TSNode object)
    {
        secondNodeList.add(object);
    }
    
    /**
     * Adds a node to the <code>secondList</code> at the specified index
     * 
     * @param index Index in the list to insert the specified object
     * @param object Object to be inserted
     */
    public void addToSecondList(int index, TSNode object)
    {
        secondNodeList.add(index,object);
    }
    
    /**
     * Removes a node from the <code>firstList</code>.
     * 
     * @param object The object.
     */
    public void removeFromFirstList(TSNode object)
    {
        firstNodeList.remove(object);
    }
    
    /**
     * Removes a node from the <code>secondList</code>.
     * 
     * @param object The object.
     */
    public void removeFromSecondList(TSNode object)
    {
        secondNodeList.remove(object);
    }
    
    /**
     * Updates the stored node IDs from the <code>firstList</code> and
     * <code>secondList</code>.
     */
    public void validateLists()
    {
        this.firstNodeIds = getNodeIDs(this.firstNodeList);
        this.secondNodeIds = getNodeIDs(this.secondNodeList);
    }
    
    /**
     * Sets the priority
     * 
     * @param priority the value to be set
     */
    public void setPriority(int priority)
    {
        this.priority = priority;
    }
    
    /**
     * Gets the priority
     * @return the priority
     */
    public int getPriority()
    {
        return this.priority;
    }
    
    /**
     * Restores the node list entries if they are null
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
     * Writes the node ids to the stream.
     * 
     * @param table Graph object table which contains the information on the
     *              object being written to the stream.
     * @param stream Stream in which to store the object.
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
                buffer.append("node: "+table.getID(obj)+"\n"); //$NON-NLS-1$ //$NON-NLS-2$   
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
                buffer.append("node: "+table.getID(obj)+"\n"); //$NON-NLS-1$ //$NON-NLS-2$
            } 
        }
        buffer.append("}\n"); //$NON-NLS-1$
        
        buffer.append("}\n"); //$NON-NLS-1$
        stream.write(buffer.toString());
    }
    
    /**
     * Reads the constraint from the stream.
     * 
     * @param table Graph object table which contains the information on the
     *              object being written to the stream.
     * @param parser A parser wrapping the stream in which the object is stored.
     * @exception IOException Thrown if there is a problem reading from stream.
     */
    public void read(TSGraphObjectTable table, TSParser parser) throws IOException
    {
        firstNodeList = new Vector();
        secondNodeList = new Vector();
        
        parser.parseInputString("text"); //$NON-NLS-1$
        this.setName(parser.getText().trim());
        
        parser.parseInputString("priority"); //$NON-NLS-1$
        this.setPriority(parser.getInt());
        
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
