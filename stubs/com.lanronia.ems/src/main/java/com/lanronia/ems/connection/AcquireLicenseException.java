/* Stand-in for the maker's connection library (com.lanronia.ems): raised when no licence for the
 * database platform of a connection could be taken; it travels as the cause of a
 * ConnectException. */
package com.lanronia.ems.connection;

/**
 * No licence for the platform of a connection.
 */
public class AcquireLicenseException extends Exception {

    private static final long serialVersionUID = 1L;

    public AcquireLicenseException(String message) {
        super(message);
    }
}
