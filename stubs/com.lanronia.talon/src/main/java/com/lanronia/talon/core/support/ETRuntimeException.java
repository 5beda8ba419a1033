/* Stand-in for the maker's platform library (com.lanronia.talon): the platform's unchecked
 * exception. */
package com.lanronia.talon.core.support;

/**
 * Unchecked exception of the platform.
 */
public class ETRuntimeException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public ETRuntimeException(String message) {
        super(message);
    }

    public ETRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }
}
