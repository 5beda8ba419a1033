/* Stand-in for the maker's platform library (com.lanronia.talon): raised when a licence check
 * refuses. */
package com.lanronia.talon.core.license;

/**
 * A licence check refused.
 */
public class ETLicenceException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public ETLicenceException(String message) {
        super(message);
    }
}
