/*
 * Stand-in for the graph library's name of a tailor property whose value is of type Int.
 */
package com.ralrotro.util;

public class TSIntTailorPropertyName extends TSTailorPropertyName {
    public TSIntTailorPropertyName(String mapKey, String nameKey) {
        super(mapKey, nameKey);
    }
}
