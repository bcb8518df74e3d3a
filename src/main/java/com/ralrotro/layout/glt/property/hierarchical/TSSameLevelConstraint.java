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
 * This constraint places a list of nodes on the same level in a
 * hierarchical layout.
 */

public final class TSSameLevelConstraint extends TSLayoutConstraintProperty implements TSHasPriorityConstraint, TSHasOneNodeListConstraint {

    /**
     * Specifies the default (constraint) name for this property.
     */
    private final static String DEFAULT_NAME = "hierarchical.sameLevelConstraint";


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
     * Creates a new <code>TSSameLevelConstraint</code> instance.
     */
    public TSSameLevelConstraint() {
        this(new java.util.Vector(), 0);
    }


    /**
     * Creates a new <code>TSSameLevelConstraint</code> instance.
     * <p>
     * @param n a <code>String</code> representing the name of this constraint.
     */
    public TSSameLevelConstraint(String n) {
        this(n, new java.util.Vector(), 0);
    }


    /**
     * Creates a new <code>TSSameLevelConstraint</code> instance.
     * <p>
     * @param cNodeList A <code>java.util.List</code> containing the nodes for this constraint.
     * @param cPriority A priority for the constraint.
     */
    public TSSameLevelConstraint(java.util.List cNodeList, int cPriority) {
        this(DEFAULT_NAME, cNodeList, cPriority);
    }


    /**
     * Creates a new <code>TSSameLevelConstraint</code> instance.
     * <p>
     * @param n a <code>String</code> representing the name of this constraint.
     * @param cNodeList A <code>java.util.List</code> containing the nodes for this constraint.
     * @param cPriority A priority for the constraint.
     */
    public TSSameLevelConstraint(String n, java.util.List cNodeList, int cPriority) {
        super(new TSTailorPropertyName("layout.glt.hierarchical", DEFAULT_NAME));
        setName(n);

        priority = cPriority;
        nodeList = cNodeList;

        nodeIDs = getNodeIDs(nodeList);
    }


    /**
     * Determines whether this constraint is valid.
     */
    public void computeIfValidConstraint() {
        setIsValid(nodeList.size() >= 2 && isUnique(nodeList));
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
            info = dGraph.hTailor().addSameLevelConstraint(dNodeList, priority, null);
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
        buffer.ensureCapacity(nodeIDs.length + 205);

        buffer.append(this.getClass().getName()+":" + "\n");
        buffer.append("{" + "\n");
        buffer.append("text: " + getName() + "\n");
        buffer.append("priority: " + priority + "\n");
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
