package com.ralrotro.layout.glt.property;

import com.ralrotro.layout.property.TSBaseLayoutPropertyLoader;

/**
 * The Tailor property loader has the responsibility to provide the
 * default values of the layout properties.
 */
public class TSLayoutPropertyLoader 
{
	// basis for the property loading utility
	private static TSBaseLayoutPropertyLoader loader = new TSBaseLayoutPropertyLoader("com/ralrotro/layout/glt/property");
	
	/**
	 * Returns the default value associated to the specified property key.
	 * 
	 * @param nameKey The name of the specific property.
	 * @return The value for the requested property name.
	 */
	public static String getDefaultValueAsString(String nameKey) 
	{
		String defaultValue = loader.getDefaultValueAsString(nameKey);
		
		if (defaultValue == null) 
		{
			System.err.println(new StringBuffer().append("Warning: default value for property ").
							   append(nameKey).append(" is not defined.").toString());
		}
		
		return defaultValue;
	}
	

	/**
	 * Retrieves the default value as an integer. 
	 * If there is no default value found for the given name key, this simply returns 0.
	 * @param nameKey The name of the property.
	 * @return The default value of a property. If not found, then zero (0).
	 */
	public static int getDefaultValueAsInt(String nameKey)
	{
		String result = getDefaultValueAsString(nameKey);
		if (result == null) result = "0";
		return Integer.parseInt(result);
	}
	

	/**
	 * Retrieves the default value for a given boolean property.
	 * If no value is found for the given name key, this simply returns false.
	 * @param nameKey The name of the property.
	 * @return The default value of a property. If not found, then false.
	 */
	public static boolean getDefaultValueAsBoolean(String nameKey)
	{
		String result = getDefaultValueAsString(nameKey);
		if (result == null) result = "false";
		return Boolean.valueOf(result).booleanValue();
	}
	

	/**
	 * Retrieves the default value for a given double precision property.
	 * If no value is found for the given name key, this simply returns 0.0.
	 * @param nameKey The name of the property.
	 * @return The default value of a property. If not found, then 0.0.
	 */
	public static double getDefaultValueAsDouble(String nameKey)
	{
		String result = getDefaultValueAsString(nameKey);
		if (result == null) result = "0.0";
		return Double.parseDouble(result);
	}	
}
