/*
 * Stand-in for the graph library's licence helper. No key is made and none is checked for
 * validity: uq() returns the keys registered with zl(key), and bm(feature) always refuses.
 * wo is the constraints feature.
 */
package com.ralrotro.util;

import java.util.Vector;

public class zd {
    public static final String wo = "constraints";

    private static final Vector keys = new Vector();

    public static synchronized Vector uq() {
        return new Vector(keys);
    }

    public static synchronized void zl(String licenseKey) {
        if (!keys.contains(licenseKey)) {
            keys.add(licenseKey);
        }
    }

    public static void bm(String feature) {
        throw new TSLicenseRuntimeException("Feature not found in license file");
    }
}
