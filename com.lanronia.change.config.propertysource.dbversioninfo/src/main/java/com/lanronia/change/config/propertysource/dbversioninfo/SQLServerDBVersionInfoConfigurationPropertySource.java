/*
 * Reports SQL Server version information as configuration properties by running the xp_msver
 * procedure and reading columns 2, 3 and 4 of each row. getAvailableProperties turns each row name
 * into a string property and, when column 3 is not null, adds a numeric companion keyed by the
 * name plus the internal-value suffix, caching both in propertyMap. extract fills that cache first
 * if it is empty, then reruns the procedure and returns a result for each row whose cached
 * property is in the requested set. isSupported limits this source to identifiers whose DBMS type
 * is SQL Server.
 */
package com.lanronia.change.config.propertysource.dbversioninfo;

import com.lanronia.change.config.propertysource.api.ConfigurationPropertySource;
import com.lanronia.change.config.propertysource.api.ConfigurationPropertyType;
import com.lanronia.change.config.propertysource.api.DBMSType;
import com.lanronia.change.config.propertysource.api.IConfigurationProperty;
import com.lanronia.change.config.propertysource.api.IConfigurationPropertyResult;
import com.lanronia.change.config.propertysource.api.IDatasourceIdentifier;
import com.lanronia.change.config.propertysource.api.PropertySourceException;
import com.lanronia.connection.utils.resolution.ConnectionUtil;
import com.lanronia.ems.connection.AcquireLicenseException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Map;
import java.util.Set;

public class SQLServerDBVersionInfoConfigurationPropertySource extends ConfigurationPropertySource {
	/**
	 * Keyed by the raw row name, or the row name plus Messages.SQLSERVER_INTERNAL_VALUE for the
	 * numeric companion; extract finds properties here and tests them against the caller's
	 * requested set.
	 */
	private Map<String, IConfigurationProperty> propertyMap = new Hashtable<String, IConfigurationProperty>();

	private static final String VERSION_QUERY = "exec master..xp_msver";

	public Set<IConfigurationPropertyResult> extract (
			final Set<IConfigurationProperty> properties,
			final IDatasourceIdentifier identifier)
			throws PropertySourceException {
		Set<IConfigurationPropertyResult> propertyValues = new HashSet<IConfigurationPropertyResult>();
		try {
			// The cache is filled only on first use; later extract calls reuse it without
			// rediscovering the rows.
			if (propertyMap.isEmpty()) {
				this.getAvailableProperties(identifier);
			}
			Connection c = this.getConnection(identifier);
			if (c != null) {
				Statement st = c.createStatement();
				try {
				// The procedure runs a second time here, so the rows read now may differ from
				// those used to build the cache.
				ResultSet rs = st.executeQuery(SQLServerDBVersionInfoConfigurationPropertySource.VERSION_QUERY);
				while (rs.next()) {
					String parameter = rs.getString(2);
					String internalValue = rs.getString(3);
					String value = rs.getString(4);

					// A row name with no cache entry yields null, which matches only if the
					// requested set itself holds null.
					IConfigurationProperty prop = propertyMap.get(parameter);
					if (properties.contains(prop)) {
						propertyValues.add(this.createConfigurationPropertyResult(prop, true, value == null ? Messages.NULL : value));
					}
					// The companion key exists only if column 3 was non-null when the cache was
					// built, so otherwise this lookup also yields null.
					prop = propertyMap.get(parameter + Messages.SQLSERVER_INTERNAL_VALUE);
					if (properties.contains(prop)) {
						propertyValues.add(this.createConfigurationPropertyResult(prop, true, internalValue == null ? Messages.NULL : internalValue));
					}						
				}
				return propertyValues;
				} finally {
					// Closing the statement in finally also closes its result set, on both the
					// return path and an SQLException.
					st.close();
				}
			}
			else {
				throw new PropertySourceException(Messages.Database_Connection_Error);
			}
		}
		catch (SQLException e) {
			throw new PropertySourceException(e.getLocalizedMessage(), e);
		}
		catch (AcquireLicenseException e) {
			// If the handler returns normally, control falls through and the set collected so far
			// is returned.
			ConnectionUtil.handleAcquireLicenseException(e,identifier.getServerAlias()) ;
		}
		return propertyValues;
	}

	public Set<IConfigurationProperty> getAvailableProperties (
			final IDatasourceIdentifier identifier)
			throws PropertySourceException, AcquireLicenseException {
		Set<IConfigurationProperty> properties = new HashSet<IConfigurationProperty>();
		try {
			Connection c = this.getConnection(identifier);
			if (c != null) {
				Statement st = c.createStatement();
				try {
				ResultSet rs = st.executeQuery(SQLServerDBVersionInfoConfigurationPropertySource.VERSION_QUERY);
				while (rs.next()) {
					String parameter = rs.getString(2);
					String internalValue = rs.getString(3);
					// The display form comes from breakApartCamalCase, so a row named
					// "ProductVersion" is shown as "Product Version" while the raw name stays the
					// key.
					IConfigurationProperty prop = this.createConfigurationProperty(
							SQLServerDBVersionInfoConfigurationPropertySource.breakApartCamalCase(parameter), parameter,
							ConfigurationPropertyType.STRING, Messages.EMPTY);
					propertyMap.put(parameter, prop);
					properties.add(prop);

					// Only rows with a non-null internal value get the numeric companion property.
					if (internalValue != null) {
						prop = this.createConfigurationProperty(
								SQLServerDBVersionInfoConfigurationPropertySource.breakApartCamalCase(parameter + Messages.SQLSERVER_INTERNAL_VALUE), parameter + Messages.SQLSERVER_INTERNAL_VALUE,
								ConfigurationPropertyType.NUMERIC, Messages.EMPTY);
						propertyMap.put(parameter + Messages.SQLSERVER_INTERNAL_VALUE, prop);
						properties.add(prop);						
					}					
				}
				return properties;
				} finally {
					st.close();
				}
			}
			else {
				throw new PropertySourceException(Messages.Database_Connection_Error);
			}

		}
		catch (SQLException e) {
			throw new PropertySourceException(e.getLocalizedMessage(), e);
		}
		catch (AcquireLicenseException e) {
			throw e ;
		} 

	}

	public boolean isSupported (final IDatasourceIdentifier identifier) {
		if (identifier.getDatabaseVersion().getDBMSType() == DBMSType.SQLSERVER) {
			return true;
		}
		return false;
	}

	/**
	 * Puts a space before every uppercase letter and trims the leading one: "ProductVersion"
	 * becomes " Product Version", then "Product Version". Consecutive capitals are each split, so
	 * "OSVer" becomes "O S Ver".
	 */
	private static String breakApartCamalCase (final String s) {
		String result = "";
		for (char c : s.toCharArray()) {
			if (Character.isUpperCase(c)) {
				result = result + " " + c;
			}
			else {
				result = result + c;
			}
		}
		return result.trim();
	}
}
