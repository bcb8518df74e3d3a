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

/**
 * This constraint specifies the relative placement of a list of nodes in a
 * hierarchical layout, such as leftmost, rightmost, topmost, bottommost or
 * in the same column.
 */

public final class TSOrderConstraint extends TSLayoutConstraintProperty implements TSHasPriorityConstraint, TSHasOneNodeListConstraint {

    /**
     * Specifies the default (constraint) name for this property.
     */
    private final static String DEFAULT_NAME = "hierarchical.orderConstraint";


    /**
     * The list of nodes to be considered for this constraint forms a block, with
     * nodes arranged horizontally, with the first node of the list to be
     * placed on the left, and the last node of the list to be placed on the right.
     */
    public final static int TS_CONSTRAINT_LEFTMOST = 5;

    /**
     * The list of nodes to be considered for this constraint forms a block, with
     * nodes arranged horizontally, with the first node of the list to be
     * placed on the right, and the last node of the list to be placed on the left.
     */
    public final static int TS_CONSTRAINT_RIGHTMOST = 6;

    /**
     * The list of nodes to be considered for this constraint forms a block, with
     * nodes arranged vertically, with the first node of the list to be
     * placed on the top, and the last node of the list to be placed on the bottom.
     */
    public final static int TS_CONSTRAINT_TOPMOST = 7;

    /**
     * The list of nodes to be considered for this constraint forms a block, with
     * nodes arranged vertically, with the first node of the list to be
     * placed on the bottom, and the last node of the list to be placed on the top.
     */
    public final static int TS_CONSTRAINT_BOTTOMMOST = 8;

    /**
     * Specifies that the nodes are to be placed in the same column.
     */
    public final static int TS_CONSTRAINT_SAME_COLUMN = 17;

    /**
     * Type for this constraint
     */
    private int constraintType;

    /**
     * Priority of the constraint.
     */
    private int priority;

    /*
     * IDs (i.e. uuid of nodes in nodeList.)
     */
    private int[] nodeIDs;
    private transient java.util.List nodeList;


    /**
     * Creates a new <code>TSOrderConstraint</code> instance.
     */
    public TSOrderConstraint() {
        this(TS_CONSTRAINT_LEFTMOST, new java.util.Vector(), 0);
    }


    /**
     * Creates a new <code>TSOrderConstraint</code> instance.
     * <p>
     * @param n A <code>String</code> representing the name of this constraint.
     */
    public TSOrderConstraint(String n) {
        this(n, TS_CONSTRAINT_LEFTMOST, new java.util.Vector(), 0);
    }


    /**
     * Creates a new <code>TSOrderConstraint</code> instance.
     * <p>
     * @param cConstraintType the constraint type
     * <UL>
     * <LI><code>TS_CONSTRAINT_LEFTMOST</code>, the list of nodes to be considered for this
     * constraint forms a block, with nodes arranged horizontally, with the first node of the
     * list to be placed on the left, and the last node of the list to be placed on the right.
     * <LI><code>TS_CONSTRAINT_RIGHTMOST</code>, the list of nodes to be considered for this
     * constraint forms a block, with nodes arranged horizontally, with the first node of the
     * list to be placed on the right, and the last node of the list to be placed on the left.
     * <LI><code>TS_CONSTRAINT_TOPMOST</code>, the list of nodes to be considered for this
     * constraint forms a block, with nodes arranged vertically, with the first node of the
     * list to be placed on the top, and the last node of the list to be placed on the bottom.
     * <LI><code>TS_CONSTRAINT_BOTTOMMOST</code>, the list of nodes to be considered for this
     * constraint forms a block, with nodes arranged vertically, with the first node of the
     * list to be placed on the bottom, and the last node of the list to be placed on the top.
     * </UL>
     * @param cNodeList a <code>java.util.List</code> containing the nodes for this constraint.
     * @param cPriority A priority for the constraint.
     */
    public TSOrderConstraint(int cConstraintType, java.util.List cNodeList, int cPriority) {
        this(DEFAULT_NAME, cConstraintType, cNodeList, cPriority);
    }


    /**
     * Creates a new <code>TSOrderConstraint</code> instance.
     * <p>
     * @param n A <code>String</code> representing the name of this constraint.
     * @param cConstraintType the constraint type
     * <UL>
     * <LI><code>TS_CONSTRAINT_LEFTMOST</code>, the list of nodes to be considered for this
     * constraint forms a block, with nodes arranged horizontally, with the first node of the
     * list to be placed on the left, and the last node of the list to be placed on the right.
     * <LI><code>TS_CONSTRAINT_RIGHTMOST</code>, the list of nodes to be considered for this
     * constraint forms a block, with nodes arranged horizontally, with the first node of the
     * list to be placed on the right, and the last node of the list to be placed on the left.
     * <LI><code>TS_CONSTRAINT_TOPMOST</code>, the list of nodes to be considered for this
     * constraint forms a block, with nodes arranged vertically, with the first node of the
     * list to be placed on the top, and the last node of the list to be placed on the bottom.
     * <LI><code>TS_CONSTRAINT_BOTTOMMOST</code>, the list of nodes to be considered for this
     * constraint forms a block, with nodes arranged vertically, with the first node of the
     * list to be placed on the bottom, and the last node of the list to be placed on the top.
     * </UL>
     * @param cNodeList a <code>java.util.List</code> containing the nodes for this constraint.
     * @param cPriority A priority for the constraint.
     */
    public TSOrderConstraint(String n, int cConstraintType, java.util.List cNodeList, int cPriority) {
        super(new TSTailorPropertyName("layout.glt.hierarchical", DEFAULT_NAME));
        setName(n);

        priority = cPriority;
        nodeList = cNodeList;
        constraintType = cConstraintType;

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
            info = dGraph.hTailor().addOrderConstraint(constraintType, dNodeList, priority, null);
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
     * Returns the type of this constraint.
     */
    public int getConstraintType() {
        return constraintType;
    }


    /**
     * Restores the constraint data from external storage.
     */
    public void restoreInputData() {
        if (getOwner() != null && nodeList == null){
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

        buffer.append(this.getClass().getName()+":" + "\n");
        buffer.append("{" + "\n");
        buffer.append("text: " + getName() + "\n");
        buffer.append("priority: " + priority + "\n");
        buffer.append("constraintType: " + constraintType + "\n");
        buffer.append("nodeList:"+ "\n");
        buffer.append("{" + "\n");

        for(java.util.Iterator it = nodeList.iterator(); it.hasNext(); ) {
            TSGraphObject node = (TSNode)it.next();

            if (node.isOwned() && (node.getOwner() == getOwner() ||
            node.getOwner() == ((com.ralrotro.drawing.TSDGraph)getOwner()).hideGraph())) {
                buffer.append("node: "+ nodeTable.getID(node) + "\n");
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
        setName( parser.getText().trim() );

        parser.parseInputString("priority");
        setPriority(parser.getInt());

        parser.parseInputString("constraintType");
        constraintType = parser.getInt();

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

}
