/*
 * Checks how the one-time GLT initialization decides the styles a local proxy reports, clearing
 * gltInitialized by hand wherever a fresh initialization is needed.
 */
package com.ralrotro.layout.glt;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class TSLayoutEngineTest {
    /**
     * Re-initializes with every style after each test, so later tests see the full style set.
     */
    @AfterEach
    void initializeAllStyles() {
        TSLayoutEngine.gltInitialized = false;
        TSLayoutEngine.initializeGLT();
    }

    @Test
    void initializationSetsTheAvailableStylesOnce() {
        TSLocalLayoutProxy proxy = new TSLocalLayoutProxy();
        TSLayoutEngine.gltInitialized = false;
        assertNull(proxy.getAvailableStyles());

        TSLayoutEngine.initializeGLT(TSLayoutEngine.CIRCULAR_STYLE | TSLayoutEngine.TREE_STYLE);
        assertTrue(TSLayoutEngine.isGLTInitialized());
        assertEquals("circular, tree, random", proxy.getAvailableStyles());
        // Already initialized, so this call leaves the two chosen styles in place.
        TSLayoutEngine.initializeGLT(TSLayoutEngine.ALL_STYLES);
        assertEquals("circular, tree, random", proxy.getAvailableStyles());

        TSLayoutEngine.gltInitialized = false;
        // With an empty mask, random is still listed.
        TSLayoutEngine.initializeGLT(0);
        assertEquals("random", proxy.getAvailableStyles());
        TSLayoutEngine.gltInitialized = false;
        TSLayoutEngine.initializeGLT();
        // The no-argument call lists all six styles.
        assertEquals("circular, hierarchical, orthogonal, symmetric, tree, random", proxy.getAvailableStyles());

        assertEquals("Local", proxy.getServerType());
        assertFalse(proxy.isPureJavaLayout());
        assertNull(proxy.getServerVersion());
    }
}
