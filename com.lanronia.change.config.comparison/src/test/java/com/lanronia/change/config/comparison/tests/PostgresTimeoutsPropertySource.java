/*
 * Reports three PostgreSQL session settings as NUMERIC properties of any JDBC data source and
 * reads their current values. getAvailableProperties and extract both obtain the connection
 * through connection(), which turns a missing connection into a PropertySourceException, and both
 * query pg_settings with a prepared statement.
 */
package com.lanronia.change.config.comparison.tests;

import com.lanronia.change.config.propertysource.api.ConfigurationPropertySource;
import com.lanronia.change.config.propertysource.api.ConfigurationPropertyType;
import com.lanronia.change.config.propertysource.api.IConfigurationProperty;
import com.lanronia.change.config.propertysource.api.IConfigurationPropertyResult;
import com.lanronia.change.config.propertysource.api.IDatasourceIdentifier;
import com.lanronia.change.config.propertysource.api.PropertySourceException;
import com.lanronia.change.config.propertysource.helpers.DefaultDatasourceIdentifier;
import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.ems.connection.AcquireLicenseException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashSet;
import java.util.Set;

/**
 * A property source for JDBC data sources on PostgreSQL (no property source of the program serves
 * PostgreSQL): the session timeouts the data source's connection runs with, read through the
 * connection the connection service resolves.
 */
public class PostgresTimeoutsPropertySource extends ConfigurationPropertySource {

	/**
	 * The query in getAvailableProperties has exactly three placeholders, bound from this array in
	 * order, so the array's length must stay three.
	 */
	static final String[] SETTINGS = { "statement_timeout", "lock_timeout", "idle_in_transaction_session_timeout" };

	@Override
	public boolean isSupported(IDatasourceIdentifier identifier) {
		// Any server of JDBC type qualifies; the driver and URL are not checked.
		return identifier instanceof DefaultDatasourceIdentifier
				&& ((DefaultDatasourceIdentifier) identifier).getServerIdentifier().getServerType() == EnumServerType.JDBC;
	}

	@Override
	public Set<IConfigurationProperty> getAvailableProperties(IDatasourceIdentifier identifier)
			throws PropertySourceException, AcquireLicenseException {
		Set<IConfigurationProperty> properties = new HashSet<IConfigurationProperty>();
		try (PreparedStatement statement = connection(identifier)
				.prepareStatement("SELECT name, short_desc FROM pg_settings WHERE name IN (?, ?, ?)")) {
			for (int i = 0; i < SETTINGS.length; i++) {
				// JDBC parameters are numbered from 1, hence i + 1.
				statement.setString(i + 1, SETTINGS[i]);
			}
			try (ResultSet rows = statement.executeQuery()) {
				while (rows.next()) {
					// The setting's name is passed as both of the first two arguments and its
					// short description as the third; a name that pg_settings lacks yields no row
					// and so no property.
					properties.add(createConfigurationProperty(rows.getString(1), rows.getString(1), rows.getString(2),
							ConfigurationPropertyType.NUMERIC, null));
				}
			}
		} catch (SQLException e) {
			throw new PropertySourceException(e.getLocalizedMessage(), e);
		}
		return properties;
	}

	@Override
	public Set<IConfigurationPropertyResult> extract(Set<IConfigurationProperty> properties, IDatasourceIdentifier identifier)
			throws PropertySourceException {
		Set<IConfigurationPropertyResult> results = new HashSet<IConfigurationPropertyResult>();
		// One statement serves every property: the parameter is rebound and the query rerun for
		// each.
		try (PreparedStatement statement = connection(identifier).prepareStatement("SELECT setting FROM pg_settings WHERE name = ?")) {
			for (IConfigurationProperty property : properties) {
				statement.setString(1, property.getPropertyIdentifier());
				try (ResultSet rows = statement.executeQuery()) {
					// A property with no matching row still gets a result, with a null value and
					// the same true flag.
					results.add(createConfigurationPropertyResult(property, true, rows.next() ? rows.getString(1) : null));
				}
			}
		} catch (SQLException | AcquireLicenseException e) {
			throw new PropertySourceException(e.getLocalizedMessage(), e);
		}
		return results;
	}

	private Connection connection(IDatasourceIdentifier identifier) throws SQLException, AcquireLicenseException,
			PropertySourceException {
		// The try-with-resources blocks above close only the statements and result sets, not this
		// connection.
		Connection connection = getConnection(identifier);
		if (connection == null) {
			throw new PropertySourceException("No connection to " + identifier.getServerAlias());
		}
		return connection;
	}
}
