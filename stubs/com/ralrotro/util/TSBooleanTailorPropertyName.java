/*
 * Stand-in for the graph library's name of a tailor property whose value is of type Boolean.
 */
package com.ralrotro.util;

public class TSBooleanTailorPropertyName extends TSTailorPropertyName {
    public TSBooleanTailorPropertyName(String mapKey, String nameKey) {
        super(mapKey, nameKey);
    }
}
