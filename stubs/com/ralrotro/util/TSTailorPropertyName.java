/*
 * Stand-in for the graph library's tailor property name: a map key (the group of the
 * property) and a name key. Names are equal when both keys are, whatever their class.
 */
package com.ralrotro.util;

import java.io.Serializable;

public class TSTailorPropertyName implements Serializable {
    private final String mapKey;
    private final String nameKey;

    public TSTailorPropertyName(String mapKey, String nameKey) {
        this.mapKey = mapKey;
        this.nameKey = nameKey;
    }

    public String getMapKey() {
        return mapKey;
    }

    public String getNameKey() {
        return nameKey;
    }

    public boolean equals(Object other) {
        return other instanceof TSTailorPropertyName
                && mapKey.equals(((TSTailorPropertyName) other).mapKey)
                && nameKey.equals(((TSTailorPropertyName) other).nameKey);
    }

    public int hashCode() {
        return mapKey.hashCode() * 31 + nameKey.hashCode();
    }

    public String toString() {
        return nameKey;
    }
}
