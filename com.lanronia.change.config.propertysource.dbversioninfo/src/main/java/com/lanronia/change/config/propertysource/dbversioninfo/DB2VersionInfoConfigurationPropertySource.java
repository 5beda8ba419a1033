/*
 * Reads DB2 instance version details through one table-function query and exposes each column as a
 * configuration property. getAvailableProperties builds the nine property objects from localized
 * names and caches them in propertyMap by name. extract fills that cache first if it is empty,
 * runs the query, and returns a result for each cached property the caller asked for. isSupported
 * checks the DBMS type and that the property list can be built, which also fills the cache.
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

public class DB2VersionInfoConfigurationPropertySource extends ConfigurationPropertySource {
	/**
	 * Yields the instance details as one row whose nine columns are matched by position: column k
	 * pairs with PROPERTY_TYPES[k-1] and with the Messages name and description at index k-1.
	 */
	private static final String QUERY = "SELECT INST_NAME, IS_INST_PARTITIONABLE, NUM_DBPARTITIONS, " 
										+ "INST_PTR_SIZE, RELEASE_NUM, SERVICE_LEVEL, BLD_LEVEL, PTF, FIXPACK_NUM FROM "
										+ "TABLE ( sysproc.env_get_inst_info() ) AS VERSION_INFO";
	/**
	 * Declared type of each query column, in column order. Its length, nine, bounds both loops
	 * below, so it must match QUERY and the nine cases in Messages.getDB2PropertyName and
	 * getDB2PropertyDescription.
	 */
	private static final ConfigurationPropertyType[] PROPERTY_TYPES = new ConfigurationPropertyType[]{ConfigurationPropertyType.STRING, 
				   																								  ConfigurationPropertyType.NUMERIC, 
				   																								  ConfigurationPropertyType.NUMERIC,
				   																								  ConfigurationPropertyType.NUMERIC,
				   																								  ConfigurationPropertyType.STRING,
				   																								  ConfigurationPropertyType.STRING,
				   																								  ConfigurationPropertyType.STRING,
				   																								  ConfigurationPropertyType.STRING,
				   																								  ConfigurationPropertyType.NUMERIC};
	
	/**
	 * Property objects keyed by their localized name and filled by getAvailableProperties; extract
	 * looks properties up here and checks them against the caller's set.
	 */
	private Map<String, IConfigurationProperty> propertyMap;			
										
										
	public DB2VersionInfoConfigurationPropertySource(){
		propertyMap = new Hashtable<String, IConfigurationProperty>();
	}
	
	/* (non-Javadoc)
	 * @see com.lanronia.change.config.propertysource.api.ConfigurationPropertySource#extract(java.util.Set, com.lanronia.change.config.propertysource.api.IDatasourceIdentifier)
	 */
	@Override
	public Set<IConfigurationPropertyResult> extract(
			Set<IConfigurationProperty> properties,
			IDatasourceIdentifier identifier) throws PropertySourceException {
		
		Set<IConfigurationPropertyResult> propertyValues = new HashSet<IConfigurationPropertyResult>();
		try{
			// Fills propertyMap on first use so the name lookups below find property objects.
			if(propertyMap.isEmpty()){
				getAvailableProperties(identifier);
			}
			Connection c = getConnection(identifier);
			if(c != null){				
				Statement stmt = c.createStatement();
				try{
				ResultSet rs = stmt.executeQuery(QUERY);
				// Only the first row is read; the loop takes columns 1 to 9 from it.
				rs.next();
				// Example: i = 2 gives name index 2 and type NUMERIC, so the value comes from
				// rs.getInt(3), which is NUM_DBPARTITIONS.
				for(int i=0; i<PROPERTY_TYPES.length; ++i){
					String name = Messages.getDB2PropertyName(i);
					IConfigurationProperty prop = propertyMap.get(name);
					if(properties.contains(prop)){
						String value = null;
						if(prop.getPropertyType() == ConfigurationPropertyType.BOOLEAN){
							value = Boolean.toString(rs.getBoolean(i+1));
						}else if(prop.getPropertyType() == ConfigurationPropertyType.NUMERIC){
							// Per JDBC, getInt returns 0 for SQL NULL, so numeric columns never
							// reach the NULL text below.
							value = Integer.toString(rs.getInt(i+1));
						}else{
							value = rs.getString(i+1);
						}
						// A null string column is reported as the localized NULL text rather than
						// as a null value.
						propertyValues.add(createConfigurationPropertyResult(prop, true, (value==null)?Messages.NULL:value));
					}
				}
				rs.close();
				}finally{
					stmt.close();
				}
			}
		}catch(SQLException e){
			throw new PropertySourceException(e.getLocalizedMessage(), e);
		}catch(AcquireLicenseException e){
			// If the handler returns normally, the results gathered so far are returned.
			ConnectionUtil.handleAcquireLicenseException(e, identifier.getServerAlias());
		}
		
		return propertyValues;
	}

	/* (non-Javadoc)
	 * @see com.lanronia.change.config.propertysource.api.ConfigurationPropertySource#getAvailableProperties(com.lanronia.change.config.propertysource.api.IDatasourceIdentifier)
	 */
	@Override
	public Set<IConfigurationProperty> getAvailableProperties(
			IDatasourceIdentifier identifier) throws PropertySourceException, AcquireLicenseException {
		
		Set<IConfigurationProperty> properties = new HashSet<IConfigurationProperty>();
		try{
			Connection c = getConnection(identifier);
			if(c != null){
				for(int i=0; i<PROPERTY_TYPES.length; ++i){
					String name = Messages.getDB2PropertyName(i);
					String description = Messages.getDB2PropertyDescription(i);
					IConfigurationProperty prop = createConfigurationProperty(name, name, description, PROPERTY_TYPES[i], Messages.EMPTY);
					propertyMap.put(name, prop);
					properties.add(prop);
				}
			}else{
				throw new PropertySourceException(Messages.Database_Connection_Error);
			}
		}catch(SQLException e){
			// an empty set marks the source as unsupported
		}catch(AcquireLicenseException e){
			throw e;
		}
		
		return properties;
	}

	@Override
	public boolean isSupported(IDatasourceIdentifier identifier) {
		
		try{
			// The && skips the connection attempt for non-DB2 types. A DB2 source counts as
			// unsupported if its property list comes back empty after an SQLException, or if any
			// exception is thrown.
			if(identifier.getDatabaseVersion().getDBMSType() == DBMSType.DB2 &&
			   !getAvailableProperties(identifier).isEmpty()){
				return true;
			}else{
				return false;
			}
		}catch(Exception e){
			return false;
		}
	}		
}
