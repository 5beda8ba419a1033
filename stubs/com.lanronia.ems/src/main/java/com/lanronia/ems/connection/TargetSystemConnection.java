/* Stand-in for the maker's system management library (com.lanronia.ems): a validated connection
 * to a target server; it reaches the server its data source names over JDBC. */
package com.lanronia.ems.connection;

import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbconnection.utils.ETRuntimeException;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Connection to a target server.
 */
public class TargetSystemConnection implements ITargetSystemConnection {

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
     * @return the JDBC connection of the server, connecting first when needed; once closed, the
     *         next call connects again
     * @throws SQLException when the server refuses the connection
     */
    public Connection getJdbcConnection() throws SQLException {
        try {
            return serverId.getConnection();
        } catch (ETRuntimeException e) {
            throw e.getCause() instanceof SQLException ? (SQLException) e.getCause() : new SQLException(e.getMessage(), e);
        }
    }
}
