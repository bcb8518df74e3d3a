/*
 * Holds a text layout setting as a current value and a default value, equal after the named
 * constructor. Unlike the numeric variants, it does no parsing or type check. The String setters
 * store their argument as given, including null, and the Object setters convert any value with
 * toString. The Object getters return the stored strings themselves, so the inherited
 * isDefaultValue compares text with equals.
 */
package com.ralrotro.layout.property;

import com.ralrotro.util.TSStringTailorPropertyName;

/**
 * String layout property.
 *  
 */
public abstract class TSBaseStringLayoutProperty extends TSLayoutProperty {
    /**
     * Stores the default value of the property.
     */
    String defaultValue;

    /**
     * Stores the current value of the property.
     */
    String currentValue;

    /**
     *  Default constructor
     */
    public TSBaseStringLayoutProperty() {
    	super();
    }
    
    /**
     * Constructor. Creates a String layout property with the specified name
     * and value.
     * 
     * @param name Name of the property.
     * @param value Value of the property.
     */
    public TSBaseStringLayoutProperty(TSStringTailorPropertyName name, String value) {
        super(name);
        currentValue = value;
        // Both fields reference the same string, so the property starts at its default.
        defaultValue = value;
    }

    /**
     * Gets the current value of the property.
     * 
     * @return the current value of the property.
     */
    public Object getCurrentValue() {
        return currentValue;
    }
    
    /**
     * Gets the current value of the property.
     * 
     * @return the current value of the property.
     */
    public String getCurrentValueAsString() {
        return currentValue;
    }

    /**
     * Gets the default value of the property.
     * 
     * @return the default value of the property.
     */
    public Object getDefaultValue() {
        return defaultValue;
    }

    /**
     * Gets the default value of the property.
     * 
     * @return the default value of the property as a String.
     */
    public String getDefaultValueString() {
        return defaultValue;
    }

    
    /**
     * Sets the default value of the property.
     * 
     * @param source Default value of the property.
     */
    protected void setDefaultValue(Object source) {
    	// The conditional has type String, so this calls the String overload rather than
    	// recursing. A null object becomes the four-letter text "null", while the String overload
    	// stores null unchanged.
    	setDefaultValue(source == null ? "null" : source.toString());
    }

    /**
     * Sets the default value of the property.
     * 
     * @param source Default value of the property.
     */
    protected void setDefaultValue(String source) {
    	defaultValue = source;
    }
    
    /**
     * Sets the current value of the property.
     * 
     * @param source Current value of the property.
     */
    public void setCurrentValue(Object source) {
    	// As with the default, null turns into the text "null", and other objects become their
    	// toString text, for example an Integer 5 becomes "5".
    	setCurrentValue(source == null ? "null" : source.toString());
    }
    
    /**
     * Sets the current value of the property.
     * 
     * @param source Current value of the property.
     */
    public void setCurrentValue(String source) {
        currentValue = source;
    }
    
    /**
     * Returns a String representation of this instance.
     * 
     *  @return a String representation of this instance.
     */
    public String toString() {
    	// getCurrentValue may be null, which string concatenation prints as "null".
    	return getNameKey() + " " + getCurrentValue();
    }
}
