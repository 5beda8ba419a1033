/*
 * Exposes each row of Oracle's PRODUCT_COMPONENT_VERSION view as a string configuration property
 * named after its PRODUCT value, with VERSION as the extracted value. getAvailableProperties
 * queries the product names, builds one property per row, and caches them in propertyMap. extract
 * fills that cache first if it is empty, then queries product and version again and returns a
 * result for each requested product. isSupported checks the DBMS type only.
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

public class OracleDBVersionInfoConfigurationPropertySource extends ConfigurationPropertySource {
	
	/**
	 * Property objects keyed by PRODUCT text; if a product is listed twice, the map keeps the last
	 * one created.
	 */
	private Map<String, IConfigurationProperty> propertyMap;
	
	public OracleDBVersionInfoConfigurationPropertySource(){
		propertyMap = new Hashtable<String, IConfigurationProperty>();
	}

	/* (non-Javadoc)
	 * @see com.lanronia.change.config.propertysource.api.ConfigurationPropertySource#extract(java.util.Set, com.lanronia.change.config.propertysource.api.IDatasourceIdentifier)
	 */
	@Override
	public Set<IConfigurationPropertyResult> extract(Set<IConfigurationProperty> properties,
			IDatasourceIdentifier identifier) throws PropertySourceException {
		
		Set<IConfigurationPropertyResult> propertyValues = new HashSet<IConfigurationPropertyResult>();
		try{
			// Ensures the product lookups below find cached property objects.
			if(propertyMap.isEmpty()){
				getAvailableProperties(identifier);
			}
			Connection c = getConnection(identifier);
			if(c != null){
				Statement stmt = c.createStatement();
				try{
				ResultSet rs = stmt.executeQuery("SELECT PRODUCT, VERSION FROM PRODUCT_COMPONENT_VERSION ORDER BY PRODUCT"); //$NON-NLS-1$
				while(rs.next()){
					String product = rs.getString(1);
					String version = rs.getString(2);
					// Rows are matched back to their properties by product text, and the row's
					// VERSION becomes that property's value.
					IConfigurationProperty prop = propertyMap.get(product);
					if(properties.contains(prop)){
						propertyValues.add(createConfigurationPropertyResult(prop, true, version));
					}
				}
				}finally{
					// Closing the statement also closes its result set, per JDBC.
					stmt.close();
				}
			}else{
				throw new PropertySourceException(Messages.Database_Connection_Error);
			}
		}catch(SQLException e){
			throw new PropertySourceException(e.getLocalizedMessage(), e);
		}catch(AcquireLicenseException e){
			ConnectionUtil.handleAcquireLicenseException(e, identifier.getServerAlias());
		}
		
		return propertyValues;
	}

	/* (non-Javadoc)
	 * @see com.lanronia.change.config.propertysource.api.ConfigurationPropertySource#getAvailableProperties(com.lanronia.change.config.propertysource.api.IDatasourceIdentifier)
	 */
	@Override
	public Set<IConfigurationProperty> getAvailableProperties(IDatasourceIdentifier identifier)
			throws PropertySourceException, AcquireLicenseException {
		Set<IConfigurationProperty> properties = new HashSet<IConfigurationProperty>();
		try{
			Connection c = getConnection(identifier);
			if(c != null){
				Statement stmt = c.createStatement();
				try{
				ResultSet rs = stmt.executeQuery("SELECT PRODUCT FROM PRODUCT_COMPONENT_VERSION ORDER BY PRODUCT"); //$NON-NLS-1$
				while(rs.next()){
					String product = rs.getString(1);
					// The product text serves as both the name and the identifier.
					IConfigurationProperty prop  = createConfigurationProperty(product, 
																			   product, 
																			   ConfigurationPropertyType.STRING, 
																			   Messages.EMPTY);
					propertyMap.put(product, prop);
					properties.add(prop);
				}
				}finally{
					stmt.close();
				}
			}else{
				throw new PropertySourceException(Messages.Database_Connection_Error);
			}
		}catch(SQLException e){
			// Unlike in the DB2 source, a query failure here is raised as a
			// PropertySourceException instead of producing an empty set.
			throw new PropertySourceException(e.getLocalizedMessage(), e);
		}catch(AcquireLicenseException e){
			throw e;
		}
		return properties;
	}

	@Override
	public boolean isSupported(IDatasourceIdentifier identifier) {
		// Decided from the DBMS type alone, so no connection is opened.
		if(identifier.getDatabaseVersion().getDBMSType() == DBMSType.ORACLE){
			return true;
		}else{
			return false;
		}
	}

}
