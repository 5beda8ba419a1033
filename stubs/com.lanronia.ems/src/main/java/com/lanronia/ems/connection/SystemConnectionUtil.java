/* Stand-in for the maker's system management library (com.lanronia.ems): connection helpers -
 * which server types hold several catalogs (databases), and the check of a server's default
 * connection settings, which opens the server's connection. */
package com.lanronia.ems.connection;

import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbconnection.utils.ETRuntimeException;
import com.lanronia.ems.connection.authentication.IAuthenticationCallback;

/**
 * Connection helpers.
 */
public final class SystemConnectionUtil {

    private SystemConnectionUtil() {
    }

    /** @return whether servers of that type hold several catalogs (databases) */
    public static boolean supportsCatalogs(EnumServerType serverType) {
        return serverType == EnumServerType.SQLSERVER || serverType == EnumServerType.SYBASE;
    }

    /**
     * Checks the default connection settings of the server by opening its connection.
     *
     * @return the connection to the server, open
     * @throws InvalidConnectionParamsException when there is no server or it has no known type
     * @throws ConnectException when the server cannot be reached with its settings
     */
    public static TargetSystemConnection validateDefaultConnection(ServerIdentifier serverId,
            IAuthenticationCallback callback) throws ConnectException, InvalidConnectionParamsException {
        if (serverId == null || serverId.getServerType() == null
                || serverId.getServerType() == EnumServerType.NOTFOUND) {
            throw new InvalidConnectionParamsException("No server type to connect with"); //$NON-NLS-1$
        }
        try {
            serverId.connect();
        } catch (ETRuntimeException e) {
            throw new ConnectException(e.getLocalizedMessage(), e);
        }
        return new TargetSystemConnection(serverId);
    }
}
