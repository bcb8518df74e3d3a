/*
 * Stand-in for the graph library's name of a tailor property whose value is of type Double.
 */
package com.ralrotro.util;

public class TSDoubleTailorPropertyName extends TSTailorPropertyName {
    public TSDoubleTailorPropertyName(String mapKey, String nameKey) {
        super(mapKey, nameKey);
    }
}
