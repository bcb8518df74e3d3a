/*
 * A node-level property that tells the hierarchical tailor to drop all order constraints on one
 * node. The transient node field and its one-element nodeIds array are set together by the node
 * constructors and by read. commit turns nodeIds back into an engine node and calls
 * discardOrderConstraints. Serialization keeps only the node's table ID, and restoreInputData uses
 * the owner when node is null.
 */
package com.ralrotro.layout.glt.property.hierarchical.node;

import com.ralrotro.drawing.TSDNode;
import com.ralrotro.graph.TSGraphObjectTable;
import com.ralrotro.jnilayout.TSDGraph;
import com.ralrotro.jnilayout.TSDNodeDList;
import com.ralrotro.layout.glt.TSLayoutEngine;
import com.ralrotro.layout.glt.property.TSLayoutConstraintProperty;
import com.ralrotro.util.TSParser;
import com.ralrotro.util.TSTailorPropertyName;

import java.io.Writer;
import java.util.List;
import java.util.Vector;

/**
 *  The TSDiscardOrderConstraints class is used to instruct the hierarchical layout
 *  to discard all 'order constraints' for a given node. This property can be
 *  used only on a node or a group.
 */
public final class TSDiscardOrderConstraints extends TSLayoutConstraintProperty {

    /**
     *  Default name for this property.
     */
    private static final String DEFAULT_NAME = "hierarchical.node.discardOrderConstraints";

    /**
     *  The index of the nodes whose order constraints will be discarded.
     */
    int[] nodeIds;
    /**
     *  A temporary node whose order constraints will be discarded.
     */
    transient TSDNode node;


    /**
     *  Default constructor.
     */
    public TSDiscardOrderConstraints() {
        // Node and nodeIds stay unset until read or a node constructor supplies them.
        super(new TSTailorPropertyName("layout.glt.hierarchical", DEFAULT_NAME));
    }


    /**
     *  Creates an instance with the specified name.
     *
     *  @param  name  the name of this property.
     */
    public TSDiscardOrderConstraints(String name) {
        // Sets only the instance name; node and nodeIds remain unset.
        super(new TSTailorPropertyName("layout.glt.hierarchical", DEFAULT_NAME));
        this.setName(name);
    }


    /**
     *  Creates an instance of this property with the specified node.
     *
     *  @param  n  The node whose 'order constraints' need to be removed.
     *             The node is of type {@code TSDNode}.
     */
    public TSDiscardOrderConstraints(TSDNode n) {
        // The instance name defaults to DEFAULT_NAME.
        this(DEFAULT_NAME, n);
    }


    /**
     *  Creates a {@code TSDiscardOrderConstraints} with the specified node and name.
     *
     *  @param  name  The name of this particular constraint.
     *  @param  n     The node whose 'order constraints' need to be removed.
     *                The node is of type {@code TSDNode}.
     */
    public TSDiscardOrderConstraints(String name, TSDNode n) {
        super(new TSTailorPropertyName("layout.glt.hierarchical", DEFAULT_NAME));
        this.setName(name);

        node = n;
        // The node goes in a one-element list because getNodeIDs takes a list; the node's ID is
        // set once the property is attached and restoreInputData runs.
        List temp = new Vector();
        temp.add(node);
        nodeIds = getNodeIDs(temp);
    }


    /**
     * This property is always valid.
     */
    @Override
    public void computeIfValidConstraint() {
        // Reports valid unconditionally, even before a node has been assigned.
        setIsValid(true);
    }


    /**
     *  Commits the discard order constraints object in the internal engine. This
     *  method needs to be called before 'layout'.
     */
    @Override
    public void commit(TSLayoutEngine engine) {
        TSDGraph dgraph = engine.getDGraph();
        TSDNodeDList dNodeList = new TSDNodeDList();

        // The IDs resolve to engine-side jnilayout nodes, not to the drawing TSDNode in the node
        // field.
        for (com.ralrotro.jnilayout.TSDNode n : (List<com.ralrotro.jnilayout.TSDNode>)this.getNodeListFromIDs(engine, nodeIds)) {
            dNodeList.appendNode(n);
        }
        // Position 1 is the first element, and the only one here because nodeIds holds a single
        // ID.
        com.ralrotro.jnilayout.TSDNode n = dNodeList.nodeInPosition(1);

        // Skips the discard when the engine graph has no hierarchical tailor.
        if (dgraph.hTailor() != null) {
            dgraph.hTailor().discardOrderConstraints(n);
        }
        // The native node list is released after the tailor call, whichever branch was taken.
        dNodeList.discard();
    }


    /**
     *  Writes this object to an output stream. This method is used to save this
     *  object during serialization.
     */
    @Override
    public void write(TSGraphObjectTable table, Writer output) throws java.io.IOException {
        StringBuffer buffer = new StringBuffer();
        buffer.append(this.getClass().getName() +":\n");
        buffer.append("{\n");

        // The node is stored as its table ID; the instance name is not saved.
        buffer.append("node: " + table.getID(this.node) + "\n");

        buffer.append("}\n");
        output.write(buffer.toString());
    }


    /**
     *  Reads from the input stream to initialize this object. This method is the
     *  unserializer for this object and gets called during unserialization.
     */
    @Override
    public void read(TSGraphObjectTable table, TSParser parser) throws java.io.IOException {
        parser.parseInputString("node");
        // Maps the table ID back to an object and casts it to a drawing TSDNode.
        this.node = (TSDNode)table.get(parser.getInt());

        List temp = new Vector();
        temp.add(this.node);

        // Recomputes nodeIds so the restored node can be committed directly.
        this.nodeIds = getNodeIDs(temp);
    }


    /**
     *  Restores the node and edge references with input values so that the appropriate
     *  references need not be resolved when reading the constraint and the lists from
     *  a formatted text file for node groups into their internal representations.
     *  Also restores the internal object representations to an intermediate
     *  state, which then can be used to set up DGraph during layout.
     */
    public void restoreInputData() {
        // Uses the owner only when node is null, and casts it to TSDNode; nodeIds then holds the
        // node's position in its graph.
        if (this.getOwner() != null && this.node == null) {
            this.node = (TSDNode)this.getOwner();
        }
        if (this.getOwner() != null) {
            this.nodeIds = new int[] {((com.ralrotro.graph.TSGraph)this.node.getOwner()).nodes().indexOf(this.node) + 1, -1};
        }
    }


}
