/*
 * Stand-in for the layout engine's start-up: records the layout styles it was started with.
 */
package com.ralrotro.jnilayout;

public class TSManager {
    static int styles;
    static boolean initialized;

    public static void initGLT(int styles) {
        TSManager.styles = styles;
        initialized = true;
    }

    public static void initGLT(boolean allStyles) {
        initGLT(allStyles ? 1 : 0);
    }
}
