/*
 * Stand-in for the layout engine's licence manager: keeps the keys it is given; it checks none.
 */
package com.ralrotro.jnilayout;

import java.util.ArrayList;
import java.util.List;

public class TSLicenseManager {
    static final List licenses = new ArrayList();

    public void addLicense(String key) {
        licenses.add(key);
    }
}
