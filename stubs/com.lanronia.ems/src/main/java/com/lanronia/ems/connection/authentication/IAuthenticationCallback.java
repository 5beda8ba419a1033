/* Stand-in for the maker's system management library (com.lanronia.ems): asked for credentials
 * when a connection needs them. */
package com.lanronia.ems.connection.authentication;

/**
 * Credentials callback.
 */
public interface IAuthenticationCallback {
}
