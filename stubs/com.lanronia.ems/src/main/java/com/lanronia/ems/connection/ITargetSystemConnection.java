/* Stand-in for the maker's system management library (com.lanronia.ems): a validated connection to a
 * target server, as the callers that only hand it on see it. */
package com.lanronia.ems.connection;

/**
 * Connection to a target server.
 */
public interface ITargetSystemConnection {
}
