/*
 * Publishes Sybase's @@Version, @@Version_Number and @@Version_As_Integer global variables as
 * configuration properties, plus one property per '/'-separated part of @@Version.
 * getAvailableProperties registers a fixed list of fourteen properties without running any query;
 * it only needs a non-null connection. extract fills that cache if it is empty, selects @@Version,
 * returns the whole string and each of its parts matched by position to atVersionPartNames, then
 * selects each numeric variable only if it was requested. isSupported accepts identifiers whose
 * DBMS type is Sybase.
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
import java.util.StringTokenizer;

public class SybaseDBVersionInfoConfigurationPropertySource extends ConfigurationPropertySource {
	/**
	 * Holds all fourteen properties under their names: the three variable names and the eleven
	 * part names.
	 */
	private Map<String, IConfigurationProperty> propertyMap      = new Hashtable<String, IConfigurationProperty>();

	/**
	 * These names are used both as property keys and as the text selected in "SELECT " queries.
	 */
	private static final String AT_AT_VERSION                    = "@@Version";
	private static final String AT_AT_VERSION_NUMBER             = "@@Version_Number";
	private static final String AT_AT_VERSION_AS_INTEGER         = "@@Version_As_Integer";

	// Names of the '/'-separated parts of @@Version, in order
	private String[]      atVersionPartNames        = { 
			                                          Messages.SYBASE_PRODUCT,
			                                          Messages.SYBASE_VERSION,
			                                          Messages.SYBASE_EBF_VERSION,
			                                          Messages.SYBASE_BUILD_TYPE,
			                                          Messages.SYBASE_COMPILATION_OS_PLATFORM,
			                                          Messages.SYBASE_COMPILATION_KERNEL,
			                                          Messages.SYBASE_PRODUCT_CODE,
			                                          Messages.SYBASE_BUILD_NUMBER,
			                                          Messages.SYBASE_COMPILATION_OS_BIT_SIZE,
			                                          Messages.SYBASE_POST_BUILD_TYPE,
			                                          Messages.SYBASE_COMPILATION_DATETIME};
	/**
	 * Parallel to atVersionPartNames: entry i describes part i, so both arrays must stay the same
	 * length and in the same order. Only the build type and post-build type have non-empty
	 * descriptions.
	 */
	private String[]      atVersionPartDescriptions = { 
			                                           Messages.EMPTY,
                                                       Messages.EMPTY,
                                                       Messages.EMPTY,
                                                       Messages.SYBASE_BUILD_TYPE_DESC,
                                                       Messages.EMPTY,
                                                       Messages.EMPTY,
                                                       Messages.EMPTY,
                                                       Messages.EMPTY,
                                                       Messages.EMPTY,
                                                       Messages.SYBASE_POST_BUILD_TYPE_DESC,
                                                       Messages.EMPTY};
	
	@Override
	public Set<IConfigurationPropertyResult> extract (
			final Set<IConfigurationProperty> properties,
			final IDatasourceIdentifier identifier)
			throws PropertySourceException {
		Set<IConfigurationPropertyResult>        propertyValues = new HashSet<IConfigurationPropertyResult>();
		try {
			// Once built, the cache always holds @@Version, so the branch below is taken on every
			// later call.
			if (propertyMap.isEmpty()) {
				this.getAvailableProperties(identifier);
			}
			Connection c = this.getConnection(identifier);
			// A missing connection is reported before any query is attempted.
			if (c == null) {
				throw new PropertySourceException(Messages.Database_Connection_Error);
			}
			// If this key is absent, nothing is queried and an empty set is returned.
			if (propertyMap.containsKey(SybaseDBVersionInfoConfigurationPropertySource.AT_AT_VERSION)) {
				Statement stmt = c.createStatement();
				try {
				// The call below reads a single row; its boolean result is not checked.
				ResultSet rs = stmt.executeQuery("SELECT " + SybaseDBVersionInfoConfigurationPropertySource.AT_AT_VERSION);
				rs.next();
				String value = rs.getString(1);
				// The full @@Version string is added whether or not it was in the requested set,
				// unlike every other property here.
				propertyValues.add(this.createConfigurationPropertyResult(
						propertyMap.get(SybaseDBVersionInfoConfigurationPropertySource.AT_AT_VERSION), true,
						value == null ? Messages.NULL : value));

				// Now break it down and return that
				StringTokenizer st = new StringTokenizer(value,"/");
				// Token i is reported under atVersionPartNames[i]. For "A/B/C" the tokens A, B and
				// C go to product, version and EBF version. StringTokenizer skips empty tokens, so
				// "A//B" gives B to the version slot, not the third one.
				int i=0;
				while (st.hasMoreTokens()) {
					value = st.nextToken();
					IConfigurationProperty prop = propertyMap.get(this.atVersionPartNames[i]);
					if (properties.contains(prop)) {
						propertyValues.add(this.createConfigurationPropertyResult(prop, true,
								value == null ? Messages.NULL : value));
					}
					i++;
				}
				// Closed here because the same statement runs the next queries.
				rs.close();

				// @@Version_Number 
				IConfigurationProperty prop = propertyMap.get(SybaseDBVersionInfoConfigurationPropertySource.AT_AT_VERSION_NUMBER);
				// Each numeric variable is queried only when requested, which saves a round trip
				// when it is not.
				if (properties.contains(prop)) {
					rs = stmt.executeQuery("SELECT " + SybaseDBVersionInfoConfigurationPropertySource.AT_AT_VERSION_NUMBER);
					rs.next();
					value = rs.getString(1);
					rs.close();
					propertyValues.add(this.createConfigurationPropertyResult(prop,
							true, value == null ? Messages.NULL : value));
				}

				// @@Version_As_Integer
				prop = propertyMap.get(SybaseDBVersionInfoConfigurationPropertySource.AT_AT_VERSION_AS_INTEGER);
				if (properties.contains(prop)) {
					rs = stmt.executeQuery("SELECT " + SybaseDBVersionInfoConfigurationPropertySource.AT_AT_VERSION_AS_INTEGER);
					rs.next();
					value = rs.getString(1);
					rs.close();
					// The same property as prop, looked up again by name.
					propertyValues.add(this.createConfigurationPropertyResult(propertyMap.get(SybaseDBVersionInfoConfigurationPropertySource.AT_AT_VERSION_AS_INTEGER), true,
							value == null ? Messages.NULL : value));
				}
				
				return propertyValues;
				}
				finally {
					// Runs after the return value is computed, closing the statement and any
					// result set still open.
					stmt.close();
				}
			}
		}
		catch (SQLException e) {
			throw new PropertySourceException(e.getLocalizedMessage(), e);
		}
		catch (AcquireLicenseException e) {
			// If the handler returns normally, the set collected so far is returned.
			ConnectionUtil.handleAcquireLicenseException(e,identifier.getServerAlias()) ;
		}
		return propertyValues;
	}

	@Override
	public Set<IConfigurationProperty> getAvailableProperties (final IDatasourceIdentifier identifier)
			throws PropertySourceException, AcquireLicenseException {
		Set<IConfigurationProperty> properties = new HashSet<IConfigurationProperty>();
		try {
			Connection c = this.getConnection(identifier);
			if (c != null) {
				// All properties are built from constants; the connection is only checked for null
				// and is not queried.
				IConfigurationProperty prop = this.createConfigurationProperty(
						SybaseDBVersionInfoConfigurationPropertySource.AT_AT_VERSION, SybaseDBVersionInfoConfigurationPropertySource.AT_AT_VERSION,
						ConfigurationPropertyType.STRING, Messages.EMPTY);
				properties.add(prop);
				propertyMap.put(SybaseDBVersionInfoConfigurationPropertySource.AT_AT_VERSION, prop);
				
				int i=0;
				for (String s : this.atVersionPartNames) {
					// The five-argument overload attaches the matching entry of
					// atVersionPartDescriptions to each part property.
					prop = this.createConfigurationProperty(s, s, this.atVersionPartDescriptions[i], ConfigurationPropertyType.STRING, Messages.EMPTY);
					properties.add(prop);
					propertyMap.put(s, prop);
					i++;
				}

				// The two numeric variables are typed NUMERIC, while @@Version and its parts are
				// STRING.
				prop = this.createConfigurationProperty(SybaseDBVersionInfoConfigurationPropertySource.AT_AT_VERSION_NUMBER, SybaseDBVersionInfoConfigurationPropertySource.AT_AT_VERSION_NUMBER,
						ConfigurationPropertyType.NUMERIC, Messages.EMPTY);
				properties.add(prop);
				propertyMap.put(SybaseDBVersionInfoConfigurationPropertySource.AT_AT_VERSION_NUMBER, prop);

				prop = this.createConfigurationProperty(SybaseDBVersionInfoConfigurationPropertySource.AT_AT_VERSION_AS_INTEGER, SybaseDBVersionInfoConfigurationPropertySource.AT_AT_VERSION_AS_INTEGER,
						ConfigurationPropertyType.NUMERIC, Messages.EMPTY);
				properties.add(prop);
				propertyMap.put(SybaseDBVersionInfoConfigurationPropertySource.AT_AT_VERSION_AS_INTEGER, prop);

				return properties;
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

	@Override
	public boolean isSupported (final IDatasourceIdentifier identifier) {
		// Shares the Sybase check with the sp_server_info source, so both apply to the same
		// identifiers.
		if (identifier.getDatabaseVersion().getDBMSType() == DBMSType.SYBASE) {
			return true;
		}
		return false;
	}
	
}
