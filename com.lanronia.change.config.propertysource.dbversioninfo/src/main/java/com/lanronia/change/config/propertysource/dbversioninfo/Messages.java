/*
 * Holds the localized strings for the version-info property sources, which Eclipse's NLS mechanism
 * loads into the public static String fields. It also maps DB2 column positions to the matching
 * name and description fields. The static initializer runs on first use of the class, before any
 * field is read.
 */
package com.lanronia.change.config.propertysource.dbversioninfo;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	/**
	 * Base name of the properties bundle; each key in it fills the public static field of the same
	 * name.
	 */
	private static final String BUNDLE_NAME = "com.lanronia.change.config.propertysource.dbversioninfo.messages"; //$NON-NLS-1$
	   
	static {
        // Assigns the bundle's values to the matching fields by reflection, once, at class
        // initialization.
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }
	/**
	 * Private so that the class is used only through its static members.
	 */
	private Messages() {
    }    
	
	/**
	 * Names for the nine DB2 query columns, indexed 0 to 8 in QUERY's column order. The DB2 source
	 * uses them as map keys, so two equal names would share one entry.
	 */
	public static String DB2VersionInfoConfigurationPropertySource_NAME_0;
	public static String DB2VersionInfoConfigurationPropertySource_NAME_1;
	public static String DB2VersionInfoConfigurationPropertySource_NAME_2;
	public static String DB2VersionInfoConfigurationPropertySource_NAME_3;
	public static String DB2VersionInfoConfigurationPropertySource_NAME_4;
	public static String DB2VersionInfoConfigurationPropertySource_NAME_5;
	public static String DB2VersionInfoConfigurationPropertySource_NAME_6;
	public static String DB2VersionInfoConfigurationPropertySource_NAME_7;
	public static String DB2VersionInfoConfigurationPropertySource_NAME_8;

	/**
	 * Descriptions, in the same index order as the names.
	 */
	public static String DB2VersionInfoConfigurationPropertySource_DESCRIPTION_0;
	public static String DB2VersionInfoConfigurationPropertySource_DESCRIPTION_1;
	public static String DB2VersionInfoConfigurationPropertySource_DESCRIPTION_2;
	public static String DB2VersionInfoConfigurationPropertySource_DESCRIPTION_3;
	public static String DB2VersionInfoConfigurationPropertySource_DESCRIPTION_4;
	public static String DB2VersionInfoConfigurationPropertySource_DESCRIPTION_5;
	public static String DB2VersionInfoConfigurationPropertySource_DESCRIPTION_6;
	public static String DB2VersionInfoConfigurationPropertySource_DESCRIPTION_7;
	public static String DB2VersionInfoConfigurationPropertySource_DESCRIPTION_8;
	public static String JDBC_PRODUCT_VERSION;
	public static String JDBC_PRODUCT_NAME;
	public static String JDBC_MAJOR_VERSION;
	public static String JDBC_MINOR_VERSION;
	/**
	 * Reported in place of a null DB2 string column value in extract results.
	 */
	public static String NULL;
	/**
	 * Default value given to the properties created by the DB2 and Oracle sources.
	 */
	public static String EMPTY;
	/**
	 * Message of the PropertySourceException raised when no connection is obtained.
	 */
	public static String Database_Connection_Error;
	public static String InterBaseDBVersionInfoConfigurationPropertySource_0;
	public static String InterBaseDBVersionInfoConfigurationPropertySource_1;
	public static String InterBaseDBVersionInfoConfigurationPropertySource_5;
	public static String InterBaseDBVersionInfoConfigurationPropertySource_6;
	public static String InterBaseDBVersionInfoConfigurationPropertySource_7;
	public static String InterBaseDBVersionInfoConfigurationPropertySource_8;
	public static String InterBaseDBVersionInfoConfigurationPropertySource_9;
    
	/**
	 * Suffixes appended to the InterBase product name for major versions 8 and 9 respectively.
	 */
	public static String InterBaseDBVersionInfoConfigurationPropertySource_IB2007;
	public static String InterBaseDBVersionInfoConfigurationPropertySource_IB2009;                       
	
	public static String SYBASE_PRODUCT;
	
	public static String SYBASE_VERSION;

	public static String SYBASE_EBF_VERSION;

	public static String SYBASE_BUILD_TYPE;

	public static String SYBASE_COMPILATION_OS_PLATFORM;

	public static String SYBASE_COMPILATION_KERNEL;

	public static String SYBASE_PRODUCT_CODE;

	public static String SYBASE_BUILD_NUMBER;

	public static String SYBASE_COMPILATION_OS_BIT_SIZE;

	public static String SYBASE_POST_BUILD_TYPE;

	public static String SYBASE_COMPILATION_DATETIME;
	
	
	
	public static String SYBASE_BUILD_TYPE_DESC;

	public static String SYBASE_POST_BUILD_TYPE_DESC;
	
	public static String SQLSERVER_INTERNAL_VALUE;

    
	/**
	 * The switch maps each index to its field explicitly, and any index outside 0 to 8 throws
	 * RuntimeException. The DB2 loops stop at PROPERTY_TYPES.length, which is nine, so they stay
	 * in range.
	 */
	public static String getDB2PropertyName(int index){
		switch(index){
		case 0:
			return DB2VersionInfoConfigurationPropertySource_NAME_0;
		case 1:
			return DB2VersionInfoConfigurationPropertySource_NAME_1;
		case 2:
			return DB2VersionInfoConfigurationPropertySource_NAME_2;
		case 3:
			return DB2VersionInfoConfigurationPropertySource_NAME_3;
		case 4:
			return DB2VersionInfoConfigurationPropertySource_NAME_4;
		case 5:
			return DB2VersionInfoConfigurationPropertySource_NAME_5;
		case 6:
			return DB2VersionInfoConfigurationPropertySource_NAME_6;
		case 7:
			return DB2VersionInfoConfigurationPropertySource_NAME_7;
		case 8:
			return DB2VersionInfoConfigurationPropertySource_NAME_8;
		}
		throw new RuntimeException("Unsupported Index: " + index); //$NON-NLS-1$
	}
	
	/**
	 * Follows the same index range and failure rule as getDB2PropertyName, but returns the
	 * description field.
	 */
	public static String getDB2PropertyDescription(int index){
		switch(index){
		case 0:
			return DB2VersionInfoConfigurationPropertySource_DESCRIPTION_0;
		case 1:
			return DB2VersionInfoConfigurationPropertySource_DESCRIPTION_1;
		case 2:
			return DB2VersionInfoConfigurationPropertySource_DESCRIPTION_2;
		case 3:
			return DB2VersionInfoConfigurationPropertySource_DESCRIPTION_3;
		case 4:
			return DB2VersionInfoConfigurationPropertySource_DESCRIPTION_4;
		case 5:
			return DB2VersionInfoConfigurationPropertySource_DESCRIPTION_5;
		case 6:
			return DB2VersionInfoConfigurationPropertySource_DESCRIPTION_6;
		case 7:
			return DB2VersionInfoConfigurationPropertySource_DESCRIPTION_7;
		case 8:
			return DB2VersionInfoConfigurationPropertySource_DESCRIPTION_8;
		}
		throw new RuntimeException("Unsupported Index: " + index); //$NON-NLS-1$
	}

}
