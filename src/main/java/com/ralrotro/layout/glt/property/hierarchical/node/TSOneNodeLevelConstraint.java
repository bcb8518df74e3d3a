/*
 * A single-node hierarchical level constraint: a constraint type, a level number and a priority.
 * Instead of a list of IDs it keeps nodeIndex, the node's 1-based position in its graph's nodes
 * list, which setOwner and validateLists recompute. commit uses that position to pick the engine
 * node from the engine graph's node list, so it finds the right node only if both lists keep the
 * same order. write and read save the name, priority, level and type but not the node, which
 * always comes from the owner.
 */
package com.ralrotro.layout.glt.property.hierarchical.node;

import com.ralrotro.drawing.TSDNode;
import com.ralrotro.graph.TSGraphObject;
import com.ralrotro.graph.TSGraphObjectTable;
import com.ralrotro.jnilayout.TSDGraph;
import com.ralrotro.layout.glt.TSLayoutEngine;
import com.ralrotro.layout.glt.property.TSLayoutConstraintProperty;
import com.ralrotro.layout.property.TSHasLevelConstraint;
import com.ralrotro.layout.property.TSHasPriorityConstraint;
import com.ralrotro.util.TSParser;
import com.ralrotro.util.TSTailorPropertyName;

import java.io.Writer;

/**
 *  The TSOneNodeLevelConstraint class is used to specify desired bounds on layer
 *  number for a node or a group in the owner graph. This property can be
 *  applied only to a node.
 */
public final class TSOneNodeLevelConstraint extends TSLayoutConstraintProperty implements TSHasPriorityConstraint, TSHasLevelConstraint {

    /**
     *  Default name for this property.
     */
    private static final String DEFAULT_NAME = "hierarchical.node.oneNodeLevelConstraint";

    /**
     * Minimum level constraint type for the node.  This constraint is used to set the minimum
     * level number that the node can be placed on in the layout result.
     */
    public static final int TS_CONSTRAINT_MIN_LEVEL = 0;

    /**
     * Maximum level constraint type for the node.  This constraint is used to set the maximum
     * level number that the node can be placed on in the layout result.
     */
    public static final int TS_CONSTRAINT_MAX_LEVEL = 1;

    /**
     * Exact level constraint type for the node.
     * This constraint is used to set the level that the node is placed on in the layout result.
     */
    public static final int TS_CONSTRAINT_EXACT_LEVEL = 2;

    /**
     * To place the node on the lowest level. For this type the level number
     * is ignored.
     *
     * @see #TS_CONSTRAINT_HIGHEST_LEVEL
     * @see #isLevelIgnored()
     */
    public static final int TS_CONSTRAINT_LOWEST_LEVEL = 3;

    /**
     * To place the node on the highest level. For this type the level number
     * is ignored.
     *
     * @see #TS_CONSTRAINT_LOWEST_LEVEL
     * @see #isLevelIgnored()
     */
    public static final int TS_CONSTRAINT_HIGHEST_LEVEL = 4;

    /**
     *  The index of the node with this level constraint.
     */
    private int nodeIndex;

    /**
     *  The type of level constraint defined for this node.
     */
    private int constraintType;
    /**
     *  The level number constraint receives if applicable.
     */
    private int levelNumber;
    /**
     *  The priority of this level constraint in the owner graph.
     */
    private int priority;


    /**
     *  Default constructor.
     */
    public TSOneNodeLevelConstraint() {
        // Every int field starts at 0, so a default instance is a TS_CONSTRAINT_MIN_LEVEL
        // constraint at level 0 with priority 0.
        super(new TSTailorPropertyName("layout.glt.hierarchical", DEFAULT_NAME));
    }


    /**
     *  Creates an instance with the specified name.
     *
     *  @param  name  name of this property.
     */
    public TSOneNodeLevelConstraint(String name) {
        // Sets only the name; type, level and priority keep their zero defaults.
        super(new TSTailorPropertyName("layout.glt.hierarchical", DEFAULT_NAME));
        this.setName(name);
    }


    /**
     *  Creates an instance of this object with the specified parameters.
     *
     *  @param  name            Name for this particular constraint.
     *  @param  constraintType  The constraint that needs to be imposed on this node. The following constants
     *                          can be used as the value for this parameter:
     *                          <ul>
     *                          <li> TS_CONSTRAINT_MIN_LEVEL - Constraint to set the minimum
     *                          level number that the node can be placed on in the layout
     *                          result.
     *                          <li>TS_CONSTRAINT_MAX_LEVEL - Constraint to set the maximum
     *                          level number that the node can be placed on in the layout
     *                          result.
     *                          <li> TS_CONSTRAINT_EXACT_LEVEL - Constraint to set the level
     *                          that the node is placed on in the layout result.
     *                          <li> TS_CONSTRAINT_LOWEST_LEVEL - Constraint that must be
     *                          applied on a node only iff it needs to be placed on level '0',
     *                          i.e. the lowest level with no restrictions on its exact position.
     *                          <li> TS_CONSTRAINT_HIGHEST_LEVEL - Constraint that must be
     *                          applied on a node only iff it needs to be placed on the highest
     *                          level number in the final layout, i.e., the last level with
     *                          no restriction on its exact position.
     *                          </ul>
     *  @param  priority        Priority of this level (group) ordering constraint. A smaller value
     *                          by definition, corresponds to a higher priority.
     *  @param  levelNumber     The level number that this node needs be constrained to. Valid for
     *                          TS_CONSTRAINT_EXACT_LEVEL, TS_CONSTRAINT_MIN_LEVEL,
     *                          and TS_CONSTRAINT_MAX_LEVEL.
     */
    public TSOneNodeLevelConstraint(String name, int constraintType, int priority, int levelNumber) {
        // No range check is made: any int is accepted as the type or level and passed to the
        // tailor unchanged.
        super(new TSTailorPropertyName("layout.glt.hierarchical", DEFAULT_NAME));
        this.setName(name);
        this.priority = priority;
        this.constraintType = constraintType;
        this.levelNumber = levelNumber;
    }


    /**
     *  Creates an instance of this object with the specified parameters.
     *
     *  @param  constraintType  The constraint that needs to be imposed on this node. The following constants
     *                          can be used as the value for this parameter:
     *                          <ul>
     *                          <li> TS_CONSTRAINT_MIN_LEVEL - Constraint to set the minimum
     *                          level number that the node can be placed on in the layout
     *                          result.
     *                          <li>TS_CONSTRAINT_MAX_LEVEL - Constraint to set the maximum
     *                          level number that the node can be placed on in the layout
     *                          result.
     *                          <li> TS_CONSTRAINT_EXACT_LEVEL - Constraint to set the level
     *                          that the node is placed on in the layout result.
     *                          <li> TS_CONSTRAINT_LOWEST_LEVEL - Constraint that must be
     *                          applied on a node only iff it needs to be placed on level '0',
     *                          i.e. the lowest level with no restrictions on its exact position.
     *                          <li> TS_CONSTRAINT_HIGHEST_LEVEL - Constraint that must be
     *                          applied on a node only iff it needs to be placed on the highest
     *                          level number in the final layout, i.e., the last level with
     *                          no restriction on its exact position.
     *                          </ul>
     *  @param  priority        Priority of this level (group) ordering constraint. A smaller value
     *                          by definition, corresponds to a higher priority.
     *  @param  levelNumber       The level number that this node needs be constrained to. Valid for
     *                          TS_CONSTRAINT_EXACT_LEVEL, TS_CONSTRAINT_MIN_LEVEL,
     *                          and TS_CONSTRAINT_MAX_LEVEL.
     */
    public TSOneNodeLevelConstraint(int constraintType, int priority, int levelNumber) {
        // Delegates with DEFAULT_NAME as the instance name.
        this(DEFAULT_NAME, constraintType, priority, levelNumber);
    }


    /**
     *  This object is always valid, so this method
     *  always sets the validity of the object to "true".
     */
    @Override
    public void computeIfValidConstraint() {
        // Reports valid regardless of type or level values.
        setIsValid(true);
    }


    /**
     *  Commit the internal engine with this level constraint object. This
     *  method needs to be called before 'layout'.
     */
    @Override
    public void commit(TSLayoutEngine engine) {
        // Commits only when the owner is a drawing TSDNode; for any other owner nothing is
        // registered.
        if (this.getOwner() != null && this.getOwner() instanceof TSDNode) {
            TSDGraph dgraph = engine.getDGraph();
            // nodeIndex is 1-based; if the owner is third in its graph's nodes(), nodeIndex is 3
            // and the third engine node is used.
            com.ralrotro.jnilayout.TSDNode owner =
                    (com.ralrotro.jnilayout.TSDNode)dgraph.nodeList().nodeInPosition(nodeIndex);

            // Without a hierarchical tailor nothing is added and info keeps its previous value.
            if (dgraph.hTailor() != null) {
                // levelNumber is passed for every type, including the lowest and highest types for
                // which isLevelIgnored returns true.
                info = dgraph.hTailor().addOneNodeLevelConstraint(
                        constraintType, owner, priority, levelNumber, null);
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
            // indexOf returns 0-based positions, and +1 converts them; an owner missing from its
            // graph's nodes gives -1 + 1 = 0.
            nodeIndex = ((com.ralrotro.graph.TSGraph)((TSDNode)this.getOwner()).getOwner()).nodes().indexOf(this.getOwner()) + 1;
        }
    }


    /**
     * Sets the priority (for hierarchical layout) associated with this
     * property.
     */
    public void setPriority(int priority) {
        // The new value reaches the engine only at the next commit.
        this.priority = priority;
    }


    /**
     * Gets the priority (for hierarchical layout) associated with this
     * property.
     */
    public int getPriority() {
        // Returns the stored value; the engine is not consulted.
        return priority;
    }


    /**
     * Sets the level number associated with this property.
     */
    public void setLevel(int level) {
        // No range check; the value is used at the next commit.
        levelNumber = level;
    }


    /**
     * Gets the level number associated with this property.
     */
    public int getLevel() {
        // Returns the stored level even when the type makes it irrelevant.
        return levelNumber;
    }


    /**
     * Sets the owner object on this property.
     */
     @Override
    public void setOwner(TSGraphObject owner) {
        // The superclass call comes first so that getOwner in the next lines returns the new
        // owner.
        super.setOwner(owner);
        if (owner instanceof TSDNode && owner != null) {
            TSDNode node = (TSDNode)owner;
            // Computes the same 1-based index as validateLists, so attaching the property to a
            // node is enough to set nodeIndex.
            nodeIndex = ((com.ralrotro.graph.TSGraph)((TSDNode)this.getOwner()).getOwner()).nodes().indexOf(this.getOwner()) + 1;
        }
    }


    /**
     *  Writes this object to an output stream. This method is used to save this
     *  object during serialization.
     */
    @Override
    public void write(TSGraphObjectTable param, Writer output) throws java.io.IOException {
        // The node is not written, so after read the node is known only once an owner is set.
        StringBuffer buffer = new StringBuffer();
        buffer.append(this.getClass().getName() + ":\n");
        buffer.append("{\n");

        // These four fields must stay in this order, because read parses them in the same
        // sequence.
        buffer.append("text: " + this.getName() + "\n");
        buffer.append("priority: " + priority + "\n");
        buffer.append("levelNumber: " + levelNumber + "\n");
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
        // Parses text, priority, levelNumber and constraintType in the order write produced them.
        parser.parseInputString("text");
        setName(parser.getText().trim());
        parser.parseInputString("priority");
        this.setPriority(parser.getInt());
        parser.parseInputString("levelNumber");
        // The level and type are assigned directly without checks, just as the constructors do.
        levelNumber = parser.getInt();
        parser.parseInputString("constraintType");
        constraintType = parser.getInt();
    }

    /**
     * Returns true if the <code>constraintType</code> is
     * {@link #TS_CONSTRAINT_HIGHEST_LEVEL} OR {@link #TS_CONSTRAINT_LOWEST_LEVEL}.
     *
     * @return true If <code>constraintType</code> is
     * {@link #TS_CONSTRAINT_HIGHEST_LEVEL} OR {@link #TS_CONSTRAINT_LOWEST_LEVEL}.
     * Otherwise the method returns false.
     */
    public boolean isLevelIgnored() {
        // True only for types 3 and 4; the other types use levelNumber.
        return((constraintType == TS_CONSTRAINT_LOWEST_LEVEL) || (constraintType == TS_CONSTRAINT_HIGHEST_LEVEL));
    }

}
