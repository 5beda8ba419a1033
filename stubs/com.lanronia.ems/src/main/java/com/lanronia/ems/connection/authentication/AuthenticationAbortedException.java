/* Stand-in for the maker's system management library (com.lanronia.ems): nobody supplied the
 * credentials a connection needs, so the connection is given up. */
package com.lanronia.ems.connection.authentication;

public class AuthenticationAbortedException extends Exception {

    private static final long serialVersionUID = 1L;

    public AuthenticationAbortedException(String message) {
        super(message);
    }
}
