package com.ralrotro.layout.glt.property;

import com.ralrotro.layout.glt.TSLayoutEngine;
import com.ralrotro.layout.property.TSBaseDoubleLayoutProperty;
import com.ralrotro.util.TSDoubleTailorPropertyName;

/**
 * It is a concrete sub-class of {@link com.ralrotro.layout.property.TSLayoutProperty} and stores double-precision
 * values. We want to store double precision values using a {@link TSDoubleTailorPropertyName}.
 */
public class TSDoubleLayoutProperty extends TSBaseDoubleLayoutProperty 
{	
	/**
	 * Constructs an empty <code>TSDoubleLayoutProperty</code>.
	 */
	public TSDoubleLayoutProperty() {
		super();
	}

	/**
	 * Constructs a double-precision property that is a mapping from the specified property name.
	 *
	 * @param propertyName A {@link TSDoubleTailorPropertyName}.
	 */
	public TSDoubleLayoutProperty(TSDoubleTailorPropertyName propertyName) 
	{
		super(propertyName, 
			  TSLayoutPropertyLoader.getDefaultValueAsDouble(propertyName.getNameKey()));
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
		setDefaultValue( TSLayoutPropertyLoader.getDefaultValueAsDouble(propertyName.getNameKey()) );
	}
}
