/* Stand-in for the maker's system management library (com.lanronia.ems): raised when a connection
 * to a server cannot be made. */
package com.lanronia.ems.connection;

/**
 * Connection failure.
 */
public class ConnectException extends Exception {

    private static final long serialVersionUID = 1L;

    public ConnectException(String message) {
        super(message);
    }

    public ConnectException(String message, Throwable cause) {
        super(message, cause);
    }
}
