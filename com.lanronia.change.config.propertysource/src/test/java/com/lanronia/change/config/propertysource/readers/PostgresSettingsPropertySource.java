/*
 * Serves the PostgreSQL server settings whose names begin with max_ as configuration properties of
 * JDBC data sources. getAvailableProperties lists them from pg_settings, with a type derived from
 * vartype, and extract looks up the current setting of each requested property by name. Both
 * methods get their connection through connection(), which turns a missing connection into a
 * PropertySourceException. SQL errors are wrapped in PropertySourceException and keep the driver's
 * message.
 */
package com.lanronia.change.config.propertysource.readers;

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
 * A property source for generic JDBC data sources on PostgreSQL: the server settings whose names
 * start with "max_" (no property source of the program serves PostgreSQL). It reads through the
 * connection the connection service resolves, as the program's property sources do.
 */
public class PostgresSettingsPropertySource extends ConfigurationPropertySource {

	@Override
	public boolean isSupported(IDatasourceIdentifier identifier) {
		// Only a DefaultDatasourceIdentifier carries the server identifier checked here, so any
		// other kind of identifier is unsupported whatever its server is.
		return identifier instanceof DefaultDatasourceIdentifier
				&& ((DefaultDatasourceIdentifier) identifier).getServerIdentifier().getServerType() == EnumServerType.JDBC;
	}

	@Override
	public Set<IConfigurationProperty> getAvailableProperties(IDatasourceIdentifier identifier)
			throws PropertySourceException, AcquireLicenseException {
		Set<IConfigurationProperty> properties = new HashSet<IConfigurationProperty>();
		try (PreparedStatement statement = connection(identifier)
				.prepareStatement("SELECT name, vartype, short_desc FROM pg_settings WHERE name LIKE ?")) { //$NON-NLS-1$
			// The backslash escapes the underscore, which LIKE would otherwise treat as any single
			// character, so the pattern matches only names that start with a literal max_.
			statement.setString(1, "max\\_%"); //$NON-NLS-1$
			try (ResultSet rows = statement.executeQuery()) {
				while (rows.next()) {
					// The setting's name fills both of the first two arguments, and vartype, read
					// from column 2, decides the property type.
					properties.add(createConfigurationProperty(rows.getString(1), rows.getString(1), rows.getString(3),
							type(rows.getString(2)), null));
				}
			}
		} catch (SQLException e) {
			throw new PropertySourceException(e.getLocalizedMessage(), e);
		}
		return properties;
	}

	@Override
	public Set<IConfigurationPropertyResult> extract(Set<IConfigurationProperty> properties,
			IDatasourceIdentifier identifier) throws PropertySourceException {
		Set<IConfigurationPropertyResult> results = new HashSet<IConfigurationPropertyResult>();
		try (PreparedStatement statement = connection(identifier)
				.prepareStatement("SELECT setting FROM pg_settings WHERE name = ?")) { //$NON-NLS-1$
			for (IConfigurationProperty property : properties) {
				// One prepared statement serves every property and is rebound for each name; a
				// name that pg_settings does not know gives a result with a null value.
				statement.setString(1, property.getPropertyIdentifier());
				try (ResultSet rows = statement.executeQuery()) {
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
		Connection connection = getConnection(identifier);
		if (connection == null) {
			throw new PropertySourceException("No connection to " + identifier.getServerAlias()); //$NON-NLS-1$
		}
		return connection;
	}

	/**
	 * Maps a pg_settings vartype to a property type: integer and real become NUMERIC, bool becomes
	 * BOOLEAN, and anything else, such as string or enum, becomes STRING; for example
	 * max_connections, an integer, compares as a number.
	 */
	private static ConfigurationPropertyType type(String vartype) {
		if ("integer".equals(vartype) || "real".equals(vartype)) { //$NON-NLS-1$ //$NON-NLS-2$
			return ConfigurationPropertyType.NUMERIC;
		}
		return "bool".equals(vartype) ? ConfigurationPropertyType.BOOLEAN : ConfigurationPropertyType.STRING; //$NON-NLS-1$
	}
}
