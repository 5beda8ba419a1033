/* Stand-in for the maker's system management library (com.lanronia.ems): raised when the settings
 * of a server do not allow a connection to be tried at all. */
package com.lanronia.ems.connection;

/**
 * Invalid connection settings. Unchecked: callers that only check a connection let it pass.
 */
public class InvalidConnectionParamsException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public InvalidConnectionParamsException(String message) {
        super(message);
    }
}
