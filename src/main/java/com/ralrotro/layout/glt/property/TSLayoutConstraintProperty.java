package com.ralrotro.layout.glt.property;

import com.ralrotro.drawing.TSDGraph;
import com.ralrotro.graph.TSEdge;
import com.ralrotro.graph.TSGraphObject;
import com.ralrotro.graph.TSNode;
import com.ralrotro.jnilayout.TSGraph;
import com.ralrotro.layout.glt.TSLayoutEngine;
import com.ralrotro.layout.property.TSBaseLayoutConstraintProperty;
import com.ralrotro.util.TSTailorPropertyName;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * This is a property that holds constraints.
 * Sub-classes implement the specific constraints and how they
 * are committed to the layout engine.
 */
public abstract class TSLayoutConstraintProperty extends TSBaseLayoutConstraintProperty 
{

	
	public transient Object info = null;


	/**
	 * Constructs a constraint property with the given name.
	 * @param name The name of the constraint, as defined in the propertyName file.
	 */
	public TSLayoutConstraintProperty(TSTailorPropertyName name)
	{
		super(name);
	}
	

	/**
	 * Commit this constraint to the engine.
	 * @param e The engine.
	 */
	public abstract void commit(TSLayoutEngine e);
		

	/**
	 * Given a list of nodes, this will convert it to an array of IDs so that it can
	 * be committed to the layout engine.
	 * @param nodes A list of nodes that will be converted to IDs
	 * @return The node IDs
	 */
	protected int[] getNodeIDs(List nodes)
	{
		int[] nodeIDs = new int[1];
		int ctr = 0;
		if ( nodes != null )
		{
			Iterator nodesIterator = nodes.iterator();
			nodeIDs = new int[nodes.size() + 1];

			List ownerNodes = null;
            if (getOwner() != null) 
                ownerNodes = ((TSDGraph)getOwner()).nodes();
			
				while( nodesIterator.hasNext() )
				{
					TSNode n = (TSNode)nodesIterator.next();
					if (n.isOwned() && n.getOwner() == getOwner())
						nodeIDs[ctr++] = ownerNodes.indexOf(n) + 1;
				}
		}
		nodeIDs[ctr] = -1;
		return nodeIDs;
	}


	/**
	 * Given a list of edges this will convert it to an array of IDs so that it can
	 * be committed to the layout engine.
	 * @param edges A list of edges that will be converted to IDs
	 * @return The edge IDs
	 */
	protected int[] getEdgeIDs(List edges)
	{
		int[] edgeIDs = new int[1];
		int ctr = 0;

		if ( edges != null )
		{
			Iterator edgesIterator = edges.iterator();
			edgeIDs = new int[edges.size() + 1];

			List ownerEdges = null;
            if (getOwner() != null) 
                ownerEdges = ((TSDGraph)getOwner()).edges();

			while( edgesIterator.hasNext() )
			{
				TSEdge e = (TSEdge)edgesIterator.next();
				if (e.isOwned() && e.isConnected() && e.getOwner() == getOwner())
					edgeIDs[ctr++] = ownerEdges.indexOf(e) + 1;
			}
		}
		edgeIDs[ctr] = -1;
		return edgeIDs;
	}
	
	
	/**
	 * Given a list of IDs, this will try to convert it to an array of nodes.
	 * @param nodeIDs The list of ID to be converted to a list of nodes.
	 * @param engine
	 *            The current layout engine.
	 * @return A list of nodes
	 */
	protected List getNodeListFromIDs(TSLayoutEngine engine, int[] nodeIDs)
	{
		TSGraph subgraph = engine.getGraph();
		List list = new Vector();
		
		int i = 0;
		
		while( nodeIDs[i] > -1 )
		{
			list.add(subgraph.nodeList().nodeInPosition(nodeIDs[i]));
			i++;
		}
		
		return list;
	}


	/**
	 * Given a list of IDs, this will try to convert it to an array of edges.
	 * @param edgeIDs The list of IDs to be converted to a list of edges.
     * @param engine
     *            The current layout engine.
	 * @return A list of edges.
	 */
	protected List getEdgeListFromIDs(TSLayoutEngine engine, int[] edgeIDs)
	{
		TSGraph subgraph = engine.getGraph();
		List list = new Vector();

		int i = 0;

		while( edgeIDs[i] > -1 )
		{
			list.add(subgraph.edgeList().edgeInPosition(edgeIDs[i]));
			i++;
		}

		return list;
	}

	
	/**
	 * Overridden to restore the input data after the owner is set.
	 * @param owner The owner of this property.
	 */
	public void setOwner(TSGraphObject owner)
	{
		super.setOwner(owner);
		restoreInputData();
	}


	/**
	 * Restore data from the input values.
	 */
	public void restoreInputData()
	{
	}
	
	
	/**
	 * Removes a node from the constraint.
	 * @param n The node to be removed.
	 */
	public void remove(TSNode n)
	{
	}
	

	/**
	 * Removes an edge from the constraint.
	 * @param e The edge to be removed.
	 */
	public void remove(TSEdge e)
	{
	}

	private static int idCounter = 1;
	
	/**
	 * Returns a unique ID number, increments this number every time it is called.
	 * @return An incremental integer that is used to provide unique IDs.
	 */
	public static int nextID()
	{
		return idCounter++;
	}	
}
