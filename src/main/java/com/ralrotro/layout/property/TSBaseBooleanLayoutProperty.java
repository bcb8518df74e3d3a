/*
 * Holds a boolean layout setting as a current value and a default value, and the named constructor
 * sets both to the same value. Every write funnels into setCurrentValue(Object): the primitive
 * overload boxes its argument, and the String overload maps "true" or "false" to a Boolean before
 * delegating. The Object getters box the fields, so the generic reset, update and isDefaultValue
 * in TSLayoutProperty can compare and copy values without knowing the type. The no-argument
 * constructor leaves both values false and the name null.
 */
package com.ralrotro.layout.property;

import com.ralrotro.util.TSBooleanTailorPropertyName;

import java.text.ParseException;

/**
 * Represents the boolean layout property.
 *  
 */
public abstract class TSBaseBooleanLayoutProperty extends TSLayoutProperty {
    /**
     * Stores the default value of the property.
     */
    boolean defaultValue;

    /**
     * Stores the current value of the property.
     */
    boolean currentValue;

    /**
     * Constructor. Creates a boolean layout property with the specified name
     * and value.
     * 
     * @param name  Name.
     * @param value Value.
     */
    public TSBaseBooleanLayoutProperty(TSBooleanTailorPropertyName name, boolean value) {
        super(name);
        // Current and default start equal, so a fresh property reports isDefaultValue as true
        // until a setter changes the current value.
        currentValue = value;
        defaultValue = value;
    }

    /**
     * Constructor.
     */
    public TSBaseBooleanLayoutProperty() {
        super();
    }

    /**
     * Gets the current value of the property.
     * 
     * @return <i>true</i> if the current value of the property is set
     *         to <i>true</i>; <i>false</i> otherwise.
     */
    public boolean getCurrentValueAsBoolean() {
        return currentValue;
    }

    /**
     * Gets the default value of the property.
     * 
     * @return <i>true</i> if the default value of the property is set
     *         to <i>true</i>; <i>false</i> otherwise.
     */
    public boolean getDefaultValueAsBoolean() {
        return defaultValue;
    }

    /**
     * Sets the default value of the property.
     * 
     * @param source Whether the default value of the property is set
     *               to <i>true</i> or <i>false</i>.
     */
    protected void setDefaultValue(boolean source) {
        defaultValue = source;
    }

    /**
     * Sets the current value of the property.
     * 
     * @param source Whether the current value of the property is set
     *               to <i>true</i> or <i>false</i>.
     */
    public void setCurrentValue(boolean source) {
    	// Boxing and delegating makes the type check in the Object overload the single place that
    	// writes currentValue, so a subclass overriding that overload also sees primitive writes.
    	setCurrentValue(source ? Boolean.TRUE : Boolean.FALSE);
    }

    /**
     * Gets the current value object of the property.
     * 
     * @return <i>true</i> if the current value of the property is set
     *         to <i>true</i>; <i>false</i> otherwise.
     */
    public Object getCurrentValue() {
    	// Returns the shared Boolean constants, so no object is created; isDefaultValue still
    	// compares with equals.
    	return currentValue ? Boolean.TRUE : Boolean.FALSE;
    }
    
    /**
     * Gets the default value object of the property.
     * 
     * @return <i>true</i> if the default value of the property is set
     *         to <i>true</i>; <i>false</i> otherwise.
     */
    public Object getDefaultValue() {
        return defaultValue ? Boolean.TRUE : Boolean.FALSE;
    }

    /**
     * Sets the default value of the property.
     * 
     * @param source Whether the default value of the property is set
     *               to <code>Boolean.TRUE</code> or <code>Boolean.FALSE</code>.
     */
    protected void setDefaultValue(Object source) {
        // The cast throws ClassCastException for any non-Boolean argument, so only a Boolean such
        // as the one getDefaultValue returns is accepted.
        setDefaultValue(((Boolean) source).booleanValue());
    }

    /**
     * Sets the current value of the property.
     * 
     * @param source Whether the current value of the property is set
     *               to <code>Boolean.TRUE</code> or <code>Boolean.FALSE</code>.
     */
    public void setCurrentValue(Object source) {
        // Only a Boolean passes. An Integer copied from another property type, for example, is
        // rejected with a ClassCastException naming its class, and currentValue keeps its previous
        // value.
        if (source instanceof Boolean) {
            currentValue = ((Boolean) source).booleanValue();
        } else {
            throw new ClassCastException(source.getClass().getName());
        }
    }

    /**
     * Sets the current value of the property.
     * 
     * @param source Whether the current value of the property is "true" or "false".
     * @exception ParseException Value not in the proper format.
     */
    public void setCurrentValue(String source) throws ParseException {
        // The match ignores case, so "TRUE" and "False" are accepted, while "yes", "1" or null
        // fall through to the ParseException with error offset 0.
        if ("true".equalsIgnoreCase(source)) {
            setCurrentValue(Boolean.TRUE);
        } else if ("false".equalsIgnoreCase(source)) {
            setCurrentValue(Boolean.FALSE);
        } else {
            throw new ParseException("Unable to convert to boolean: " + source, 0);
        }
    }
    
    /**
     * Returns a String representation of this instance.
     * 
     *  @return a String representation of this instance.
     */
    public String toString() {
    	// Produces the name key and the value separated by one space, for example "someKey true".
    	return getNameKey() + " " + getCurrentValueAsBoolean();
    }
}
