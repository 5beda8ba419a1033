/* Stand-in for the maker's connection library (com.lanronia.dbconnection): identifies one
 * registered database server (data source) by its unique id, alias, server type and version. */
package com.lanronia.dbconnection;

/**
 * Identifier of a registered database server.
 */
public class ServerIdentifier {

    private String uniqueIdentifier;
    private String alias;
    private EnumServerType serverType;
    private ServerVersion serverVersion;

    /** Creates an empty identifier; its fields are set afterwards. */
    public ServerIdentifier() {
    }

    /**
     * @param alias the alias of the server
     * @param serverType the server type
     * @param serverVersion the server version
     */
    public ServerIdentifier(String alias, EnumServerType serverType, ServerVersion serverVersion) {
        this.alias = alias;
        this.serverType = serverType;
        this.serverVersion = serverVersion;
    }

    public String getUniqueIdentifier() {
        return uniqueIdentifier;
    }

    public void setUniqueIdentifier(String uniqueIdentifier) {
        this.uniqueIdentifier = uniqueIdentifier;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public EnumServerType getServerType() {
        return serverType;
    }

    public void setServerType(EnumServerType serverType) {
        this.serverType = serverType;
    }

    public ServerVersion getServerVersion() {
        return serverVersion;
    }

    public void setServerVersion(ServerVersion serverVersion) {
        this.serverVersion = serverVersion;
    }
}
