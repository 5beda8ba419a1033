package com.lanronia.change.config.propertysource.api;

/**
 * Identifies a datasource to be used for resolution of configuration
 * properties.
 * 
 */
public interface IDatasourceIdentifier {
    /**
     * @return the datasourceName
     */
    String getDatasourceName();

    /**
     * @return the host name
     */
    String getHostname();

    /**
     * @return the serverAlias
     */
    String getServerAlias();

    /**
     * Gives the DBMS type and version that sources can check before extracting.
     */
    IDBMSVersion getDatabaseVersion();
}
