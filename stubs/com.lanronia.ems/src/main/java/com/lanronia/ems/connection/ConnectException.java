/* Stand-in for the maker's system management library (com.lanronia.ems): raised when a connection
 * to a server cannot be made. Unchecked, as its callers take it: some catch it around calls that
 * others make without catching or declaring it. */
package com.lanronia.ems.connection;

/**
 * Connection failure.
 */
public class ConnectException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public ConnectException(String message) {
        super(message);
    }

    public ConnectException(String message, Throwable cause) {
        super(message, cause);
    }
}
