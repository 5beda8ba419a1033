/* Stand-in for the maker's system management library (com.lanronia.ems): a validated connection
 * to a target server; it opens JDBC connections to the server its data source names. */
package com.lanronia.ems.connection;

import com.lanronia.dbconnection.ServerIdentifier;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Connection to a target server.
 */
public class TargetSystemConnection {

    private final ServerIdentifier serverId;

    /**
     * @param serverId the server connected to
     */
    public TargetSystemConnection(ServerIdentifier serverId) {
        this.serverId = serverId;
    }

    /** @return the server connected to */
    public ServerIdentifier getServerId() {
        return serverId;
    }

    /**
     * @return a new JDBC connection to the server; the caller closes it
     * @throws SQLException when the server cannot be reached
     */
    public Connection getJdbcConnection() throws SQLException {
        return serverId.openJdbcConnection();
    }
}
