/* Stand-in for the Matra DTD parser (com.conradroche.matra), which no Maven registry serves: a DTD
 * could not be read or parsed. */
package com.conradroche.matra.exception;

public class DTDException extends Exception {

    private static final long serialVersionUID = 1L;

    public DTDException(String message) {
        super(message);
    }
}
