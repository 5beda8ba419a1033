/* Stand-in for the maker's system management library (com.lanronia.ems): the credentials an
 * authentication callback resolved for a connection. */
package com.lanronia.ems.connection.authentication;

/**
 * Resolved credentials.
 */
public interface IAuthenticationDescriptor {
}
