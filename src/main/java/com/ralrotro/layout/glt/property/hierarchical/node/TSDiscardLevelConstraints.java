/*
 * A node-level property that asks the hierarchical tailor to drop every level constraint on one
 * node. It stores the node in a transient field and its ID in nodeIds, which getNodeIDs builds
 * from a one-element list. commit maps that ID back to an engine node and calls
 * discardLevelConstraints. write and read save only the node's table ID, and restoreInputData uses
 * the owner when no node has been set.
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
 * The TSDiscardLevelConstraints class is used to instruct the hierarchical layout
 * to discard all level constraints of the specified node or group. This property
 * can be used only on a node or a group.
 */
public final class TSDiscardLevelConstraints extends TSLayoutConstraintProperty {
    /**
     * Default name for this property.
     */
    private static final String DEFAULT_NAME = "hierarchical.node.discardLevelConstraints";
    /**
     * The index of the node with level constraints.
     */
    private int[] nodeIds;

    /**
     * A temporary node with level constraints.
     */
    private transient TSDNode node;

    /**
     * Default constructor.
     */
    public TSDiscardLevelConstraints() {
        // Leaves node and nodeIds unset; read or the node constructors fill them in.
        super(new TSTailorPropertyName("layout.glt.hierarchical",
                DEFAULT_NAME));
    }

    /**
     * Creates an instance with the specified name.
     * @param name the name of this property.
     */
    public TSDiscardLevelConstraints(String name) {
        super(new TSTailorPropertyName("layout.glt.hierarchical",
                DEFAULT_NAME));
        this.setName(name);
    }

    /**
     * Creates an instance of this property with the specified node.
     * @param n The node of which level constraints need to be removed. The node
     *          is of type <CODE>TSDNode</CODE>
     */
    public TSDiscardLevelConstraints(TSDNode n) {
        // Uses DEFAULT_NAME as the instance name.
        this(DEFAULT_NAME, n);
    }

    /**
     * Creates a TSDiscardLevelConstraints with the specified node and name.
     * @param name The name of this particular constraint.
     * @param n    The node of which level constraints need to be removed. The node
     *             is of type <CODE>TSDNode</CODE>
     */
    public TSDiscardLevelConstraints(String name, TSDNode n) {
        super(new TSTailorPropertyName("layout.glt.hierarchical",
                DEFAULT_NAME));
        this.setName(name);

        node = n;
        // getNodeIDs takes a list, so the single node is wrapped in one; the node's ID is set
        // once the property is attached and restoreInputData runs.
        List temp = new Vector();
        temp.add(node);
        nodeIds = getNodeIDs(temp);
    }

    /**
     * This property is always valid.
     */
    public void computeIfValidConstraint() {
        // Reports valid even when no node has been set.
        setIsValid(true);
    }

    /**
     * Commits the discard level constraints object in the internal engine. This
     * method needs to be called before 'layout'.
     */
    public void commit(TSLayoutEngine engine) {
        TSDGraph graph = engine.getDGraph();
        TSDNodeDList dNodeList = new TSDNodeDList();

        // Converts the stored IDs to engine-side jnilayout nodes, which differ from the drawing
        // TSDNode kept in the node field.
        for (com.ralrotro.jnilayout.TSDNode n : (List<com.ralrotro.jnilayout.TSDNode>) this.getNodeListFromIDs(engine,
                nodeIds)) {
            dNodeList.appendNode(n);
        }
        // List positions start at 1, so this takes the first and only node, which matches the
        // one-element nodeIds.
        com.ralrotro.jnilayout.TSDNode n = dNodeList.nodeInPosition(1);

        // Without a hierarchical tailor the discard request is skipped, but the temporary list is
        // still released.
        if (graph.hTailor() != null) {
            graph.hTailor().discardLevelConstraints(n);
        }
        dNodeList.discard();
    }

    /**
     * Writes this object to an output stream. This method is used to save this
     * object during serialization.
     */
    public void write(TSGraphObjectTable table, Writer output)
            throws java.io.IOException {
        StringBuffer buffer = new StringBuffer();
        buffer.append(this.getClass().getName() + ":\n");
        buffer.append("{\n");

        // Only the node's table ID is written, not the instance name, so read leaves the name as
        // it was.
        buffer.append("node: " + table.getID(this.node) + "\n");

        buffer.append("}\n");
        output.write(buffer.toString());
    }

    /**
     * Reads from the input stream to initialize this object. This method is the
     * unserializer for this object and gets called during unserialization.
     */
    public void read(TSGraphObjectTable table, TSParser parser)
            throws java.io.IOException {
        parser.parseInputString("node");
        // Resolves the saved table ID back to the node; the entry must be a drawing TSDNode or the
        // cast fails.
        this.node = (TSDNode) table.get(parser.getInt());

        List temp = new Vector();
        temp.add(this.node);

        // Rebuilds nodeIds from the restored node so that commit works without a separate step.
        this.nodeIds = getNodeIDs(temp);
    }

    /**
     * Restores the node and edge references with input values so that the appropriate
     * references need not be resolved when reading the constraint and the lists from
     * a formatted text file for node groups into their internal representations.
     * Also restores the internal object representations to an intermediate
     * state, which then can be used to set up DGraph during layout.
     */
    public void restoreInputData() {
        // Uses the owner only when no node is set yet, and casts it to a drawing TSDNode; nodeIds
        // then holds the node's position in its graph.
        if (this.getOwner() != null && this.node == null) {
            this.node = (TSDNode) this.getOwner();
        }
        if (this.getOwner() != null) {
            this.nodeIds = new int[] {((com.ralrotro.graph.TSGraph) this.node.getOwner()).nodes().indexOf(this.node) + 1, -1};
        }
    }
}
