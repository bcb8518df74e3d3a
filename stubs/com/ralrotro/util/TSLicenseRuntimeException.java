/*
 * Stand-in for the graph library's exception for a feature that the licence lacks.
 */
package com.ralrotro.util;

public class TSLicenseRuntimeException extends RuntimeException {
    public TSLicenseRuntimeException(String message) {
        super(message);
    }
}
