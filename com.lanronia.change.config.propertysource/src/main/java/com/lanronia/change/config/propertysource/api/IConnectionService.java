/*
 * Resolves a JDBC connection for a datasource; ConfigurationPropertySource.getConnection passes
 * every call through to it.
 */
package com.lanronia.change.config.propertysource.api;

import com.lanronia.ems.connection.AcquireLicenseException;

import java.sql.Connection;
import java.sql.SQLException;

public interface IConnectionService {

    Connection resolveConnection(IDatasourceIdentifier datasourceIdentifier) throws SQLException, AcquireLicenseException;
}
