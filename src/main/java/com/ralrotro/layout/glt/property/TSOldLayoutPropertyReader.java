/*
 * Translates one property entry from an older file format, named under the glt4 package, into a
 * current property and attaches it to a graph object. Names ending in Constraint are rewritten to
 * the glt package, created by reflection and read from a bracketed block. Names ending in Property
 * are looked up in a resource bundle, and the text after a colon becomes the new property's value.
 * Other names leave the parser untouched.
 */
package com.ralrotro.layout.glt.property;

import com.ralrotro.graph.TSGraphObject;
import com.ralrotro.graph.TSGraphObjectTable;
import com.ralrotro.graph.TSTailorProperty;
import com.ralrotro.layout.property.TSLayoutProperty;
import com.ralrotro.util.TSParser;

import java.io.IOException;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class TSOldLayoutPropertyReader {

    static ResourceBundle oldPropertiesBundle = ResourceBundle.getBundle("com.ralrotro.layout.glt.property.TSOldLayoutPropertiesBundle");

    public static void readAndSet(String name, TSGraphObjectTable table, TSGraphObject go, TSParser parser) throws IOException {
        if (!name.startsWith("com.ralrotro.layout.glt4.property")) {
            return;
        }

        if (name.endsWith("Constraint")) {
            // replace necessary substrings
            StringBuffer propertyName = new StringBuffer();
            // Example: "com.ralrotro.layout.glt4.property.x.FooConstraint" becomes
            // "com.ralrotro.layout." + "glt." + "property.x.FooConstraint".
            propertyName = propertyName.append(name.substring(0, name.indexOf("glt4")));
            propertyName = propertyName.append("glt.");
            propertyName = propertyName.append(name.substring(name.indexOf("property"), name.length()));

            Object instance = null;

            try {
                instance = Class.forName(propertyName.toString()).newInstance();
            } catch (Exception e) {
                e.printStackTrace();
                // On a failed class lookup or instantiation the whole block is skipped, so the
                // parser stays aligned with the next entry.
                parser.parseAwayBlock();
                return;
            }

            if (instance instanceof TSLayoutConstraintProperty) {
                TSTailorProperty constraint = (TSLayoutConstraintProperty) instance;
                parser.parseOpenBracket();
                constraint.read(table, parser);
                parser.parseCloseBracket();

                go.setTailorProperty(constraint);
            }
        } else if (name.endsWith("Property")) {
            // Strips the package prefix, so "com.ralrotro.layout.glt4.property.fooProperty" yields
            // the bundle key "fooProperty".
            String shortPropertyName = name.substring(name.indexOf("com.ralrotro.layout.glt4.property.") + "com.ralrotro.layout.glt4.property.".length());

            TSLayoutProperty property = null;

            try {
                // The bundle entry supplies a property name used to create a new instance; an
                // unknown key throws MissingResourceException, leaving property null.
                property = (TSLayoutProperty)TSTailorProperties.newInstance(((TSLayoutProperty)oldPropertiesBundle.getObject(shortPropertyName)).getPropertyName());
            } catch (MissingResourceException e) {
                System.err.println("No corresponding layout property found for " + shortPropertyName);
            }

            // The colon and value line are consumed even when no property was found, keeping the
            // parser positioned at the next entry.
            parser.parseAwayChar(); // get :
            String value = parser.getLine();

            if (property != null) {
                try {
                    property.setCurrentValue(value);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                go.setTailorProperty(property);
            }
        }
    }
}
