package com.ralrotro.layout.glt.property.hierarchical;

import com.ralrotro.graph.TSGraph;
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
 * Class representing a group bottom to top order constraint; returns all information
 * to the input file.
 * TSH Groups Bottom To Top Order Constraint.
 *
 */
public final class TSGroupsBottomToTopOrderConstraint extends TSLayoutConstraintProperty
                                                 implements TSHasPriorityConstraint,
                                                            TSHasTwoNodeListsConstraint {
	
	//////////////////////////////////////////////////////////////////////////////////////////////
	// Constants
	//////////////////////////////////////////////////////////////////////////////////////////////

	/**
	 * Name of this class
	 */
	private static final String GROUPS_BOTTOM_TO_TOP_ORDER_CONSTRAINT_NAME = "hierarchical.groupsBottomToTopOrderConstraint"; 

	//////////////////////////////////////////////////////////////////////////////////////////////
	// Fields
	//////////////////////////////////////////////////////////////////////////////////////////////
     
	/**
	 * This field holds a List of nodes of type TSNode
	 */
	private transient List firstList;

	/**
	 * This field holds a List of nodes of type TSNode
	 */
	private transient List secondList;
	
	/**
	 * This field holds a List of nodes ids of type TSNode
	 */
	private int[] firstNodeIds;

	/**
	 * This field holds a List of nodes ids of type TSNode
	 */
	private int[] secondNodeIds;

	/**
	 * This field stores the priority of the constraint
	 */
	private int priority;

	//////////////////////////////////////////////////////////////////////////////////////////////
	// Construction
	//////////////////////////////////////////////////////////////////////////////////////////////

	/**
	 * Default constructor.
	 */
	public TSGroupsBottomToTopOrderConstraint() {
        this(new Vector(), new Vector(), 0);
	}
    
    /**
     * Alternate Constructor.
     * @param	propertyName	Name of the property in input file.
     */
	public TSGroupsBottomToTopOrderConstraint(String propertyName) {
        this(propertyName, new Vector(), new Vector(), 0);
	}
	
	/**
	 * Overloaded constructor.
	 * @param	firstList		A List of nodes of type TSNode, representing the first level
	 * @param	secondList		A List of nodes of type TSNode, representing the second level
	 * @param	priority		The priority of the constraint
	 */
	public TSGroupsBottomToTopOrderConstraint(List firstList, List secondList, int priority) {
        this(GROUPS_BOTTOM_TO_TOP_ORDER_CONSTRAINT_NAME, firstList, secondList, priority);
	}
                
	/**
	 * Overloaded constructor.
	 * @param	name			Name of the property in input file.
	 * @param	firstList		A List of nodes of type TSNode, representing the first level
	 * @param	secondList		A List of nodes of type TSNode, representing the second level
	 * @param	priority		The priority of the constraint
	 */
	public TSGroupsBottomToTopOrderConstraint(String name, 
            List firstList, List secondList, int priority) 
    {
        super(new TSTailorPropertyName("layout.glt.hierarchical", GROUPS_BOTTOM_TO_TOP_ORDER_CONSTRAINT_NAME));
		setName(name);
		this.priority	= priority;
		this.firstList	= firstList;
		this.secondList = secondList;
        this.firstNodeIds=getNodeIDs(this.firstList);
        this.secondNodeIds = getNodeIDs(this.secondList);
	}

	//////////////////////////////////////////////////////////////////////////////////////////////
	// Implementation
	//////////////////////////////////////////////////////////////////////////////////////////////

	/**
	 * This method determines if the constraint is a valid constraint.
	 */
	public void computeIfValidConstraint() {
        List list = new ArrayList(firstList);
        list.addAll(secondList);
		setIsValid((firstList.size() >= 1) && (secondList.size() >= 1) && isUnique(list));
	}

	/**
	 * Method to generate the layout engine-specific construct according to the
	 * data present in this object.
	 * 
	 * @param	le	an instance of the layout engine.
	 */
	public void commit(TSLayoutEngine le) {
		TSDGraph dGraph = le.getDGraph();

		TSDNodeDList firstDList = new TSDNodeDList();
        for (TSDNode node : (List<TSDNode>) getNodeListFromIDs(le, firstNodeIds)) {
			firstDList.appendNode(node);
		}
		TSDNodeDList secondDList = new TSDNodeDList();
        for (TSDNode node : (List<TSDNode>) getNodeListFromIDs(le, secondNodeIds)) {
			secondDList.appendNode(node);
		}
        if (dGraph.hTailor() != null) {
            super.info = dGraph.hTailor().addGroupsBottomToTopOrderConstraint(
                firstDList, secondDList, priority, null);
        }
        firstDList.discard();
		secondDList.discard();	
    }
	
	/**
	 * Method to set the list												
	 * @param 		firstList		a firstList of type List to be set									
	 */
	public void setFirstList(List firstList) {
		this.firstList = firstList;
	}
	
	/**
	 * Method to set the list												
	 * @param		secondList		a secondList of type List to be set									
	 */
	public void setSecondList(List secondList) {
		this.secondList = secondList;
	}
	
	/**
	 * Method to get the first list												
	 * @return		the first list					
	 */
	public List getFirstList() {
		return firstList;
	}

	/**
	 * Method to get the second list												
	 * @return		the second list					
	 */
	public List getSecondList() {
		return secondList;
	}
	
	/**
	 * Method to add a node to the list												
	 * @param		node			the node to be added to the firstList									
	 */
	public void addToFirstList(TSNode node) {
		firstList.add(node);
	}

	/**
	 * Method to add a node to the list												
	 * @param 		position		at which the node is to be added							
	 * @param		node			the node to be added to the firstList									
	 */
	public void addToFirstList(int position, TSNode node) {
		firstList.add(position, node);
	}
	
	/**
	 * Method to add a node to the list												
	 * @param		node			the node to be added to the secondList									
	 */
	public void addToSecondList(TSNode node) {
		secondList.add(node);
	}

	/**
	 * Method to add a node to the list												
	 * @param 		position		at which the node is to be added							
	 * @param		node			the node to be added to the secondList									
	 */
	public void addToSecondList(int position, TSNode node) {
		secondList.add(position, node);
	}
	
	/**
	 * Method to remove a node from the list 												
	 * @param		node			the node to be removed									
	 */
	public void removeFromFirstList(TSNode node) {
		firstList.remove(node);
	}
	
	/**
	 * Method to remove a node from the list								
	 * @param		node			the node to be removed									
	 */
	public void removeFromSecondList(TSNode node) {
		secondList.remove(node);
	}
    
    /**
     * Method to cache the graph objects by their IDs, for later use.
     */
    public void validateLists() {
        firstNodeIds=getNodeIDs(firstList);
        secondNodeIds = getNodeIDs(secondList);
    }
	
	/**
	 * Method to set the priority of this constraint.
	 * @param		priority		priority to be set
	 */
	public void setPriority(int priority) {
		this.priority = priority;
	}

	/**
	 * Method to retrieve the priority value of this constraint
	 * @return		The priority value of this constraint
	 */
	public int getPriority() {
		return priority;
	}
    
    /**
     * This method restores the lists based on the cached IDs.
     */
    public void restoreInputData() {
        if (getOwner() != null && firstList == null && secondList == null) {
            firstList = new Vector();
            secondList = new Vector();
            
            for (int i = 0; this.firstNodeIds[i] > -1; i++) {
                firstList.add(((TSGraph)getOwner()).nodes().get(firstNodeIds[i] - 1));
            }
                
            for (int i = 0; this.secondNodeIds[i] > -1; i++) {
                secondList.add(((TSGraph)getOwner()).nodes().get(secondNodeIds[i] - 1));
            }
        }
    }
    
	//////////////////////////////////////////////////////////////////////////////////////////////
	// IO Related
	//////////////////////////////////////////////////////////////////////////////////////////////
	
	/**
	 * Method to write attributes from this object to a file
	 * @param		table			The graph object table to write to
	 * @param		w				The writer to write to
     */	
	public void write(TSGraphObjectTable table, Writer w) throws IOException {
		StringBuffer buffer = new StringBuffer();
        buffer.ensureCapacity(firstNodeIds.length + secondNodeIds.length + buffer.capacity());
		buffer.append(getClass().getName()).append(":\n");
		buffer.append("{\n");
		buffer.append("text: ").append(getName()).append("\n");
		buffer.append("priority: ").append(priority).append("\n");
		buffer.append("firstList:\n");
		buffer.append("{\n");
		for(Iterator i = firstList.iterator(); i.hasNext(); ) {
			TSNode node = (TSNode)i.next();
            
            if (!node.isOwned() || (node.getOwner() != getOwner() && 
                node.getOwner() != ((com.ralrotro.drawing.TSDGraph)getOwner()).hideGraph())) 
            {
                continue;    
            }
            
			int id = table.getID(node);
                
			buffer.append("node: ").append(id).append("\n");
		}
		buffer.append("}\n");
		buffer.append("secondList:\n");
		buffer.append("{\n");
		for(Iterator i = secondList.iterator(); i.hasNext(); ) {
			TSNode node = (TSNode)i.next();
            
            if (!node.isOwned() || (node.getOwner() != getOwner() && 
                node.getOwner() != ((com.ralrotro.drawing.TSDGraph)getOwner()).hideGraph())) 
            {
                continue;    
            }
                
			int id = table.getID(node);
			buffer.append("node: ").append(id).append("\n");
		}
		buffer.append("}\n");
		buffer.append("}\n");		
		w.write(buffer.toString());
	}
	
	/**
	 * Method to read attributes from file to this object. Read is called after 
	 * a new instance is created.
	 * @param		table			The graph object table to read from
	 * @param		parser			The parser to read from 
     */	 
	public void read(TSGraphObjectTable table, TSParser parser) throws IOException {
		firstList = new Vector();
		secondList = new Vector();
		parser.parseInputString("text");
		setName(parser.getText().trim());
		parser.parseInputString("priority");
		setPriority(parser.getInt());
		parser.parseInputString("firstList");
		parser.parseOpenBracket();
		while(parser.getString().equals("node")) {
			int id	= parser.getInt();
			firstList.add(table.get(id));
		}
		parser.pushBack();
		parser.parseCloseBracket();
		parser.parseInputString("secondList");
		parser.parseOpenBracket();
		while(parser.getString().equals("node")) {
			int id	= parser.getInt();
			secondList.add(table.get(id));
		}
		parser.pushBack();
		parser.parseCloseBracket();
        
        validateLists();
	}
}
