package com.ralrotro.layout.property;

import com.ralrotro.graph.TSGraphObject;
import com.ralrotro.graph.TSTailorProperty;
import com.ralrotro.layout.glt.property.TSTailorProperties;
import com.ralrotro.util.TSBooleanTailorPropertyName;
import com.ralrotro.util.TSDoubleTailorPropertyName;
import com.ralrotro.util.TSIntTailorPropertyName;
import com.ralrotro.util.TSStringTailorPropertyName;
import com.ralrotro.util.TSTailorPropertyName;

/**
 * Provides utility methods managing layout configuration properties.
 * A new instance of <CODE>TSTailorProperty</CODE> can be created by invoking
 * the {@link #newInstance(TSTailorPropertyName) newInstance(propertyName)}
 * method.
 *
 * <p>
 * A property can be retrieved from a graph object with the
 * {@link #getProperty(TSGraphObject, TSTailorPropertyName) getProperty(graphObject, propertyName)}
 * method, otherwise a new instance of <CODE>TSTailorProperty</CODE>
 * is created. The new instance is not attached to the graph object.
 *
 * <p>
 * The current value of a property of a graph object can be read with the
 * <code>getValue</code> methods and set with the <code>setValue</code>
 * methods. Setting a value attaches a new property to the graph object
 * if none is attached yet.
 */
public class TSProperties {
    /**
     * Gets an instance of a <code>TSTailorProperty</code>.
     * The instance is of a <code>TSTailorProperty</code>
     * object type the <code>propertyName</code> is associated with.
     *
     * @param propertyName The name of the property.
     * @return A new instance of a <code>TSTailorProperty</code>
     * that represents a property denoted by the <code>propertyName</code>.
     * @throws java.lang.IllegalArgumentException
     *      Thrown if the <code>propertyName</code> is not valid.
     */
    public static TSTailorProperty newInstance(TSTailorPropertyName propertyName) {
        if (propertyName.getMapKey().startsWith("layout.glt")) {
            return TSTailorProperties.newInstance(propertyName);
        } else if (propertyName.getMapKey().startsWith("layout.java")) {
            return com.ralrotro.layout.java.property.TSTailorProperties.newInstance(propertyName);
        } else {
            throw new IllegalArgumentException("This property name is not vallid.");
        }
    }

    /**
     * Gets the property attached to the graph object if such a property exists.
     * If the <code>TSTailorProperty</code> is not attached to the graph object,
     * then a new instance of a <code>TSTailorProperty</code> is created and
     * returned to the caller.
     *
     * @param graphObject  The graph object to retrieve or to create a
     *                     <code>TSTailorProperty</code>.
     * @param propertyName The name of the property that needs to be retrieved.
     * @return The <code>TSTailorProperty</code> attached to the graph object,
     * or a new unattached one.
     */
    public static TSTailorProperty getProperty(TSGraphObject graphObject, TSTailorPropertyName propertyName) {
        TSTailorProperty property = graphObject.getTailorProperty(propertyName);
        if (property == null) {
            property = TSProperties.newInstance(propertyName);
        }
        return property;
    }

    /**
     * Gets the property value of a graph object.
     *
     * @param graphObject  The graph object owning the property.
     * @param propertyName The name of the property.
     * @return The current property value.
     */
    public static double getValue(TSGraphObject graphObject, TSDoubleTailorPropertyName propertyName) {
        TSBaseDoubleLayoutProperty property =
                (TSBaseDoubleLayoutProperty) graphObject.getTailorProperty(propertyName);
        if (property == null) {
            property = (TSBaseDoubleLayoutProperty) TSProperties.newInstance(propertyName);
        }
        return property.getCurrentValueAsDouble();
    }

    /**
     * Gets the property value of a graph object.
     *
     * @param graphObject  The graph object owning the property.
     * @param propertyName The name of the property.
     * @return The current property value.
     */
    public static int getValue(TSGraphObject graphObject, TSIntTailorPropertyName propertyName) {
        TSBaseIntLayoutProperty property =
                (TSBaseIntLayoutProperty) graphObject.getTailorProperty(propertyName);
        if (property == null) {
            property = (TSBaseIntLayoutProperty) TSProperties.newInstance(propertyName);
        }
        return property.getCurrentValueAsInt();
    }

    /**
     * Gets the property value of a graph object.
     *
     * @param graphObject  The graph object owning the property.
     * @param propertyName The name of the property.
     * @return The current property value.
     */
    public static boolean getValue(TSGraphObject graphObject, TSBooleanTailorPropertyName propertyName) {
        TSBaseBooleanLayoutProperty property =
                (TSBaseBooleanLayoutProperty) graphObject.getTailorProperty(propertyName);
        if (property == null) {
            property = (TSBaseBooleanLayoutProperty) TSProperties.newInstance(propertyName);
        }
        return property.getCurrentValueAsBoolean();
    }

    /**
     * Sets the property value of a graph object.
     *
     * @param graphObject  The graph object owning the property.
     * @param propertyName The name of the property.
     * @param value        This parameter specifies the value.
     */
    public static void setValue(TSGraphObject graphObject, TSDoubleTailorPropertyName propertyName, double value) {
        TSBaseDoubleLayoutProperty property =
                (TSBaseDoubleLayoutProperty) graphObject.getTailorProperty(propertyName);
        if (property == null) {
            property = (TSBaseDoubleLayoutProperty) TSProperties.newInstance(propertyName);
            graphObject.setTailorProperty(property);
        }
        property.setCurrentValue(value);
    }

    /**
     * Sets the property value of a graph object.
     *
     * @param graphObject  The graph object owning the property.
     * @param propertyName The name of the property.
     * @param value        This parameter specifies the value.
     */
    public static void setValue(TSGraphObject graphObject, TSIntTailorPropertyName propertyName, int value) {
        TSBaseIntLayoutProperty property =
                (TSBaseIntLayoutProperty) graphObject.getTailorProperty(propertyName);
        if (property == null) {
            property = (TSBaseIntLayoutProperty) TSProperties.newInstance(propertyName);
            graphObject.setTailorProperty(property);
        }
        property.setCurrentValue(value);
    }

    /**
     * Sets the property value of a graph object.
     *
     * @param graphObject  The graph object owning the property.
     * @param propertyName The name of the property.
     * @param value        This parameter specifies the value.
     */
    public static void setValue(TSGraphObject graphObject, TSBooleanTailorPropertyName propertyName, boolean value) {
        TSBaseBooleanLayoutProperty property =
                (TSBaseBooleanLayoutProperty) graphObject.getTailorProperty(propertyName);
        if (property == null) {
            property = (TSBaseBooleanLayoutProperty) TSProperties.newInstance(propertyName);
            graphObject.setTailorProperty(property);
        }
        property.setCurrentValue(value);
    }

    /**
     * Sets the property value of a graph object.
     *
     * @param graphObject  The graph object owning the property.
     * @param propertyName The name of the property.
     * @param value        This parameter specifies the value.
     */
    public static void setValue(TSGraphObject graphObject, TSStringTailorPropertyName propertyName, String value) {
        TSBaseStringLayoutProperty property =
                (TSBaseStringLayoutProperty) graphObject.getTailorProperty(propertyName);
        if (property == null) {
            property = (TSBaseStringLayoutProperty) TSProperties.newInstance(propertyName);
            graphObject.setTailorProperty(property);
        }
        property.setCurrentValue(value);
    }
}
