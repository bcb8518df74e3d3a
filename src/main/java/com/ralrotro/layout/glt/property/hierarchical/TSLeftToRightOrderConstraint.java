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
import com.ralrotro.layout.property.TSHasOneNodeListConstraint;
import com.ralrotro.layout.property.TSHasPriorityConstraint;
import com.ralrotro.util.TSParser;
import com.ralrotro.util.TSTailorPropertyName;

import java.io.IOException;
import java.io.Writer;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * Layout constraint property that specifies a node cannot be located to the left
 * of another node.
 */
public final class TSLeftToRightOrderConstraint extends TSLayoutConstraintProperty implements TSHasPriorityConstraint, TSHasOneNodeListConstraint
{
    private final static String NAME = "hierarchical.leftToRightOrderConstraint"; //$NON-NLS-1$
    
    private int[] nodeIds;
    private transient List nodeList;
    private int priority;
    
    /**
     *  Creates an instance with an empty node list
     */
    public TSLeftToRightOrderConstraint()
    {
        this(new Vector(),0);
    }
    
    /**
     *  Creates an instance with the specified name
     * @param name name of the constraint
     */
    public TSLeftToRightOrderConstraint(String name)
    {
        this(name,new Vector(),0);
    }
    
    /**
     * Creates an instance with the specified node list and priority.
     * 
     * @param nodeList The node list
     * @param priority Indicates the priority of the constraint.
     *                       Constraints with a higher priority are satisfied first.
     */
    public TSLeftToRightOrderConstraint(List nodeList, int priority)
    {
        this(NAME, nodeList, priority);
    }
    
    /**
     * Creates an instance with the specified name, node list and priority.
     * 
     * @param name The name of the constraint.
     * @param nodeList The node list
     * @param priority Indicates the priority of the constraint.
     *                       Constraints with a higher priority are satisfied first.
     */
    public TSLeftToRightOrderConstraint(String name, List nodeList, int priority)
    {
        super(new TSTailorPropertyName("layout.glt.hierarchical", //$NON-NLS-1$
                NAME));
        this.priority = priority;
        setName(name);
        
        this.nodeList = nodeList;
        
        this.nodeIds = getNodeIDs(this.nodeList);
    }
    
    /**
     * Adds the native left to right order constraint to Tailor 
     */
    public void commit(TSLayoutEngine engine)
    {
        TSDGraph dGraph = engine.getDGraph();
        
        TSDNodeDList ndList = new TSDNodeDList();
        Iterator itr = getNodeListFromIDs(engine,this.nodeIds).iterator();
        while(itr.hasNext())
        {
            ndList.appendNode((TSDNode)itr.next());
        }
        
        if (dGraph.hTailor() != null)
        {
            info = dGraph.hTailor().addLeftToRightOrderConstraint(ndList, priority, null);
        }
        ndList.discard();
    }
    /**
     * Checks if the constraint is valid and stores the result.
     */
    public void computeIfValidConstraint() 
    {
        setIsValid(nodeList.size()>=2 && isUnique(nodeList));
    }
    
    /**
     * Gets the <code>list</code>.
     * 
     * @return The list.
     */
    public List getList()
    {
        return this.nodeList;
    }
    
    /**
     * Sets the <code>list</code>.
     * 
     * @param list The list.
     */
    public void setList(List list)
    {
        this.nodeList = list;
    }
    
    /**
     * Adds a node to the <code>list</code>.
     * 
     * @param object The object.
     */
    public void addToList(TSNode object)
    {
        nodeList.add(object);
    }
    
    /**
     * Adds a node to the <code>list</code> at the specified index
     * 
     * @param index Index in the list to insert the specified object
     * @param object Object to be inserted
     */
    public void addToList(int index, TSNode object)
    {
        nodeList.add(index,object);
    }
    
    /**
     * Removes a node from the <code>list</code>.
     * 
     * @param object The object.
     */
    public void remove(TSNode object)
    {
        nodeList.remove(object);
    }
    
    /**
     * Updates the stored node IDs from the <code>list</code>.
     */
    public void validateLists()
    {
        this.nodeIds = getNodeIDs(this.nodeList);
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
        if (getOwner() == null || nodeList != null )
        {
            return;
        }
        this.nodeList = new Vector();
        
        for(int i=0; nodeIds[i]>-1; i++)
        {
            this.nodeList.add(((TSGraph)getOwner()).nodes().get(nodeIds[i]-1));
        }
    }
    
    /**
     * Writes the node ids to the stream.
     * 
     * @param table the GraphObjectTable
     * @param stream the stream to which to write
     */
    public void write(TSGraphObjectTable table, Writer stream)
        throws IOException
    {
        StringBuffer buffer = new StringBuffer();
        buffer.ensureCapacity(nodeIds.length+buffer.capacity());
        
        buffer.append(getClass().getName()+":\n"); //$NON-NLS-1$
        buffer.append("{\n"); //$NON-NLS-1$
        
        buffer.append("text: "+this.getName()+"\n");  //$NON-NLS-1$//$NON-NLS-2$
        buffer.append("priority: "+this.priority+"\n"); //$NON-NLS-1$ //$NON-NLS-2$
        
        buffer.append("nodeList:\n");       //$NON-NLS-1$
        buffer.append("{\n"); //$NON-NLS-1$
        
        
        Iterator i = nodeList.iterator();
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
        buffer.append("}\n"); //$NON-NLS-1$
        stream.write(buffer.toString());
    }
    
    /**
     * Reads the constraint from the stream.
     * 
     * @param table the GraphObjectTable
     * @param parser the parser wrapping the input stream
     */
    public void read(TSGraphObjectTable table, TSParser parser)
        throws IOException
    {
        this.nodeList = new Vector();
        
        parser.parseInputString("text"); //$NON-NLS-1$
        this.setName(parser.getText().trim());
        
        parser.parseInputString("priority"); //$NON-NLS-1$
        this.setPriority(parser.getInt());
        
        parser.parseInputString("nodeList");       //$NON-NLS-1$
        parser.parseOpenBracket();
        
        int nodeID;
        
        while (parser.getString().equals("node")) //$NON-NLS-1$
        {
            nodeID = parser.getInt();
            nodeList.add(table.get(nodeID));
        }
        parser.pushBack();
        
        parser.parseCloseBracket();
        validateLists();
    }
}
