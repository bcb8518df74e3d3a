/*
 * Holds an int layout setting as a current value and a default value, equal after the named
 * constructor. The primitive and String setters both box to Integer and pass through
 * setCurrentValue(Object). That overload is the only one that assigns currentValue, and it rejects
 * every other type. The getters box on each call so TSLayoutProperty can compare, copy and reset
 * values generically.
 */
package com.ralrotro.layout.property;

import com.ralrotro.util.TSIntTailorPropertyName;

import java.text.ParseException;

/**
 * Represents the integer layout property.
 *  
 */
public abstract class TSBaseIntLayoutProperty extends TSLayoutProperty {
    /**
     * Stores the default value of the property.
     */
    int defaultValue;

    /**
     * Stores the current value of the property.
     */
    int currentValue;

    /**
     * Constructor.
     */
    public TSBaseIntLayoutProperty() {
        super();
    }

    /**
     * Constructor. Creates a integer layout property with the specified name
     * and value.
     * 
     * @param name  Name.
     * @param value Value.
     */
    public TSBaseIntLayoutProperty(TSIntTailorPropertyName name, int value) {
        super(name);
        currentValue = value;
        // Both fields take the same value, so isDefaultValue is true until a setter changes the
        // current one.
        defaultValue = value;
    }

    /**
     * Gets the current value of the property.
     * 
     * @return the current value of the property.
     */
    public int getCurrentValueAsInt() {
        return currentValue;
    }
    
    /**
     * Gets the current value object of the property.
     * 
     * @return the current value of the property.
     */
    public Object getCurrentValue() {
        return new Integer(currentValue);
    }

    /**
     * Gets the default value of the property.
     * 
     * @return the default value of the property.
     */
    public int getDefaultValueAsInt() {
        return defaultValue;
    }
    /**
     * Gets the default value object of the property.
     * 
     * @return the default value of the property.
     */
    public Object getDefaultValue() {
        return new Integer(defaultValue);
    }
    
    /**
     * Sets the default value of the property.
     * 
     * @param source Default value of the property.
     */
    protected void setDefaultValue(int source) {
        defaultValue = source;
    }

    /**
     * Sets the default value of the property.
     * 
     * @param source Default value of the property.
     */
    protected void setDefaultValue(Object source) {
        // The cast is direct, so a Long or Double default throws ClassCastException instead of
        // being narrowed.
        setDefaultValue(((Integer) source).intValue());
    }

    /**
     * Sets the current value of the property.
     * 
     * @param source Current value of the property.
     */
    public void setCurrentValue(int source) {
        // Delegates so the Object overload stays the single writer of currentValue.
        setCurrentValue(new Integer(source));
    }

    /**
     * Sets the current value of the property.
     * 
     * @param source Current value of the property.
     */
    public void setCurrentValue(Object source) {
        if (source instanceof Integer) {
            currentValue = ((Integer) source).intValue();
        } else {
            // Any non-Integer ends here with its class name as the message, for example a Double
            // copied from a double property through update.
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
            // Integer.valueOf rejects decimals such as "2.5", surrounding spaces, and values
            // outside the int range such as "3000000000". Each NumberFormatException becomes a
            // ParseException with offset 0.
            setCurrentValue(Integer.valueOf(source));
        } catch (NumberFormatException e) {
            throw new ParseException("Unable to convert to int: " + source, 0);
        }
    }
    
    /**
     * Returns a String representation of this instance.
     * 
     *  @return a String representation of this instance.
     */
    public String toString() {
    	return getNameKey() + " " + getCurrentValueAsInt();
    }
}
