/*
 * Exposes the rows of Sybase's sp_server_info procedure as configuration properties, taking the
 * attribute name from column 2 and its value from column 3. The constructor seeds typeMap with
 * known attribute types. getAvailableProperties builds one property per returned row, typed from
 * typeMap with STRING as the fallback, and caches it in propertyMap. extract fills the cache if it
 * is empty, runs the procedure again, and for each requested property reports BOOLEAN attributes
 * as "true" or "false" and other attributes as their raw text, with null replaced by
 * Messages.NULL.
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

public class SybaseDBServerInfoConfigurationPropertySource extends ConfigurationPropertySource {
	/**
	 * Attribute name to the property built for it; filled by getAvailableProperties and read by
	 * extract.
	 */
	private Map<String, IConfigurationProperty> propertyMap      = new Hashtable<String, IConfigurationProperty>();
	/**
	 * Attribute name to declared type. Lookups are exact and case-sensitive, so a name returned by
	 * the server with different spelling or case falls back to STRING.
	 */
	private Map<String, ConfigurationPropertyType>  typeMap       = new Hashtable<String, ConfigurationPropertyType>();

	private static final String VERSION_QUERY = "exec sp_server_info";

	/**
	 * Entries only set types; an attribute listed here but not returned by the server produces no
	 * property.
	 */
	public SybaseDBServerInfoConfigurationPropertySource(){
		// Attributes not listed here are treated as STRING
		typeMap.put("DBMS_NAME",                ConfigurationPropertyType.STRING); 
		typeMap.put("DBMS_VER",                 ConfigurationPropertyType.STRING); 
		typeMap.put("DBE_NAME",                 ConfigurationPropertyType.STRING); 
		typeMap.put("OWNER_TERM",               ConfigurationPropertyType.STRING); 
		typeMap.put("TABLE_TERM",               ConfigurationPropertyType.STRING); 
		typeMap.put("MAX_OWNER_NAME_LENGTH",    ConfigurationPropertyType.NUMERIC); 
		typeMap.put("IDENTIFIER_CASE",          ConfigurationPropertyType.STRING); 
		typeMap.put("COLUMN_LENGTH",            ConfigurationPropertyType.NUMERIC); 
		typeMap.put("TABLE_LENGTH",             ConfigurationPropertyType.NUMERIC); 
		typeMap.put("USERID_LENGTH",            ConfigurationPropertyType.NUMERIC); 
		typeMap.put("TX_ISOLATION",             ConfigurationPropertyType.NUMERIC); 
		typeMap.put("COLLATION_SEQ",            ConfigurationPropertyType.STRING); 
		typeMap.put("MAX_QUAL_LENGTH",          ConfigurationPropertyType.NUMERIC); 
		typeMap.put("QUALIFER_TERM",            ConfigurationPropertyType.STRING); 
		// BOOLEAN entries also change how extract formats values: the server's text is turned into
		// "true" or "false".
		typeMap.put("SAVEPOINT_SUPPORT",        ConfigurationPropertyType.BOOLEAN); 
		typeMap.put("MULTI_RESULT_SETS",        ConfigurationPropertyType.BOOLEAN); 
		typeMap.put("NAMED_TRANSACTIONS",       ConfigurationPropertyType.BOOLEAN); 
		typeMap.put("SPROC_AS_LANGUAGE",        ConfigurationPropertyType.BOOLEAN); 
		typeMap.put("REMOTE_SPROC",             ConfigurationPropertyType.BOOLEAN); 
		typeMap.put("ACCESSIBLE_TABLES",        ConfigurationPropertyType.BOOLEAN); 
		typeMap.put("ACCESSIBLE_SPROC",         ConfigurationPropertyType.BOOLEAN); 
		typeMap.put("MAX_INDEX_COLS",           ConfigurationPropertyType.NUMERIC); 
	    // The DDL capability attributes are treated as BOOLEAN like the ones above.
	    typeMap.put("RENAME_TABLE",             ConfigurationPropertyType.BOOLEAN); 
	    typeMap.put("RENAME_COLUMN",            ConfigurationPropertyType.BOOLEAN); 
	    typeMap.put("DROP_COLUMN",              ConfigurationPropertyType.BOOLEAN); 
	    typeMap.put("INCREASE_COLUMN_LENGTH",   ConfigurationPropertyType.BOOLEAN); 
	    typeMap.put("DDL_IN_TRANSACTION",       ConfigurationPropertyType.BOOLEAN); 
	    typeMap.put("DESCENDING_INDEXES",       ConfigurationPropertyType.BOOLEAN); 
	    typeMap.put("SP_RENAME",                ConfigurationPropertyType.BOOLEAN); 
	    typeMap.put("SYS_SPROC_VERSION",        ConfigurationPropertyType.STRING); 
		
	}
	
	@SuppressWarnings("upconvert")
	public Set<IConfigurationPropertyResult> extract (
			final Set<IConfigurationProperty> properties,
			final IDatasourceIdentifier identifier)
			throws PropertySourceException {
		Set<IConfigurationPropertyResult>        propertyValues = new HashSet<IConfigurationPropertyResult>();
		try {
			// The cache is built on first use only; later calls reuse the properties created then.
			if (propertyMap.isEmpty()) {
				this.getAvailableProperties(identifier);
			}
			Connection c = this.getConnection(identifier);
			if (c != null) {
				Statement st = c.createStatement();
				try {
				ResultSet rs = st.executeQuery(SybaseDBServerInfoConfigurationPropertySource.VERSION_QUERY);
				while (rs.next()) {
					String propName = rs.getString(2);
					String value = rs.getString(3);
					// A row whose name was not cached gives null here, which matches only if the
					// requested set holds null.
					IConfigurationProperty prop = propertyMap.get(propName);
					if (properties.contains(prop)) {
				        // The type comes from typeMap directly, not from the property, so an
				        // attribute absent from typeMap is never formatted as boolean.
				        if ( typeMap.get(propName) == ConfigurationPropertyType.BOOLEAN ) { 
				        	
				        	// Only "y" in either case gives true; "Y" becomes "true", while "N",
				        	// "yes" or a null value all become "false".
				        	Boolean boolVal = "y".equalsIgnoreCase(value) ? true : false ;
				        	propertyValues.add(this.createConfigurationPropertyResult(prop, true, boolVal.toString()));
				        } 
				        else
				        	propertyValues.add(this.createConfigurationPropertyResult(prop, true, value == null ? Messages.NULL : value));					    
					}
				}
				return propertyValues;
				} finally {
					// Closing the statement also closes the result set, whether the loop returns
					// or an SQLException escapes.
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
			// If the handler returns normally, the method goes on to return the set collected so
			// far.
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
			ResultSet rs;
			if (c != null) {
				Statement st = c.createStatement();
				try {
				rs = st.executeQuery(SybaseDBServerInfoConfigurationPropertySource.VERSION_QUERY);
				while (rs.next()) {
					String propName = rs.getString(2);
					// An attribute missing from typeMap, such as one added by a newer server, is
					// stored as STRING.
					ConfigurationPropertyType type = typeMap.get(propName);
					if ( type == null) type = ConfigurationPropertyType.STRING;
					// The attribute name is used unchanged in both name positions; unlike the SQL
					// Server source, no camel-case splitting is applied.
					IConfigurationProperty property = this.createConfigurationProperty(propName, propName, type, Messages.EMPTY);
					propertyMap.put(propName, property);
					properties.add(property);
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
			throw e;
		} 

	}

	public boolean isSupported (final IDatasourceIdentifier identifier) {
		// This source and the @@Version source both accept Sybase identifiers.
		if (identifier.getDatabaseVersion().getDBMSType() == DBMSType.SYBASE) {
			return true;
		}
		return false;
	}
	
}
