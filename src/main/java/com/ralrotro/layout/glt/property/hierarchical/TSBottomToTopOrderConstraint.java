package com.ralrotro.layout.glt.property.hierarchical;

import com.ralrotro.graph.TSGraph;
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
 * Class representing a bottom to top order constraint; returns all information
 * to the input file. TSH Bottom To Top Order Constraint.
 *
 */
public final class TSBottomToTopOrderConstraint extends TSLayoutConstraintProperty
                                                  implements TSHasPriorityConstraint,
                                                             TSHasOneNodeListConstraint {
	
	//////////////////////////////////////////////////////////////////////////////////////////////
	// Constants
	//////////////////////////////////////////////////////////////////////////////////////////////

	/**
	 * Constant for the name of this class
	 */
	private static final String BOTTOM_TO_TOP_ORDER_CONSTRAINT_NAME = "hierarchical.bottomToTopOrderConstraint"; 
			
	//////////////////////////////////////////////////////////////////////////////////////////////
	// Fields
	//////////////////////////////////////////////////////////////////////////////////////////////

	/**
	 * This field holds a List of nodes of type TSNode
	 */
	private transient List nodes;
    
	/**
	 * This field holds a List of nodes ids of type TSNode
	 */
	private int[] nodeIds;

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
	public TSBottomToTopOrderConstraint() {
        this(new Vector(), 0);
	}	
	
    /**
     * Constructor.
     * @param	propertyName	Property name in input string.
     */
	public TSBottomToTopOrderConstraint(String propertyName) {
        this(propertyName, new Vector(), 0);
	}
    
	/**
	 * Overloaded constructor.
	 * @param	nodes			List of nodes of type TSNode
	 * @param	priority		The priority of the constraint
	 */
	public TSBottomToTopOrderConstraint(List nodes, int priority) {
        this(BOTTOM_TO_TOP_ORDER_CONSTRAINT_NAME, nodes, priority);
	}	

	/**
	 * Overloaded constructor.
	 * @param	propertyName	Property name in input string.
	 * @param	nodes			List of nodes of type TSNode
	 * @param	priority		The priority of the constraint
	 */
	public TSBottomToTopOrderConstraint(String propertyName, List nodes, int priority) {
        super(new TSTailorPropertyName("layout.glt.hierarchical", BOTTOM_TO_TOP_ORDER_CONSTRAINT_NAME));
		setName(propertyName);
		this.priority	= priority;
		this.nodes	= nodes;
        this.nodeIds    = getNodeIDs(nodes);
	}

	//////////////////////////////////////////////////////////////////////////////////////////////
	// Implementation
	//////////////////////////////////////////////////////////////////////////////////////////////

	/**
	 * Method to generate the layout engine-specific construct according to the
	 * data present in this object.
	 * 
	 * @param	le	an instance of the layout engine.
	 */
	public void commit(TSLayoutEngine le) {
		TSDGraph dGraph = le.getDGraph();

        TSDNodeDList dnodes = new TSDNodeDList();
        for (TSDNode node : (List<TSDNode>) getNodeListFromIDs(le, nodeIds)) {
            dnodes.appendNode(node);
        }
        
		if (dGraph.hTailor() != null) {
            super.info =dGraph.hTailor().addBottomToTopOrderConstraint(dnodes,                                                                    priority, null);
		}
        
        dnodes.discard();
	}
	
	/**
	 * This method determines if the constraint is a valid constraint.
	 */
	public void computeIfValidConstraint() {
		setIsValid((nodes.size() >= 2) && (isUnique(nodes)));
	}

	/**
	 * Basic get to retrieve the list.
	 * @return		instance responding to List interface that holds the list
	 */
	public List getList() {
		return nodes;
	}
	
	/**
	 * Basic set to set the list.
	 * @param		nodes			the list.
	 */
	public void setList(List nodes) {
		this.nodes = nodes;
	}
	
	/**
	 * Method to add a node to the list of nodes present in this constraint
	 * @param		node			node to be added
	 */
	public void addToList(TSNode node) {
		nodes.add(node);
	}
	
	/**
	 * Method to add a node to the list of nodes present in this constraint at the 
	 * specified index.
	 * @param 		position		position at which to add the node
	 * @param		node			node to be added
	 */
	public void addToList(int position, TSNode node) {
		nodes.add(position, node);
	}
	
	/**
	 * Method to remove a node from the list of nodes present in this constraint
	 * @param 		node			node whose corresponding instance is to be removed
	 */
	public void remove(TSNode node) {
		nodes.remove(node);
	}
    
    /**
     * Method to cache the graph objects by their IDs, for later use.
     */
    public void validateLists() {
        this.nodeIds = getNodeIDs(nodes);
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
        if (getOwner() != null && nodes == null) {
            nodes = new Vector();
            
            for (int i = 0; this.nodeIds[i] > -1; i++) {
                nodes.add(((TSGraph)getOwner()).nodes().get(this.nodeIds[i] - 1));
            }
        }
    }
    
	//////////////////////////////////////////////////////////////////////////////////////////////
	// Input / Output
	//////////////////////////////////////////////////////////////////////////////////////////////
	
	/**
	 * Method to write attributes from this object to a file
	 * @param		table			The graph object table to write to
	 * @param		w				The writer to write to
     */	
	public void write(TSGraphObjectTable table, Writer w) throws IOException {
		StringBuffer buffer = new StringBuffer();
        buffer.ensureCapacity(nodeIds.length + buffer.capacity());
		buffer.append(getClass().getName()).append(":\n");
		buffer.append("{\n");
		buffer.append("text: ").append(getName()).append("\n");
		buffer.append("priority: ").append(priority).append("\n");
		buffer.append("nodeList:\n");
		buffer.append("{\n");
		for(Iterator i = nodes.iterator(); i.hasNext(); ) {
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
		nodes = new Vector();
		parser.parseInputString("text");
		setName(parser.getText().trim());
		parser.parseInputString("priority");
		setPriority(parser.getInt());
		parser.parseInputString("nodeList");
		parser.parseOpenBracket();
		while(parser.getString().equals("node")) {
			int id	= parser.getInt();
			nodes.add(table.get(id));
		}
		parser.pushBack();
		parser.parseCloseBracket();
        
        validateLists();
	}
	
}
