/*
 * Base for typed layout settings stored as tailor properties on graphs, nodes, edges and labels.
 * Subclasses supply typed storage through the abstract getters and setters, and this class builds
 * generic behaviour on them: reset copies the default into the current value, update copies
 * another property's current value, and isDefaultValue and isTrivial compare the two. onInsert
 * accepts an object only when the kind named in the name key matches it. write stores the class
 * name, name key and current value; read rebuilds the name, parses the value and then sets the
 * default through setDefaultValueFromLoader.
 */
package com.ralrotro.layout.property;

import com.ralrotro.drawing.TSEdgeLabel;
import com.ralrotro.drawing.TSNodeLabel;
import com.ralrotro.graph.TSEdge;
import com.ralrotro.graph.TSGraph;
import com.ralrotro.graph.TSGraphObject;
import com.ralrotro.graph.TSGraphObjectTable;
import com.ralrotro.graph.TSNode;
import com.ralrotro.graph.TSTailorProperty;
import com.ralrotro.util.TSParser;
import com.ralrotro.util.TSTailorPropertyName;

import java.io.IOException;
import java.io.Writer;
import java.text.ParseException;

/**
 * Generic layout property. This is used for retrieving and setting the 
 * settings of layout algorithms.
 */
public abstract class TSLayoutProperty extends TSTailorProperty {
    /**
     * Constructor. Sets the Tailor property name equal to that of the 
     * specified object.
     *
     * @param source Name of the Tailor property.
     */
    public TSLayoutProperty(TSTailorPropertyName source) {
        super(source);
    }

    /**
     * Constructor.
     */
    public TSLayoutProperty() {
        // The name is null here; read can assign it later from the stored name key.
        super(null);
    }

    /**
     * Checks if this property can be added to the same object multiple times.
     * @return Returns true.
     */
    public boolean isUnique() {
        // Constraint properties return false here instead.
        return true;
    }

    /**
     * Sets the current value of this property from a string.
     * 
     * @param source New value of this property.
     * @exception ParseException Thrown if the syntax of the string is wrong.
     */
    public abstract void setCurrentValue(String source) throws ParseException;

    /**
     * Sets the current value of this property as an object.
     * @param source New value of this property.
     */
    public abstract void setCurrentValue(Object source);

    /**
     * Gets the current value of this property as an object.
     * @return Object that has the value of current value of this property.
     */
    public abstract Object getCurrentValue();

    /**
     * Gets the default value of this property as an object.
     * @return Object that has the value of default value of this property.
     */
    public abstract Object getDefaultValue();

    /**
     * Sets the default value of this property as an object.
     * @param source New default value of this property.
     */
    protected abstract void setDefaultValue(Object source);

    /**
     * Sets the  the default value from the layout property value file.
     */
    protected abstract void setDefaultValueFromLoader();

    /**
     * Sets the current value of this property to that of the provided property.
     *
     * @param source The new value (current value) of this property.
     */   
    public void update(TSTailorProperty source) {
        if (source instanceof TSLayoutProperty) {
            // The value goes through the Object setter, so copying between different types fails;
            // an Integer from an int property, for example, throws ClassCastException in a double
            // property. Sources that are not layout properties are ignored.
            setCurrentValue(((TSLayoutProperty) source).getCurrentValue());
        }
    }

    /**
     * Checks if the current value is the default value.
     * @return  A boolean describing whether the current value is default.
     */
    public boolean isDefaultValue() {
        // The subclass getters box values into objects, often new ones on each call, so identity
        // would not work. equals compares by value; two Double objects holding 1.5, for example,
        // are equal.
        Object currentValue = getCurrentValue();
        Object defaultValue = getDefaultValue();

        if (currentValue == null) {
            return (defaultValue == null);
        } else {
            // This assumes the objects work with equals().
            return currentValue.equals(defaultValue);
        }
    }

    /**
     * Resets the current value to the default value.
     */
    public void reset() {
        // For the boolean, int and double subclasses, getDefaultValue returns exactly the type
        // their Object setter accepts, so the cast there succeeds.
        setCurrentValue(getDefaultValue());
    }

    /**
     * This method is called when this Tailor property is added to a graph
     * object. Based on the name of this Tailor property object, it is determined
     * which graph object to which this Tailor property can be added when this
     * method is called.
     *
     * The type of this Tailor property can be one of the following: graph,
     * dgraph, node, edge, nodelabel, edgelabel, postlayout.
     *
     * @param graphObject Graph object associated to this property.
     */
    protected void onInsert(TSGraphObject graphObject) {
        // For a TSGraph both "graph" and "dgraph" are accepted, and "postlayout" keys arrive here
        // already mapped to "graph".
        String matchString = getObjectTypeName();

        boolean found = false;

        if (graphObject instanceof TSGraph) {
            if (matchString.equalsIgnoreCase("graph")
                    || matchString.equalsIgnoreCase("dgraph")) {
                found = true;
            }
        } else if (graphObject instanceof TSNode) {
            if (matchString.equalsIgnoreCase("node")) {
                found = true;
            }
        } else if (graphObject instanceof TSEdge) {
            if (matchString.equalsIgnoreCase("edge")) {
                found = true;
            }
        } else if (graphObject instanceof TSNodeLabel) {
            if (matchString.equalsIgnoreCase("nodelabel")) {
                found = true;
            }
        } else if (graphObject instanceof TSEdgeLabel) {
            if (matchString.equalsIgnoreCase("edgelabel")) {
                found = true;
            }
        }

        // Nothing is recorded on success; unlike the constraint base, this class keeps no owner.
        if (!found) {
            throw new IllegalArgumentException(
                    "This property is not compatible with the specified graph object type");
        }
    }

    /**
     * This method is called when this Tailor property is removed from a graph
     * object.
     *
     * @param graphObject Graph object associated to this property.
     */
    protected void onRemove(TSGraphObject graphObject) {
        // Nothing to do when a layout property is removed.
    }

    /**
     * Returns the string of the name of the graph object to which this property
     * is added. This is the part of the name key between the first and the
     * second dot; "graph" is assumed if there is no second dot.
     * 
     * @return The name of the graph object.
     */
    private String getObjectTypeName() {
        String propertyName = getNameKey();
        String typeName;

        // For "layout.node.spacing" the dots are at 6 and 11, giving "node", and later dots are
        // ignored. With one dot the second search returns -1 and "graph" is used. A key with no
        // dot also gives "graph", since the search then starts at index 0 and finds nothing.
        int firstDotPos = propertyName.indexOf(".");
        int secondDotPos = propertyName.indexOf(".", firstDotPos + 1);

        if (secondDotPos == -1) {
            typeName = "graph";
        } else {
            typeName =
                    propertyName.substring(firstDotPos + 1, secondDotPos);

            // Post-layout settings are treated as graph settings, so they can be inserted on a
            // TSGraph.
            if ("postlayout".equals(typeName)) {
                typeName = "graph";
            }
        }

        return typeName;
    }

    /**
     * This method checks if this property is trivial or not. A property is 
     * trivial if its current value is same as the default value, or if its
     * name key contains "postlayout".
     * 
     */
    public boolean isTrivial() {
        // True when the current value equals the default, or when the name key contains
        // "postlayout" anywhere, whatever the value.
        return this.isDefaultValue() || this.getPropertyName().getNameKey().indexOf("postlayout")>=0;
    }

    /**
     * This method is called by <code>TSGraphObjectTable</code> to write the
     * useful data of <code>this</code> instance of class
     * <code>TSLayoutProperty</code> to file.
     *
     * <p>A layout tailor property occupies does not use attributes like
     * visibility etc, but otherwise takes on the same file format in p-file:
     *
     * <p>For each layout tailor property:
     *
     * <pre>
     * className
     * {
     * nameKey: property name key
     * value: property value
     * }
     * </pre>
     *
     * The first line contains the fully qualified name of the tailor property
     * class. Then a pair of open and close curly
     * braces on separate lines. On the lines between these braces, the layout
     * tailor property is written out as name-value pairs. The name-value pairs
     * are used for attribute storage, in this case we store the name key for
     * the property.
     * The <code>className</code> is the actual class name of the layout tailor
     * property being written.
     *
     * @param gTable  The <code>TSGraphObjectTable</code> that will hold all
     * information for <code>this</code> object.
     * @param writer  The file to write graph element data to.
     * @exception IOException Some file I/O problem.
     */
    public void write(TSGraphObjectTable gTable, Writer writer)
            throws IOException {
        StringBuffer result = new StringBuffer(200);

        // For a boolean property the output is the class name, then "{", "nameKey: " with the key,
        // "value: true" and "}", each on its own line.
        result.append(getClass().getName() + "\n");
        result.append("{\n");

        result.append("nameKey: " + this.getNameKey() + "\n");
        // This text is what read later passes to setCurrentValue(String), so it must stay
        // parseable by the subclass; a null string value is written as "null".
        result.append("value: " + getCurrentValue() + "\n");

        result.append("}\n");
        writer.write(result.toString());
    }

    /**
     * This method is called by <code>TSGraphObjectTable</code> to read the
     * useful data of <code>this</code> instance of class
     * <code>TSLayoutProperty</code> from the stream supplied by
     * <code>TSParser</code>.
     *
     * @param gTable  The <code>TSGraphObjectTable</code> that holds all
     * information for <code>this</code> object.
     * @param parser  Source of information for reading in the data.
     * @exception IOException Some I/O problem or a value in the wrong format.
     */
    public void read(TSGraphObjectTable gTable, TSParser parser)
            throws IOException {
        // Fields are read in the order write emits them: the name key first, then the value.
        parser.parseInputString("nameKey");
        String nameKey = parser.getString();

        String mapKey = deriveMapKey(nameKey);

        // The name is rebuilt before the value is set, so the steps below run with the name key
        // just read.
        propertyName = new TSTailorPropertyName(mapKey, nameKey);

        parser.parseInputString("value");
        parser.parseAwayChar();

        // The rest of the line is taken as the value.
        try {
            // The whole rest of the line becomes the value, so string values with spaces survive;
            // numeric or boolean text is parsed by the subclass and can throw ParseException.
            setCurrentValue(parser.getLine());
            // The default comes from the loader rather than the file, because write stores only
            // the current value.
            setDefaultValueFromLoader();

        } catch (ParseException e) {
            // Only the message survives the conversion, since read may throw only IOException.
            throw new IOException(e.getMessage());
        }
    }

    /**
     * This method should be called to generate the mapping key for properties
     * created on-the-fly based on the object type and layout name.
     *
     * @param   nameKey The nameKey of the property
     * @return  The map key based on the given nameKey
     */
    protected abstract String deriveMapKey(String nameKey);
}
