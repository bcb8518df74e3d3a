/*
 * Base for layout constraints attached to graph objects, tracking the owning object, an optional
 * name, whether the layout fulfilled the constraint, and a validity flag. onInsert checks the name
 * key against the kind of object and records the owner, and onRemove clears it. isValid asks the
 * subclass to recompute validity through computeIfValidConstraint, which reports back through
 * setIsValid. Constraints answer false to isUnique and isTrivial, and update copies only the
 * fulfilled flag between instances.
 */
package com.ralrotro.layout.property;

import com.ralrotro.drawing.TSEdgeLabel;
import com.ralrotro.drawing.TSNodeLabel;
import com.ralrotro.graph.TSEdge;
import com.ralrotro.graph.TSGraph;
import com.ralrotro.graph.TSGraphObject;
import com.ralrotro.graph.TSNode;
import com.ralrotro.graph.TSTailorProperty;
import com.ralrotro.util.TSTailorPropertyName;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Base class for layout constraint properties.
 */
public abstract class TSBaseLayoutConstraintProperty extends TSTailorProperty {
    /**
     * Graph object owning this property.
     */
    private transient TSGraphObject owner = null;

    /**
     * Indicates whether the constraint was fulfilled or not once the layout
     * has been performed.
     */
    private boolean fulfilled;

    /**
     * The name of the constraint.
     */
    private String name;

    /**
     * Indicates whether the constraint is valid.
     */
    private boolean valid = true;

    /**
     * Creates a layout constraint property.
     * 
     * @param name The name of the property.
     */
    public TSBaseLayoutConstraintProperty(TSTailorPropertyName name) {
        // Only the name is set here: owner stays null until onInsert, fulfilled starts false and
        // valid starts true.
        super(name);
    }

    /**
     * Currently not used.
     * 
     * @return null
     */
    public Object clone() {
        return null;
    }

    /**
     * Allows this object to have an owner.
     * 
     * @param owner The new owner.
     */
    public void setOwner(TSGraphObject owner) {
        // The owner field is transient, so it is not kept when the property is serialized and must
        // be set again through onInsert or setOwner.
        this.owner = owner;
    }

    /**
     * Gets the owner of this object.
     * 
     * @return The current owner.
     */
    public TSGraphObject getOwner() {
        return owner;
    }

    /**
     * Gets the name of the layout constraint.
     * 
     * @return The name of the layout constraint.
     */
    public String getName() {
        return name;
    }

    /**
     * Allows the layout constraint to be named.
     * 
     * @param name The name of the layout constraint.
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns whether this constraint has been fufilled or not.
     * 
     * @return Indicates whether this constraint has been fufilled or not once
     * the layout has been performed on the graph.
     */
    public boolean isFulfilled() {
        // Reflects only what setFulfilled last stored or update copied; nothing in this class
        // computes it.
        return fulfilled;
    }

    /**
     * Indicates whether this constraint has been fufilled or not.
     * 
     * @param fulfilled Indicates whether this constraint has been fufilled or
     * not.
     */
    public void setFulfilled(boolean fulfilled) {
        this.fulfilled = fulfilled;
    }

    /**
     * For subclasses to override.
     */
    public void validateLists() {
        // Do nothing. For subclasses to override.
    }

    /**
     * Returns false.
     * 
     * @return Returns false. Constraints are not unique.
     */
    public boolean isUnique() {
        // This differs from TSLayoutProperty, which returns true for its settings.
        return false;
    }

    /**
     * Returns false.
     * 
     * @return Returns false. Constraints are never trivial.
     */
    public boolean isTrivial() {
        return false;
    }

    /**
     * Returns the string of the name of the graph object to which this property
     * is added.
     * 
     * @return The name of the graph object.
     */
    private String getObjectTypeName() {
        // Reads the object kind from the name key. With zero dots or one dot, indexOf and
        // lastIndexOf agree and "graph" is used; otherwise the text between the first and the last
        // dot is taken. For "a.node.b" that is "node", while "a.node.x.b" yields "node.x", which
        // matches no kind in onInsert.
        String propertyName = getNameKey();
        String typeName;

        if (propertyName.indexOf(".") == propertyName.lastIndexOf('.')) {
            typeName = "graph";
        } else {
            typeName = propertyName.substring(propertyName.indexOf('.') + 1,
                    propertyName.lastIndexOf('.'));
        }

        return typeName;
    }

    /**
     * This method is called when this Tailor property is added to a graph
     * object. Based on the name of this Tailor property object, it is determined
     * which graph object to which this Tailor property can be added when this
     * method is called.
     * 
     * The type of this Tailor property can be one of the following: graph,
     * node, edge, nodelabel, edgelabel.
     * 
     * @param object The graph object to which this Tailor property is to be
     * added.
     */
    protected void onInsert(TSGraphObject object) {
        // Each branch accepts only its own kind name, compared ignoring case; a key whose middle
        // part is "edge", for example, fails on a TSNode.
        String matchString = getObjectTypeName();

        boolean found = false;

        if (object instanceof TSGraph) {
            if (matchString.equalsIgnoreCase("graph")) {
                found = true;
            }
        } else if (object instanceof TSNode) {
            if (matchString.equalsIgnoreCase("node")) {
                found = true;
            }
        } else if (object instanceof TSEdge) {
            if (matchString.equalsIgnoreCase("edge")) {
                found = true;
            }
        } else if (object instanceof TSNodeLabel) {
            if (matchString.equalsIgnoreCase("nodelabel")) {
                found = true;
            }
        } else if (object instanceof TSEdgeLabel) {
            if (matchString.equalsIgnoreCase("edgelabel")) {
                found = true;
            }
        }

        // The owner is recorded only after a match, so a rejected insert leaves any previous owner
        // in place.
        if (!found) {
            throw new IllegalArgumentException(
                    "This property is not compatible with the specified graph object type");
        } else {
            setOwner(object);
        }
    }

    /**
     * Removes the specifed node from any lists.
     * 
     * @param node The node to be removed.
     */
    public void remove(TSNode node) {

    }
    
    /**
     * Removes the specifed edge from any lists.
     * 
     * @param edge The edge to be removed.
     */
    public void remove(TSEdge edge) {
    }

    /**
     * Clears the owner when this property is removed from a graph object.
     * 
     * @param object The graph object from which this property is removed.
     */
    protected void onRemove(TSGraphObject object) {
        // After detaching, getOwner returns null.
        setOwner(null);
    }

    /**
     * Checks if the recorded edge lists are valid, and returns the appropriate
     * result.
     * 
     * @return  A flag specifying whether the object to which this Tailor property
     * is added contains a valid list(s).
     */
    public boolean isValid() {
        //check for this object's nodes and edges.
        computeIfValidConstraint();
        // The value read here is whatever computeIfValidConstraint just stored through setIsValid;
        // if a subclass never calls it, the initial true is returned.
        return valid;
    }

    /**
     * Set the valid flag of this constraint.
     * 
     * @param val The new validitiy flag.
     */
    protected void setIsValid(boolean val) {
        this.valid = val;
    }

    /**
     * This method should be overridden in derived classes if it is required to
     * check if the edge list(s) present in those classes are valid.
     */
    public abstract void computeIfValidConstraint();

    /**
     * Returns true if the list contains elements that are unqiue. False
     * otherwise.
     * 
     * @param list The list to be checked.
     * @return True if the list is unique, false otherwise.
     */
    protected boolean isUnique(List list) {
        // Counts distinct elements by equals and hashCode. [a, b, a] gives a set of 2 against a
        // list of 3, so false; an empty list gives 0 and 0, so true.
        Set set = new HashSet(list);

        return set.size() == list.size();
    }
    
    /**
     * Copies the fulfilled flag from the specified property.
     * @param source The property.
     */
    public void update(TSTailorProperty source) {
        if (source instanceof TSBaseLayoutConstraintProperty) {
            // Only the fulfilled flag is copied, and this instance keeps its owner, name and
            // validity. A source of another property type is ignored.
            setFulfilled(((TSBaseLayoutConstraintProperty) source).isFulfilled());
        }
    }
}
