package com.ralrotro.layout.glt.property;

import com.ralrotro.layout.glt.TSLayoutEngine;
import com.ralrotro.layout.property.TSBaseStringLayoutProperty;
import com.ralrotro.util.TSStringTailorPropertyName;

/**
 * Class to make the commit of a string type layout property.
 *
 */
public class TSStringLayoutProperty extends TSBaseStringLayoutProperty {
	
    /**
     * Constructor.
     */
	public TSStringLayoutProperty(){
		super();
	}
    
    /**
     * Constructor.
     *
     * @param	propertyName	the property name.
     */
	public TSStringLayoutProperty(TSStringTailorPropertyName propertyName) {
        super(propertyName, 
            TSLayoutPropertyLoader.getDefaultValueAsString(propertyName.getNameKey()));
    }
	
	/**
	 * Make the commit of the layout property.
	 * 
	 * @param	le	an instance of the layout engine.
	 */
	public void commit(TSLayoutEngine le) {
        new TSCommit(this).commit(le);
	}

	/**
	 * Derive the map key from the property key.
	 * 
	 * @param	propertyKey		The property key in the string format.
	 */
	protected String deriveMapKey(String propertyKey) {
        return new StringBuffer().
            append("layout.glt.").
            append(propertyKey.substring(0, propertyKey.indexOf("."))).toString();
	}

	/**
	 * Set the default value for the property from the layout properties bundle.
	 */
	protected void setDefaultValueFromLoader() {
        setDefaultValue(TSLayoutPropertyLoader.
            getDefaultValueAsString(propertyName.getNameKey()));
	}
}
