/*
 * Reads layout.properties from the classpath, under a given directory, on first demand and answers
 * default-value lookups by name key. getDefaultValueAsString loads the table lazily. Any load
 * failure puts the loader into a permanent unavailable state, in which every later lookup prints a
 * message and returns null. The static isBoolean, isInt, isDouble and isString helpers classify
 * raw property text by its characters alone, without parsing it.
 */
package com.ralrotro.layout.property;

import java.io.InputStream;
import java.util.Properties;

/**
 * This class loads the layout properties file. It also implements the
 * methods to verify the type of data in a string.
 */
public class TSBaseLayoutPropertyLoader {
    /**
     * Stores the directory from which the properties are loaded.
     */
    private String propertyDir;

    /**
     * Table used to store the properties.
     */
    private Properties layoutPropertiesTable;

    /**
     * A flag to verify if the reading from layout.properties has been
     * successful.
     */
    private boolean available = true;

    /**
     * Simple constructor.
     * @param propertyDir Directory from whence to load properties.
     */
    public TSBaseLayoutPropertyLoader(String propertyDir) {
        // Nothing is read here; loading waits for the first getDefaultValueAsString call.
        this.propertyDir = propertyDir;
    }
    
    /**
     * Returns the name of the directory where property files are stored.
     * @return property directory.
     */
    public String getPropertyDir() {
    	return propertyDir;
    }
    
    /**
     * This method is called by the property classes to obtain the default value
     * of the corresponding property in layout.properties.
     *
     * @param nameKey Name key of the property for which the default value
     *         is to be searched.
     * @return Default value of the property.
     */
    public String getDefaultValueAsString(String nameKey) {
        // Return the default value of the property with the specified name key. 
        if (nameKey == null) {
            // A null key is reported and answered with null before the file is touched, so it
            // never triggers a load.
            System.err.println("Layout property name is null");
            return null;
        }

        // The available flag must be tested before the table, because a failed load has already
        // assigned an empty table. Without this check, later lookups would search that table
        // instead of returning null with a message.
        if (!available) {
            System.err.println("layout.properties file is not available");
            return null;
        } else if (layoutPropertiesTable == null) {
            try {
                loadProperties();
            } catch (Exception e) {
                System.err.println("Exception: " + e.getClass() + " "
                        + e.getMessage() + " occurred while loading: "
                        + "layout.properties" + " file");
                // Marks the loader unavailable so the load is never retried, and every later call
                // returns null at the check above.
                available = false;
                return null;
            }
        }

        // A missing key gives null, and a present key gives its text exactly as loaded.
        return layoutPropertiesTable.containsKey(nameKey)
                ? layoutPropertiesTable.getProperty(nameKey)
                : null;
    }

    /**
     * Loads the properties and populates the layoutPropertiesTable.
     *
     * @exception Exception Some problem with properties file.
     */
    private void loadProperties() throws Exception {
        // Load the properties and populate the layoutPropertiesTable.        
        layoutPropertiesTable = new Properties();

        InputStream input = null;

        // With a directory of "a/b" the path becomes "a/b/layout.properties". The leading slash
        // added below makes getResourceAsStream resolve it from the classpath root rather than
        // relative to this class's package.
        String fileNameWithPath =
                getPropertyDir() + '/' + "layout.properties";

        try {
            input =
                    TSBaseLayoutPropertyLoader.class.getResourceAsStream("/"
                            + fileNameWithPath);
            // If the resource is not found, input is null and load throws, which
            // getDefaultValueAsString catches and turns into the unavailable state.
            layoutPropertiesTable.load(input);

        } finally {
            if (input != null) {
                // Closing in finally releases the stream whether or not load succeeded, and the
                // null check covers a missing resource.
                input.close();
            }
        }
    }

    /**
     * Use this method to get the table where the Tailor properties of the
     * layout components are loaded.
     *
     * @return  Table where the Tailor properties are loaded.
     */
    public Properties getLayoutPropertiesTable() {
        // Stays null until the first lookup triggers a load, so a caller reading it earlier gets
        // null.
        return layoutPropertiesTable;
    }

    /**
     * This method returns true if the string represents a boolean.
     *
     * @param propertyValue  String representation of Boolean.
     * @return  A <code>boolean</code> describing whether the specified
     *             string represents a boolean.
     */
    public static boolean isBoolean(String propertyValue) {
        // The comparison is case-sensitive, so only the exact lowercase words count. "True" is not
        // a boolean here, although the boolean property's String setter accepts it.
        if ("false".equals(propertyValue)) {
            return true;
        } else if ("true".equals(propertyValue)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * This method returns true if the string represents an integer.
     *
     * @param propertyValue  String representation of an integer.
     * @return  A <code>boolean</code> describing whether the specified
     *             string represents an int.
     */
    public static boolean isInt(String propertyValue) {
        // Accepts an optional leading minus followed only by digits: "-12" is true, "-" and "" are
        // false, and "1.0" fails on the dot.
        if ((propertyValue != null) && (propertyValue.length() > 0)) {
            int index = 0;
            if (propertyValue.charAt(index) == '-') {
                index++;

                // If the minus sign is the only character, it is not a number.
                if (propertyValue.length() <= 1) {
                    return false;
                }
            }

            while (index < propertyValue.length()) {
                if (!Character.isDigit(propertyValue.charAt(index))) {
                    return false;
                }

                index++;
            }
        } else {
            return false;
        }

        return true;
    }

    /**
     * This method returns true if the string represents a double.
     *
     * @param propertyValue  String representation of a double.
     * @return  A <code>boolean</code> describing whether the specified
     *           string represents a double.
     */
    public static boolean isDouble(String propertyValue) {
        if ((propertyValue != null) && (propertyValue.length() > 0)) {
            int index = 0;
            if (propertyValue.charAt(index) == '-') {
                index++;

                // If the minus sign is the only character, it is not a number.
                if (propertyValue.length() <= 1) {
                    return false;
                }
            }

            // First check up until a decimal.
            while ((index < propertyValue.length())
                    && Character.isDigit(propertyValue.charAt(index))) {
                index++;
            }
            // Reached when every character after an optional minus was a digit, so integers such
            // as "42" also count as doubles.
            if (index >= propertyValue.length()) {
                return true;
            } else {
                // If the character is not numeric, and it's not a decimal
                // than it's not a double.
                if (propertyValue.charAt(index) != '.') {
                    // Any other character ends the check, so exponent forms such as "1e3" are
                    // rejected at the 'e'.
                    return false;
                }

                // All remaining chars must be numeric.
                index++;
                // Digits on either side of the dot are optional, so "1." and ".5" are both
                // accepted; a second dot, as in "1.2.3", returns false.
                while (index < propertyValue.length()) {
                    if (!Character.isDigit(propertyValue.charAt(index))) {
                        return false;
                    }

                    index++;
                }
            }
        } else {
            return false;
        }

        return true;
    }

    /**
     * This method returns true if the string represents a String, which
     * assumes not Boolean, or number.
     *
     * @param propertyValue  String representation of a proeprty.
     * @return  A <code>boolean</code> describing whether the specified
     *           string represents a String.
     */
    public static boolean isString(String propertyValue) {
       // Any text that none of the three checks accept, including null and the empty string,
       // counts as a string; "12" and "true" do not.
       return !isBoolean(propertyValue) && !isInt(propertyValue) && !isDouble(propertyValue);
    }
}
