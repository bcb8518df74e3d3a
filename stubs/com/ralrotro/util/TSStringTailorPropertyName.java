/*
 * Stand-in for the graph library's name of a tailor property whose value is of type String.
 */
package com.ralrotro.util;

public class TSStringTailorPropertyName extends TSTailorPropertyName {
    public TSStringTailorPropertyName(String mapKey, String nameKey) {
        super(mapKey, nameKey);
    }
}
