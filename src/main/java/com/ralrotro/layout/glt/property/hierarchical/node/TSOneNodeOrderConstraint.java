/*
 * A single-node hierarchical order constraint that places one node at a chosen end of its layer,
 * with a priority. Like the level constraint, it tracks the node by nodeIndex, its 1-based
 * position in the owning graph's nodes list, which setOwner and validateLists set. commit passes
 * the engine node at that position, the type and the priority to addOneNodeOrderConstraint. Only
 * the name, priority and type are saved; the node always comes from the owner.
 */
package com.ralrotro.layout.glt.property.hierarchical.node;

import com.ralrotro.drawing.TSDNode;
import com.ralrotro.graph.TSGraphObject;
import com.ralrotro.graph.TSGraphObjectTable;
import com.ralrotro.jnilayout.TSDGraph;
import com.ralrotro.layout.glt.TSLayoutEngine;
import com.ralrotro.layout.glt.property.TSLayoutConstraintProperty;
import com.ralrotro.layout.property.TSHasPriorityConstraint;
import com.ralrotro.util.TSParser;
import com.ralrotro.util.TSTailorPropertyName;

import java.io.Writer;

/**
 *  The TSOneNodeOrderConstraint class is used to specify the desired position
 *  of a single node within its layer in the owner graph. This property can be
 *  used only on a node.
 */
public final class TSOneNodeOrderConstraint extends TSLayoutConstraintProperty implements TSHasPriorityConstraint {

    /**
     *  Default name for this property.
     */
    private static final String DEFAULT_NAME = "hierarchical.node.oneNodeOrderConstraint";

    /**
     * Left-most order constraint for the node. This constraint places the node on the
     * left most end in the layer in which it is placed.
     */
    public static final int TS_CONSTRAINT_LEFTMOST = 5;

    /**
     * Right-most order constraint for the node. This constraint places the node on the right-most
     * end in the layer in which it is placed.
     */
    public static final int TS_CONSTRAINT_RIGHTMOST = 6;

    /**
     * Top-most order constraint for the node. This constraint places the node on the
     * top most end in the layer in which it is placed.
     */
    public static final int TS_CONSTRAINT_TOPMOST = 7;

    /**
     * Bottom-most order constraint for the node. This constraint places the node on the bottom-most
     * end in the layer in which it is placed.
     */
    public static final int TS_CONSTRAINT_BOTTOMMOST = 8;

    /**
     *  The index of the node with this order constraint.
     */
    private int nodeIndex;
    /**
     *  The type of order constraint defined for this node.
     */
    private int constraintType;
    /**
     *  The priority of this order constraint in the layout.
     */
    private int priority;


    /**
     *  Default constructor.
     */
    public TSOneNodeOrderConstraint() {
        // Type and priority stay 0 here, which matches none of the type constants 5 to 8; no
        // setter exists for the type, so only the typed constructors or read can change it.
        super(new TSTailorPropertyName("layout.glt.hierarchical", DEFAULT_NAME));
    }


    /**
     *  Creates an instance with the specified name.
     *
     *  @param  name  the name for this property.
     */
    public TSOneNodeOrderConstraint(String name) {
        // Sets the name; the type stays 0 until read assigns it.
        super(new TSTailorPropertyName("layout.glt.hierarchical", DEFAULT_NAME));
        this.setName(name);
    }


    /**
     *  Creates an instance of this object.
     *
     *
     *  @param  constraintType  The constraint that needs to be imposed on this node. The following
     *                          values define the valid bounds for this parameter:
     *                          <ul>
     *                          <li>TS_CONSTRAINT_LEFTMOST - Constraint to set this node on the
     *                          left-most end of the layer that this node needs to be placed on.
     *                          <li>TS_CONSTRAINT_RIGHTMOST - Constraint to set this node on the
     *                          right-most end of the layer that this node needs to be placed on.
     *                          </ul>
     *  @param  priority        The priority level of this node order constraint.
     */
    public TSOneNodeOrderConstraint(int constraintType, int priority) {
        // Delegates with DEFAULT_NAME as the instance name.
        this(DEFAULT_NAME, constraintType, priority);
    }


    /**
     *  Creates an instance of this object.
     *
     *  @param  name            The name of this particular constraint.
     *  @param  constraintType  The constraint that needs to be imposed on this node. The following
     *                          values define the valid bounds for this parameter:
     *                          <ul>
     *                          <li>TS_CONSTRAINT_LEFTMOST - Constraint to set this node on the
     *                          left-most end of the layer that this node needs to be placed on.
     *                          <li>TS_CONSTRAINT_RIGHTMOST - Constraint to set this node on the
     *                          right-most end of the layer that this node needs to be placed on.
     *                          </ul>
     *  @param  priority        The priority level of this node order constraint.
     */
    public TSOneNodeOrderConstraint(String name, int constraintType, int priority) {
        super(new TSTailorPropertyName("layout.glt.hierarchical", DEFAULT_NAME));
        this.setName(name);
        // Values are stored as given with no check that the type is one of the constants.
        this.priority = priority;
        this.constraintType = constraintType;
    }


    /**
     *  This object is always valid, so this method
     *  always sets the validity of the object to 'true'.
     */
    @Override
    public void computeIfValidConstraint() {
        // Reports valid even for a type value outside 5 to 8.
        setIsValid(true);
    }


    /**
     *  Commits the node order constraint object in the internal engine. This
     *  method needs to be called before 'layout'.
     */
    @Override
    public void commit(TSLayoutEngine engine) {
        // Nothing is committed unless the owner is a drawing TSDNode.
        if (this.getOwner() != null && this.getOwner() instanceof TSDNode) {
            TSDGraph dgraph = engine.getDGraph();
            // Uses the 1-based nodeIndex to pick the engine node; position 1 is the first node in
            // the engine graph's node list.
            com.ralrotro.jnilayout.TSDNode owner =
                    (com.ralrotro.jnilayout.TSDNode)dgraph.nodeList().nodeInPosition(nodeIndex);

            // Without a hierarchical tailor the constraint is skipped and info keeps its earlier
            // value.
            if (dgraph.hTailor() != null) {
                info = dgraph.hTailor().addOneNodeOrderConstraint(
                        constraintType, owner, priority, null);
            }
        }
    }


    /**
     * Internal method to compute the internal node ID of the constraint node.
     * The internal node IDs are each node's 1-up position in the graph's
     * node order.
     */
    @Override
    public void validateLists() {
        if (this.getOwner() != null && this.getOwner() instanceof TSDNode) {
            // Converts indexOf's 0-based result to 1-based; an owner missing from its graph gives
            // an index of 0.
            nodeIndex = ((com.ralrotro.graph.TSGraph)((TSDNode)this.getOwner()).getOwner()).nodes().indexOf(this.getOwner()) + 1;
        }
    }


    /**
     * Sets the priority (for hierarchical layout) associated with this
     * property.
     */
    public void setPriority(int priority) {
        // Applied to the engine only at the next commit.
        this.priority = priority;
    }


    /**
     * Gets the priority (for hierarchical layout) associated with this
     * property.
     */
    public int getPriority() {
        // Returns the stored priority; the engine is not consulted.
        return priority;
    }


    /**
     * Sets the owner object on this property.
     */
     @Override
    public void setOwner(TSGraphObject owner) {
        // The superclass sets the owner first, so getOwner below already returns the new node.
        super.setOwner(owner);
        if (owner instanceof TSDNode && owner != null) {
            TSDNode node = (TSDNode)owner;
            // Matches validateLists, so nodeIndex is already correct as soon as the property is
            // attached to a node.
            nodeIndex = ((com.ralrotro.graph.TSGraph)((TSDNode)this.getOwner()).getOwner()).nodes().indexOf(this.getOwner()) + 1;
        }
    }


    /**
     *  Writes this object to an output stream. This method is used to save this
     *  object during serialization.
     */
    @Override
    public void write(TSGraphObjectTable param, Writer output) throws java.io.IOException {
        // The node is not saved; after read it comes from the owner through setOwner.
        StringBuffer buffer = new StringBuffer();
        buffer.append(this.getClass().getName() +":\n");
        buffer.append("{\n");

        // read expects these three fields in exactly this order.
        buffer.append("text: " + this.getName() + "\n");
        buffer.append("priority: " + priority + "\n");
        buffer.append("constraintType: " + constraintType + "\n");

        buffer.append("}\n");
        output.write(buffer.toString());
    }


    /**
     *  Reads from the input stream to initialize this object. This method is the
     *  unserializer for this object and gets called during unserialization.
     */
    @Override
    public void read(TSGraphObjectTable param, TSParser parser) throws java.io.IOException {
        // Parses the fields in write's order; the type is taken as a raw int with no range check.
        parser.parseInputString("text");
        setName(parser.getText().trim());
        parser.parseInputString("priority");
        this.setPriority(parser.getInt());
        parser.parseInputString("constraintType");
        constraintType = parser.getInt();
    }


    /**
     * Gets the constraint type of this node order constraint.
     */
    public int getConstraintType() {
        // Returns the raw type code, one of 5 to 8 when set through the documented constants.
        return constraintType;
    }

}
