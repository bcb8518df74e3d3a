package com.ralrotro.layout.glt.property.hierarchical;

import com.ralrotro.graph.TSGraphObjectTable;
import com.ralrotro.jnilayout.TSDGraph;
import com.ralrotro.layout.glt.TSLayoutEngine;
import com.ralrotro.layout.glt.property.TSLayoutConstraintProperty;
import com.ralrotro.util.TSParser;
import com.ralrotro.util.TSTailorPropertyName;

import java.io.IOException;
import java.io.Writer;

/**
 * Class representing a discard all order constraints direct wrapper class.
 * TSH Discard All Order Constraints.
 * 
 *
 */
public final class TSDiscardAllOrderConstraints extends TSLayoutConstraintProperty {
	
	//////////////////////////////////////////////////////////////////////////////////////////////
	// Constants
	//////////////////////////////////////////////////////////////////////////////////////////////

	/**
	 * Name of this class
	 */
	private final static String DISCARD_ALL_ORDER_CONSTRAINTS_NAME = "hierarchical.discardAllOrderConstraints"; 
			
	//////////////////////////////////////////////////////////////////////////////////////////////
	// Construction
	//////////////////////////////////////////////////////////////////////////////////////////////
	
	/**
	 * Default constructor.
	 */
	public TSDiscardAllOrderConstraints() {
        super(new TSTailorPropertyName("layout.glt.hierarchical", DISCARD_ALL_ORDER_CONSTRAINTS_NAME));
	}	

	/**
	 * Overloaded constructor.
	 * @param	name	name of the property
	 */
	public TSDiscardAllOrderConstraints(String name) {
        super(new TSTailorPropertyName("layout.glt.hierarchical", DISCARD_ALL_ORDER_CONSTRAINTS_NAME));
        setName(name);
    }	
	
	//////////////////////////////////////////////////////////////////////////////////////////////
	// Implementation
	//////////////////////////////////////////////////////////////////////////////////////////////

	/**
	 * This method determines if the constraint is a valid constraint.
	 */
	public void computeIfValidConstraint() {
		setIsValid(true);
	}

	/**
	 * Method to generate the layout engine-specific construct according to the
	 * data present in this object.
	 * 
	 * @param	le	an instance of the layout engine.
	 */
	public void commit(TSLayoutEngine le) {
		TSDGraph dGraph = le.getDGraph();
		if(dGraph.hTailor() != null) {
			dGraph.hTailor().discardAllOrderConstraints();
		}
	}

	//////////////////////////////////////////////////////////////////////////////////////////////
	// IO Related
	//////////////////////////////////////////////////////////////////////////////////////////////
	
	/**
	 * Method to write attributes from this object to a file
	 * @param		table	The graph object table to write to
	 * @param		w		The writer to write to
	 */
	public void write(TSGraphObjectTable table, Writer w) throws IOException {
		StringBuffer buf = new StringBuffer(200);
		buf.append(getClass().getName()).append(":\n");
		buf.append("{\n");
		buf.append("}\n");
		w.write(buf.toString());
	}
	
	/**
	 * Method to read attributes from file to this object. Read is called after 
	 * a new instance is created.
	 * @param		table	The graph object table to read from
	 * @param		parser	The parser to read from
     */	 
	public void read(TSGraphObjectTable table, TSParser parser) throws IOException {
	}
    
}
