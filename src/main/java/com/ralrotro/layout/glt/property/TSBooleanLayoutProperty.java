package com.ralrotro.layout.glt.property;

import com.ralrotro.layout.glt.TSLayoutEngine;
import com.ralrotro.layout.property.TSBaseBooleanLayoutProperty;
import com.ralrotro.util.TSBooleanTailorPropertyName;

/**
 * It is a concrete sub-class of {@link com.ralrotro.layout.property.TSLayoutProperty}
 * and stores boolean values using a {@link TSBooleanTailorPropertyName}.
 */
public class TSBooleanLayoutProperty extends TSBaseBooleanLayoutProperty 
{
	/**
	 * Constructs an empty <code>TSBooleanLayoutProperty</code>.
	 */
	public TSBooleanLayoutProperty() {
		super();
	}

	/**
	 * Constructs a boolean property that is a mapping from the specified property name.
	 *
	 * @param propertyName A {@link TSBooleanTailorPropertyName}.
	 */
	public TSBooleanLayoutProperty(TSBooleanTailorPropertyName propertyName) 
	{
		super(propertyName, 
			  TSLayoutPropertyLoader.getDefaultValueAsBoolean(propertyName.getNameKey()));
	}
	
	/**
	 * Commits changes to the layout engine.
	 *
	 * @param e A layout engine.
	 */
	public void commit(TSLayoutEngine e) 
	{
		new TSCommit(this).commit(e);
	}
	
	/**
	 * Derives the key for mapping into a map of properties.
	 *
	 * @param nameKey The layout property name key.
	 * @return an updated version of the derived key.
	 */
	protected String deriveMapKey(String nameKey) 
	{
		return new StringBuffer().append("layout.glt.").append(
			nameKey.substring(0, nameKey.indexOf("."))).toString();
	}
	
	/**
	 * Sets the default value from the default value loader.
	 */
	protected void setDefaultValueFromLoader() 
	{
		setDefaultValue( TSLayoutPropertyLoader.getDefaultValueAsBoolean(propertyName.getNameKey()) );
	}
}
