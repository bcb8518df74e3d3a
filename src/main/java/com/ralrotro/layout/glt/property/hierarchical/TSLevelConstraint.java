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
import com.ralrotro.layout.property.TSHasLevelConstraint;
import com.ralrotro.layout.property.TSHasOneNodeListConstraint;
import com.ralrotro.layout.property.TSHasPriorityConstraint;
import com.ralrotro.util.TSParser;
import com.ralrotro.util.TSTailorPropertyName;

import java.io.IOException;
import java.io.Writer;

/**
 * This constraint restricts the levels on which a list of nodes is placed
 * in a hierarchical layout.
 */

public final class TSLevelConstraint extends TSLayoutConstraintProperty implements TSHasPriorityConstraint, TSHasOneNodeListConstraint, TSHasLevelConstraint {

    /**
     * Specifies the default (constraint) name for this property.
     */
    private final static String DEFAULT_NAME = "hierarchical.levelConstraint";


    /**
     * Specifies that the nodes are to be placed on a level with number
     * greater than or equal to the specified level number.
     */
    public final static int CONSTRAINT_MIN_LEVEL = 0;

    /**
     * Specifies that the nodes are to be placed on a level with number
     * less than or equal to the specified level number.
     */
    public final static int CONSTRAINT_MAX_LEVEL = 1;

    /**
     * Specifies that the nodes are to be placed on the level with the specified number.
     */
    public final static int CONSTRAINT_EXACT_LEVEL = 2;

    /**
     * Specifies that the nodes should be places as low in the
     * layout as possible
     */
    public final static int CONSTRAINT_LOWEST_LEVEL = 3;

    /**
     * Specifies that the nodes should be placed as high in the
     * layout as possible
     */
    public final static int CONSTRAINT_HIGHEST_LEVEL = 4;

    /**
     * Specifies that the nodes are to be placed on a sequence of levels.
     */
    public final static int CONSTRAINT_LEVEL_RANGE = 15;

    /**
     * Specifies that the nodes are to be placed on the same level.
     */
    public final static int CONSTRAINT_IN_SAME_LEVEL = 16;

    /**
     * The level with which to decide the constraint.
     */
    private int level;

    /**
     * Priority of the constraint.
     */
    private int priority;

    /**
     * Type of this constraint
     */
    private int constraintType;

    /*
     * IDs (i.e. uuid of nodes in nodeList.)
     */
    private int[] nodeIDs;
    private transient java.util.List nodeList;

    /**
     * Creates a new <code>TSLevelConstraint</code> instance.
     */
    public TSLevelConstraint() {
        this(CONSTRAINT_MIN_LEVEL, new java.util.Vector(), 0, 0);
    }


    /**
     * Creates a new <code>TSLevelConstraint</code> instance with a specified name.
     * @param n String representing the name of this constraint.
     */
    public TSLevelConstraint(String n) {
        this(n, CONSTRAINT_MIN_LEVEL, new java.util.Vector(), 0, 0);
    }


    /**
     * Creates a new <code>TSLevelConstraint</code> instance.
     * <p>
     * @param cConstraintType an integer representing the type of this constraint.
     * <UL>
     * <LI><code>CONSTRAINT_MIN_LEVEL</code>, which specifies that the nodes are to
     * be placed on a level with number greater than or equal to the specified level number.
     * <LI><code>CONSTRAINT_MAX_LEVEL</code>, which specifies that the nodes are to
     * be placed on a level with number less than or equal to the specified level number.
     * <LI><code>CONSTRAINT_EXACT_LEVEL</code>, which specifies that the nodes are to
     * be placed on the level with the specified number.
     * <LI><code>CONSTRAINT_LOWEST_LEVEL</code>, which specifies that the nodes should
     * be places as low in the layout as possible.
     * <LI><code>CONSTRAINT_HIGHEST_LEVEL</code>, which specifies that the nodes should
     * be placed as high in the layout as possible.
     * </UL>
     * @param cNodeList A <code>java.util.List</code> representing the list of nodes
     * whose levels will be affected.
     * @param cPriority A priority for the constraint.
     * @param cLevel A <code>int</code> representing the level with which to decide the constraint.
     */
    public TSLevelConstraint(int cConstraintType, java.util.List cNodeList, int cPriority, int cLevel) {
        this(DEFAULT_NAME, cConstraintType, cNodeList, cPriority, cLevel);
    }


    /**
     * Creates a new <code>TSLevelConstraint</code> instance with a specified name.
     * <p>
     * @param n a <code>String</code> representing the name of this constraint.
     * @param cConstraintType an integer representing the type of this constraint.
     * <UL>
     * <LI><code>CONSTRAINT_MIN_LEVEL</code>, which specifies that the nodes are to
     * be placed on a level with number greater than or equal to the specified level number.
     * <LI><code>CONSTRAINT_MAX_LEVEL</code>, which specifies that the nodes are to
     * be placed on a level with number less than or equal to the specified level number.
     * <LI><code>CONSTRAINT_EXACT_LEVEL</code>, which specifies that the nodes are to
     * be placed on the level with the specified number.
     * <LI><code>CONSTRAINT_LOWEST_LEVEL</code>, which specifies that the nodes should
     * be places as low in the layout as possible.
     * <LI><code>CONSTRAINT_HIGHEST_LEVEL</code>, which specifies that the nodes should
     * be placed as high in the layout as possible.
     * </UL>
     * @param cNodeList A <code>java.util.List</code> representing the list of nodes
     * whose levels will be affected.
     * @param cPriority A priority for the constraint.
     * @param cLevel A <code>int</code> representing the level with which to decide the constraint.
     */
    public TSLevelConstraint(String n, int cConstraintType, java.util.List cNodeList, int cPriority, int cLevel) {
        super(new TSTailorPropertyName("layout.glt.hierarchical", DEFAULT_NAME));
        setName(n);

        constraintType = cConstraintType;
        priority = cPriority;
        level = cLevel;
        nodeList = cNodeList;

        nodeIDs = getNodeIDs(nodeList);
    }


    /**
     * Determines whether this constraint is valid.
     */
    public void computeIfValidConstraint() {
        setIsValid(nodeList.size() >= 1 && isUnique(nodeList));
    }


    /**
     * Commits the constraint to the layout graph.
     */
    public void commit(TSLayoutEngine layoutEngine) {
        TSDGraph dGraph = layoutEngine.getDGraph();

        TSDNodeDList dNodeList = new TSDNodeDList();

        java.util.List hierarchicalNodeList = getNodeListFromIDs(layoutEngine, nodeIDs);

        for (java.util.Iterator it = hierarchicalNodeList.iterator(); it.hasNext(); ) {
            dNodeList.appendNode((TSDNode)it.next());
        }

        if (dGraph.hTailor() != null) {
            info = dGraph.hTailor().addLevelConstraint(constraintType, dNodeList, priority, level, null);
        }

        dNodeList.discard();
    }


    /**
     * Returns a list of nodes that will be considered for this constraint.
     */
    public java.util.List getList() {
        return nodeList;
    }


    /**
     * Sets the nodes to be considered by this constraint
     */
    public void setList(java.util.List cNodeList) {
        nodeList = cNodeList;
    }


    /**
     * Adds a node to be considered by this constraint.
     */
    public void addToList(TSNode node) {
        nodeList.add(node);
    }


    /**
     * Adds a node to be considered by this constraint at the specified index.
     */
    public void addToList(int index, TSNode node) {
        nodeList.add(index, node);
    }


    /**
     * Removes a node to be considered by this constraint.
     */
    public void remove(TSNode node) {
        nodeList.remove(node);
    }


    /**
     * Parses the nodes in the constraint, updating the array that stores
     * the node IDs.
     */
    public void validateLists() {
        nodeIDs = getNodeIDs(nodeList);
    }


    /**
     * Sets the priority of this constraint.
     */
    public void setPriority(int cPriority) {
        priority = cPriority;
    }


    /**
     * Returns the priority of this constraint.
     */
    public int getPriority() {
        return priority;
    }


    /**
     * Sets the level number of this constraint, if applicable.
     */
    public void setLevel(int levelnumber) {
        level = levelnumber;
    }


    /**
     * Returns the level number of this constraint, if applicable.
     */
    public int getLevel() {
        return level;
    }


    /**
     * Returns the type of this constraint
     */
    public int getConstraintType() {
        return constraintType;
    }


    /**
     * Restores the constraint data from external storage.
     */
    public void restoreInputData() {
        if (getOwner() != null && nodeList == null) {
            nodeList = new java.util.Vector();

            for (int i = 0; nodeIDs[i] > -1; i++) {
                nodeList.add(((TSGraph)getOwner()).nodes().get(nodeIDs[i] - 1));
            }
        }
    }


    /**
     * Writes this constraint to disk.
     */
    public void write(TSGraphObjectTable nodeTable, Writer writer) throws IOException {
        StringBuffer buffer = new StringBuffer();
        buffer.ensureCapacity(buffer.capacity() + nodeIDs.length);

        buffer.append(this.getClass().getName() + ":" + "\n");
        buffer.append("{" + "\n");
        buffer.append("text: " + getName() + "\n");
        buffer.append("priority: " + priority + "\n");
        buffer.append("constraintType: " + constraintType + "\n");
        buffer.append("levelNumber: " + level + "\n");
        buffer.append("nodeList:" + "\n");
        buffer.append("{" + "\n");

        for (java.util.Iterator it = nodeList.iterator(); it.hasNext(); ) {
            TSGraphObject node = (TSNode)it.next();

            if (node.isOwned() && (node.getOwner() == getOwner() ||
                                   node.getOwner() == ((com.ralrotro.drawing.TSDGraph)getOwner()).hideGraph())) {
                buffer.append("node: " + nodeTable.getID(node) + "\n");
            }
        }

        buffer.append("}" + "\n");
        buffer.append("}" + "\n");

        writer.write(buffer.toString());
    }


    /**
     * Reads this constraint from disk.
     */
    public void read(TSGraphObjectTable nodeTable, TSParser parser) throws IOException {
        nodeList = new java.util.Vector();

        parser.parseInputString("text");
        setName(parser.getText().trim());

        parser.parseInputString("priority");
        setPriority(parser.getInt());

        parser.parseInputString("constraintType");
        constraintType = parser.getInt();

        parser.parseInputString("levelNumber");
        level = parser.getInt();

        parser.parseInputString("nodeList");
        parser.parseOpenBracket();

        while (parser.getString().equals("node")) {
            int ID = parser.getInt();
            nodeList.add(nodeTable.get(ID));
        }

        parser.pushBack();
        parser.parseCloseBracket();

        validateLists();
    }


    /**
     * Returns whether the level number is ignored by this constraint, which
     * is the case for the lowest and highest level constraint types.
     */
    public boolean isLevelIgnored() {
        return constraintType == CONSTRAINT_LOWEST_LEVEL || constraintType == CONSTRAINT_HIGHEST_LEVEL;
    }

}
