/*
 * Holds a double layout setting as a current value and a default value, both set from the named
 * constructor. All current-value writes converge on setCurrentValue(Object), which accepts only a
 * Double. The primitive overload boxes its argument, and the String overload parses with
 * Double.valueOf, before delegating. The Object getters allocate a new Double on each call, so the
 * inherited isDefaultValue compares by equals rather than by identity.
 */
package com.ralrotro.layout.property;

import com.ralrotro.util.TSDoubleTailorPropertyName;

import java.text.ParseException;

/**
 * Represents the double layout property.
 *  
 */
public abstract class TSBaseDoubleLayoutProperty extends TSLayoutProperty {
    /**
     * Stores the default value of the property.
     */
    double defaultValue;

    /**
     * Stores the current value of the property.
     */
    double currentValue;

    /**
     * Constructor.
     */
    public TSBaseDoubleLayoutProperty() {
        super();
    }

    /**
     * Constructor. Creates a double layout property with the specified name and
     * value.
     * 
     * @param name  Name.
     * @param value Value.
     */
    public TSBaseDoubleLayoutProperty(TSDoubleTailorPropertyName name, double value) {
        super(name);
        currentValue = value;
        // Default equals current at creation, so the property starts in its default state and
        // reset restores this value.
        defaultValue = value;
    }

    /**
     * Gets the current value of the property.
     * 
     * @return the current value of the property.
     */
    public double getCurrentValueAsDouble() {
        return currentValue;
    }

    /**
     * Gets the default value of the property.
     * 
     * @return the default value of the property.
     */
    public double getDefaultValueAsDouble() {
        return defaultValue;
    }

    /**
     * Sets the default value of the property.
     * 
     * @param source Default value of the property.
     */
    protected void setDefaultValue(double source) {
        defaultValue = source;
    }

    /**
     * Sets the current value of the property.
     * 
     * @param source Current value of the property.
     */
    public void setCurrentValue(double source) {
        // Boxing routes primitive writes through the same type check as object writes.
        setCurrentValue(new Double(source));
    }

    /**
     * Gets the current value object of the property.
     * 
     * @return the current value of the property.
     */
    public Object getCurrentValue() {
        return new Double(currentValue);
    }
    
    /**
     * Gets the default value object of the property.
     * 
     * @return the default value of the property.
     */
    public Object getDefaultValue() {
        return new Double(defaultValue);
    }

    /**
     * Sets the default value of the property.
     * 
     * @param source Default value of the property.
     */
    protected void setDefaultValue(Object source) {
        // Throws ClassCastException if source is not a Double; an Integer default, for example, is
        // not widened.
        setDefaultValue(((Double) source).doubleValue());
    }

    /**
     * Sets the current value of the property.
     * 
     * @param source Current value of the property.
     */
    public void setCurrentValue(Object source) {
        if (source instanceof Double) {
            currentValue = ((Double) source).doubleValue();
        } else {
            // Only an exact Double is accepted. A Float or Integer with the same numeric value is
            // rejected, and currentValue keeps its previous value.
            throw new ClassCastException(source.getClass().getName());
        }
    }

    /**
     * Sets the current value of the property.
     * 
     * @param source Current value of the property.
     * @exception ParseException Value not in the proper format.
     */
    public void setCurrentValue(String source) throws ParseException {
        try {
            // Double.valueOf accepts forms such as "2.5", "-3", "1e3" and text with surrounding
            // whitespace. Anything else throws NumberFormatException, which becomes a
            // ParseException with offset 0.
            setCurrentValue(Double.valueOf(source));
        } catch (NumberFormatException e) {
            throw new ParseException("Unable to convert to double: " + source,
                    0);
        }
    }
    
    /**
     * Returns a String representation of this instance.
     * 
     *  @return a String representation of this instance.
     */
    public String toString() {
    	return getNameKey() + " " + getCurrentValueAsDouble();
    }
}
