package com.ralrotro.layout.java.property;

import com.ralrotro.graph.TSTailorProperty;
import com.ralrotro.util.TSTailorPropertyName;

/**
 * Creates the tailor properties of the pure Java layout. No such property is defined, so
 * every name is refused.
 */
public class TSTailorProperties
{
    public static TSTailorProperty newInstance(TSTailorPropertyName name)
    {
        throw new IllegalArgumentException("This property name is not recognised.");
    }
}
