package com.ralrotro.layout.glt.property;

import com.ralrotro.layout.glt.TSLayoutEngine;
import com.ralrotro.layout.property.TSBaseIntLayoutProperty;
import com.ralrotro.util.TSIntTailorPropertyName;

/**
 * It is a concrete sub-class of {@link com.ralrotro.layout.property.TSLayoutProperty} and stores integral values.
 * The values in here are integer values using a {@link TSIntTailorPropertyName}.
 */
public class TSIntLayoutProperty extends TSBaseIntLayoutProperty 
{
	/**
	 * Constructs an empty <code>TSIntLayoutProperty</code>.
	 */
	public TSIntLayoutProperty() 
	{
	    super();
	}

	/**
	 * Constructs an integral property that is a mapping from the specified property name.
	 *
	 * @param propertyName A {@link TSIntTailorPropertyName}.
	 */
	public TSIntLayoutProperty(TSIntTailorPropertyName propertyName) 
	{
		super(propertyName, 
			  TSLayoutPropertyLoader.getDefaultValueAsInt(propertyName.getNameKey()));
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
		return new StringBuffer().append("layout.glt.").append( nameKey.substring(0, nameKey.indexOf(".")) ).toString();
	}
	
	/**
	 * Sets the default value from the default value loader.
	 */
	protected void setDefaultValueFromLoader()
	{
	    setDefaultValue(TSLayoutPropertyLoader.getDefaultValueAsInt(propertyName.getNameKey()));
	}
}
