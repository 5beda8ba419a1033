/*
 * Reports InterBase and Firebird version properties from JDBC connection metadata rather than from
 * a query. getAvailableProperties builds a fixed set of seven properties whose identifiers are the
 * string constants below. extract reads the product name and version text, strips the version to
 * its dotted numbers with getVersionString, and splits them into four integers. It then adjusts
 * the product name by DBMS type and returns a result for each requested property whose identifier
 * matches a constant. isSupported decides from the DBMS type alone, without connecting.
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
import java.sql.SQLException;
import java.util.HashSet;
import java.util.Set;
import java.util.StringTokenizer;

public class InterBaseDBVersionInfoConfigurationPropertySource extends ConfigurationPropertySource{
	/**
	 * Marker searched for in a Firebird version text; the suffix added to the product name starts
	 * at its last occurrence.
	 */
	private static final String PRODUCT_VERSION_PREFIX  = "WI-V";
	private static final String PRODUCT_NAME 			= "PRODUCT_NAME";
	private static final String PRODUCT_VERSION_STRING 	= "PRODUCT_VERSION_STRING";
	private static final String PRODUCT_MAJOR_VERSION 	= "MAJOR_VERSION";
	private static final String PRODUCT_MINOR_VERSION 	= "MINOR_VERSION";
	private static final String PRODUCT_REVISION 		= "REVISION";
	private static final String PRODUCT_BUILD_NUMBER 	= "BUILD_NUMBER";
	private static final String PRODUCT_VERSION 		= "PRODUCT_VERSION";
	
	/**
	 * Set of supported properties 
	 */
	private Set<IConfigurationProperty> properties;
	
	/* (non-Javadoc)
	 * @see com.lanronia.change.config.propertysource.api.ConfigurationPropertySource#extract(java.util.Set, com.lanronia.change.config.propertysource.api.IDatasourceIdentifier)
	 */
	@Override
	public Set<IConfigurationPropertyResult> extract(
			Set<IConfigurationProperty> properties,
			IDatasourceIdentifier identifier) throws PropertySourceException {
		
		Set<IConfigurationPropertyResult> propertyValues = new HashSet<IConfigurationPropertyResult>();
		try{
			// An empty request makes getAvailableProperties rebuild the field, but results are
			// still drawn from the caller's set.
			if(properties.isEmpty()){
				getAvailableProperties(identifier);
			}
			Connection c = getConnection(identifier);
			if(c != null){
				String productName = c.getMetaData().getDatabaseProductName();
				String productVersion = c.getMetaData().getDatabaseProductVersion();
				// Each part stays -1 when the version text has fewer dotted parts, so "7.1" gives
				// major 7, minor 1, revision -1 and build -1.
				int majorVersion = -1;
				int minorVersion = -1;
				int revision     = -1;
				int buildNumber  = -1;
				
				String versionString = getVersionString(productVersion);
				// Integer.parseInt throws NumberFormatException on any non-numeric part; it is not
				// caught here and propagates out of extract.
				StringTokenizer st = new StringTokenizer(versionString, ".");
				if(st.hasMoreTokens()){
					majorVersion = Integer.parseInt(st.nextToken());
				}
				if(st.hasMoreTokens()){
					minorVersion = Integer.parseInt(st.nextToken());
				}
				if(st.hasMoreTokens()){
					revision = Integer.parseInt(st.nextToken());
				}
				if(st.hasMoreTokens()) {
					buildNumber = Integer.parseInt(st.nextToken());
				}
				
				if(identifier.getDatabaseVersion().getDBMSType() == DBMSType.INTERBASE){
					// For InterBase, major versions 8 and 9 get a localized suffix appended to the
					// product name; other versions keep the name unchanged.
					if (majorVersion == 8){
						productName = productName + Messages.InterBaseDBVersionInfoConfigurationPropertySource_IB2007;
					}else if(majorVersion == 9){
						productName = productName + Messages.InterBaseDBVersionInfoConfigurationPropertySource_IB2009;
					}
				}else if(identifier.getDatabaseVersion().getDBMSType() == DBMSType.FIREBIRD){					
					// lastIndex > 0 requires the marker after the first character. When the marker
					// is absent or at the very start, the whole version text is appended instead.
					// The suffix is joined with no separator.
					int lastIndex = productVersion.lastIndexOf(PRODUCT_VERSION_PREFIX);
					String version = (lastIndex > 0) ? productVersion.substring(lastIndex) : productVersion;
					productName = productName + version;
				}
				 				
				// Each requested property is matched on its identifier; identifiers other than the
				// seven constants get no result.
				for(IConfigurationProperty prop:properties){
					if(prop.getPropertyIdentifier().equals(PRODUCT_MAJOR_VERSION)){
						propertyValues.add(createConfigurationPropertyResult(prop, true, Integer.toString(majorVersion)));
					}else if(prop.getPropertyIdentifier().equals(PRODUCT_MINOR_VERSION)){
						propertyValues.add(createConfigurationPropertyResult(prop, true, Integer.toString(minorVersion)));
					}else if(prop.getPropertyIdentifier().equals(PRODUCT_REVISION)){
						propertyValues.add(createConfigurationPropertyResult(prop, true, Integer.toString(revision)));
					}else if(prop.getPropertyIdentifier().equals(PRODUCT_BUILD_NUMBER)){
						propertyValues.add(createConfigurationPropertyResult(prop, true, Integer.toString(buildNumber)));
					}else if(prop.getPropertyIdentifier().equals(PRODUCT_NAME)){
						propertyValues.add(createConfigurationPropertyResult(prop, true, productName));
					}else if(prop.getPropertyIdentifier().equals(PRODUCT_VERSION_STRING)){
						propertyValues.add(createConfigurationPropertyResult(prop, true, versionString));
					}else if(prop.getPropertyIdentifier().equals(PRODUCT_VERSION)){
						propertyValues.add(createConfigurationPropertyResult(prop, true, productVersion));
					}					
				}

			}else{
				// A missing connection is reported as an exception rather than as an empty result.
				throw new PropertySourceException(Messages.Database_Connection_Error);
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
		
		// The identifiers are the constants the extract loop compares against, the names come from
		// Messages, and each default value is the empty string.
		properties = new HashSet<IConfigurationProperty>();
		properties.add(createConfigurationProperty(Messages.InterBaseDBVersionInfoConfigurationPropertySource_5, PRODUCT_NAME, ConfigurationPropertyType.STRING, "")); //$NON-NLS-1$
		properties.add(createConfigurationProperty(Messages.InterBaseDBVersionInfoConfigurationPropertySource_6, PRODUCT_VERSION_STRING, ConfigurationPropertyType.STRING, "")); //$NON-NLS-1$
		properties.add(createConfigurationProperty(Messages.InterBaseDBVersionInfoConfigurationPropertySource_7, PRODUCT_MAJOR_VERSION, ConfigurationPropertyType.NUMERIC, "")); //$NON-NLS-1$
		properties.add(createConfigurationProperty(Messages.InterBaseDBVersionInfoConfigurationPropertySource_8, PRODUCT_MINOR_VERSION, ConfigurationPropertyType.NUMERIC, "")); //$NON-NLS-1$
		properties.add(createConfigurationProperty(Messages.InterBaseDBVersionInfoConfigurationPropertySource_0, PRODUCT_REVISION, ConfigurationPropertyType.NUMERIC, "")); //$NON-NLS-1$
		properties.add(createConfigurationProperty(Messages.InterBaseDBVersionInfoConfigurationPropertySource_1, PRODUCT_BUILD_NUMBER, ConfigurationPropertyType.NUMERIC, "")); //$NON-NLS-1$
		properties.add(createConfigurationProperty(Messages.InterBaseDBVersionInfoConfigurationPropertySource_9, PRODUCT_VERSION, ConfigurationPropertyType.STRING, "")); //$NON-NLS-1$
		
		return properties;
	}

	@Override
	public boolean isSupported(IDatasourceIdentifier identifier) {
		// Reads the DBMS type from the identifier only, so no connection is opened.
		if(identifier.getDatabaseVersion().getDBMSType() == DBMSType.INTERBASE || 
		   identifier.getDatabaseVersion().getDBMSType() == DBMSType.FIREBIRD){
			return true;
		}else{
			return false;
		}
	}
	
	// Strips the product version down to its dotted number part
	private static String getVersionString(String longVersionString) {
		String versionString = longVersionString;
		if (longVersionString.indexOf('/') != -1) {
			versionString = longVersionString.substring(0, longVersionString.indexOf('/'));
		} else if (longVersionString.indexOf(' ') != -1) {
			versionString = longVersionString.substring(0, longVersionString.indexOf(' '));
		}
		// Without any 'V', the cut text is returned as it is.
		if (versionString.indexOf('V') != -1) {
			versionString = versionString.substring(versionString.indexOf('V')+1);
		}
		return versionString;
	}

}
