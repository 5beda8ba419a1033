/* Stand-in for the maker's system management library (com.lanronia.ems): a validated connection
 * to a target server. */
package com.lanronia.ems.connection;

import com.lanronia.dbconnection.ServerIdentifier;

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
}
