/*
 * Holds an edge list and a priority as one hierarchical-layout constraint on a graph, and passes
 * it to the layout engine's hierarchical tailor. The edge list is transient; edgeIds is its
 * integer form, built by getEdgeIDs in the constructor and again in validateLists. commit uses
 * only edgeIds, so after the list is edited through setList, addToList or remove, validateLists
 * must run before commit. write saves the name, the priority and the table IDs of qualifying
 * edges. read parses that same layout and rebuilds both the list and edgeIds.
 */
package com.ralrotro.layout.glt.property.hierarchical;

import com.ralrotro.graph.TSEdge;
import com.ralrotro.graph.TSGraph;
import com.ralrotro.graph.TSGraphObjectTable;
import com.ralrotro.jnilayout.TSDEdge;
import com.ralrotro.jnilayout.TSDEdgeDList;
import com.ralrotro.jnilayout.TSDGraph;
import com.ralrotro.layout.glt.TSLayoutEngine;
import com.ralrotro.layout.glt.property.TSLayoutConstraintProperty;
import com.ralrotro.layout.property.TSHasOneEdgeListConstraint;
import com.ralrotro.layout.property.TSHasPriorityConstraint;
import com.ralrotro.util.TSParser;
import com.ralrotro.util.TSTailorPropertyName;

import java.io.Writer;
import java.util.List;
import java.util.Vector;

/**
 * The TSStraightEdgesOrderConstraint class is used to specify an order in which
 * the incident nodes will be put on each layer, so that the edges connecting
 * them will be as vertical as possible. This property can be used only on a graph,
 * and requires a list of edges.
 */
public final class TSStraightEdgesOrderConstraint extends TSLayoutConstraintProperty implements TSHasPriorityConstraint, TSHasOneEdgeListConstraint {
    /**
     * The default name for this instance of the TSStraightEdgesOrderConstraint property.
     */
    private final static String DEFAULT_NAME = "hierarchical.straightEdgesOrderConstraint";

    /**
     * An array storing the indices of all the edges in the owner <code>TSGraph</code>.
     */
    private int[] edgeIds;

    /**
     * A temporary list of all the edges specified for this property.
     */
    private transient List edges;

    /**
     * The priority of this straight order constraint in the owner <code> TSGraph</code>.
     */
    private int priority;

    /**
     * Default constructor.
     */
    public TSStraightEdgesOrderConstraint() {
        // Starts with an empty Vector and priority 0, so edges is not null after construction, but
        // computeIfValidConstraint reports invalid until at least two edges are added.
        this(new Vector(), 0);
    }

    /**
     * Creates an instance with the specified name.
     * @param name a name for this property.
     */
    public TSStraightEdgesOrderConstraint(String name) {
        // Same empty list and zero priority as the default constructor, with only the instance
        // name changed.
        this(name, new Vector(), 0);
    }

    /**
     * Creates an instance of a TSStraightEdgesOrderConstraint object with the given list of edges and
     * priority level. This list will contain all the edges, of which the incident
     * node needs to be put on each layer so that their edges are as vertical as
     * possible when laid out hierarchically.
     * @param edges    The list of edges containing all the edges, of which the incident
     *                 nodes need to be in the same order on each layer, ordering inside
     *                 <CODE>List</CODE> is not important. The <CODE>List</CODE> should contain either
     *                 <CODE>TSEdge</CODE>objects or valid edge IDs. When the list contains
     *                 <CODE>TSEdge</CODE> objects, the order of the IDs of the edges is irrelevant.
     * @param priority The priority level of this edge constraint.
     */
    public TSStraightEdgesOrderConstraint(List edges, int priority) {
        this(DEFAULT_NAME, edges, priority);
    }

    /**
     * Creates an instance of a TSStraightEdgesOrderConstraint object with the given list of edges and
     * priority level. This list contains all the edges, of which the incident
     * node need to be put on each layer so that their edges are as vertical as
     * possible when laid out hierarchically.
     * @param name     The name of this particular constraint.
     * @param priority The priority level of this edge constraint.
     * @param edges    The list of edges containing all the edges, of which the incident
     *                 nodes need to be in the same order on each layer, ordering inside
     *                 <CODE>List</CODE> is not important. The <CODE>List</CODE> should contain either
     *                 <CODE>TSEdge</CODE>objects or valid edge IDs. When the list contains
     *                 <CODE>TSEdge</CODE> objects, the order of the IDs of the edges is irrelevant.
     */
    public TSStraightEdgesOrderConstraint(String name, List edges, int priority) {
        // The tailor property name always uses DEFAULT_NAME, whatever name is passed; the caller's
        // name is applied separately by setName.
        super(new TSTailorPropertyName("layout.glt.hierarchical",
                DEFAULT_NAME));

        this.setName(name);

        this.priority = priority;
        this.edges = edges;
        // The IDs are taken from the list as it is now, so later changes to the list are not seen
        // until validateLists runs.
        this.edgeIds = getEdgeIDs(this.edges);
    }

    /**
     * Check if this property is valid to be applied to the associated <code>TSGraph</code>.
     * The TSStraightEdgesOrderConstraint is invalid, if it has an invalid list or an invalid constraint.
     * The list is considered invalid if it has fewer than two edges in it or
     * if some edge is repeated in the list.
     */
    public void computeIfValidConstraint() {
        // Both checks are needed: a list of [e1, e1] has size 2 but fails isUnique, and a single
        // edge fails on size alone.
        setIsValid(edges.size() >= 2 && isUnique(edges));
    }

    /**
     * Commits the edge constraint object in the internal engine. This
     * method needs to be called before 'layout'.
     */
    public void commit(TSLayoutEngine engine) {
        TSDGraph graph = engine.getDGraph();
        TSDEdgeDList dEdgeList = new TSDEdgeDList();

        // Engine edges are resolved from edgeIds, not from the edges list, so list edits made
        // since the last validateLists are not committed.
        for (TSDEdge e : (List<TSDEdge>) this.getEdgeListFromIDs(
                engine, this.edgeIds)) {
            dEdgeList.appendEdge(e);
        }
        // Without a hierarchical tailor nothing is registered and info keeps whatever value it had
        // before.
        if (graph.hTailor() != null) {
            info = graph.hTailor().addStraightEdgesOrderConstraint(dEdgeList, this.priority, null);
        }
        // The native list is discarded only after the tailor call has received it, and it is
        // discarded whether or not a tailor existed.
        dEdgeList.discard();
    }

    /**
     * Returns the list.
     */
    public List getList() {
        // Returns the live list rather than a copy; changes made through it also leave edgeIds
        // stale.
        return this.edges;
    }

    /**
     * Sets the list.
     */
    public void setList(List edges) {
        // Replaces the list without recomputing edgeIds.
        this.edges = edges;
    }

    /**
     * Add an <code>TSEdge</code> to the list.
     */
    public void addToList(TSEdge edge) {
        // The edge is appended to the list only; edgeIds stays unchanged until validateLists.
        this.edges.add(edge);
    }

    /**
     * Add an <code>TSEdge</code> to the the list at specific location.
     */
    public void addToList(int index, TSEdge edge) {
        // Follows List.add(int, Object) index rules, so an index greater than the list size fails;
        // edgeIds is not updated.
        this.edges.add(index, edge);
    }

    /**
     * Remove an <code>TSEdge</code> from the list.
     */
    public void remove(TSEdge edge) {
        // Removes the first matching occurrence from the list; edgeIds still includes the edge
        // until validateLists.
        this.edges.remove(edge);
    }

    /**
     * Pre-processes the list and converts the edges
     * in the list to their corresponding internal IDs.
     */
    public void validateLists() {
        // Call this after any list change so that commit and restoreInputData work from current
        // IDs.
        this.edgeIds = getEdgeIDs(this.edges);
    }

    /**
     * Sets the priority level of this edge (group) order constraint.
     * priority Integer specifying priority level. A smaller
     * value has a higher priority.
     */
    public void setPriority(int priority) {
        // Takes effect in the engine only at the next commit, which reads this field directly.
        this.priority = priority;
    }

    /**
     * Gets the priority of this edge (group) order constraint.
     */
    public int getPriority() {
        return priority;
    }

    /**
     * Restores the node and edge references with input values so that the appropriate references
     * need not be resolved when reading the constraint and the lists from a formatted
     * text file. Also, restores the internal object representations to an intermediate
     * state, which then can be used to set up DGraph during layout.
     */
    public void restoreInputData() {
        // Runs only when an owner exists and the transient list is missing, as it is when only
        // edgeIds survived.
        if (this.getOwner() != null && this.edges == null) {
            this.edges = new Vector();
            // The loop stops at the first entry below zero, so edgeIds must contain such an entry;
            // each ID is treated as a 1-based position in the owner's edges, so ID 3 maps to
            // edges().get(2).
            for (int i = 0; this.edgeIds[i] > -1; i++) {
                edges.add((((TSGraph) this.getOwner()).edges()).get(edgeIds[i] - 1));
            }
        }
    }

    /**
     * Writes this object to an output stream. This method is used to save this
     * object during serialization.
     */
    public void write(TSGraphObjectTable table, Writer output)
            throws java.io.IOException {
        StringBuffer buffer = new StringBuffer();
        // Grows the buffer by one character per edge ID as a rough size hint; StringBuffer still
        // expands beyond that if needed.
        buffer.ensureCapacity(edgeIds.length + buffer.capacity());
        buffer.append(this.getClass().getName() + ":\n");
        buffer.append("{\n");

        buffer.append("text: " + this.getName() + "\n");
        buffer.append("priority: " + priority + "\n");
        buffer.append("edgeList:\n");
        buffer.append("{\n");
        // Only edges that are still owned and connected, and whose owner is this graph or its
        // hideGraph, are written; all other edges are dropped from the saved list without notice.
        for (TSEdge e : (List<TSEdge>) edges) {
            if (e.isOwned() && e.isConnected()
                    && (e.getOwner() == this.getOwner() ||
                        e.getOwner() == ((com.ralrotro.drawing.TSDGraph)this.getOwner()).hideGraph())) {
                // Edges are written as table IDs so that read can map them back through table.get.
                buffer.append("edge: " + table.getID(e) + "\n");
            }
        }
        buffer.append("}\n");
        buffer.append("}\n");
        output.write(buffer.toString());
    }

    /**
     * Reads from the input stream to initialize this object. This method is the
     * unserializer for this object and gets called during unserialization.
     */
    public void read(TSGraphObjectTable table, TSParser parser)
            throws java.io.IOException {
        // Fields are read in the same order write produces them: text, priority, then the edgeList
        // block.
        edges = new Vector();
        parser.parseInputString("text");
        setName(parser.getText().trim());
        parser.parseInputString("priority");
        setPriority(parser.getInt());
        parser.parseInputString("edgeList");
        parser.parseOpenBracket();
        // Reads one "edge: id" pair per pass until the next token is something other than "edge".
        while (parser.getString().equals("edge")) {
            int key = parser.getInt();
            edges.add(table.get(key));
        }
        // Returns the token that ended the loop so parseCloseBracket can consume it as the inner
        // closing brace; the outer brace written by write is not read here.
        parser.pushBack();
        parser.parseCloseBracket();

        // Rebuilds edgeIds so that a constraint restored from text can be committed without
        // another call.
        this.validateLists();
    }

}
