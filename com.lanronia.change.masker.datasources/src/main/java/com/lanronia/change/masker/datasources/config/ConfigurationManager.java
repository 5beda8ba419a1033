package com.lanronia.change.masker.datasources.config;

import java.util.HashSet;
import java.util.Set;

/**
 * The Configuration manager stores the default properties for
 * this plugin context
 * No need for synchronization as the class is initialized only once
 * and initialization itself is thread safe
 */

public final class ConfigurationManager {
	
	private static Set<String> defaultDateTimeFormats;
	private static String[] dateformats = { "yyyy-MM-dd HH:mm:ss", 
											"dd-MM-yyyy HH:mm:ss", 
											"dd-yyyy-MM HH:mm:ss",
											"MM-yyyy-dd HH:mm:ss",
											"MM-dd-yyyy HH:mm:ss"};
	private static String[] datatypes = {"BINARY", "BIT", "CHAR", "DECIMAL", "INTEGER", "NUMERIC", "TIMESTAMP"};
			
	/**
	 * set the default values using a static block
	 */
	static {
		// Built once at class load. HashSet does not keep the array's order.
		defaultDateTimeFormats = new HashSet<String>();
		for (int i=0;i<dateformats.length;i++)
			defaultDateTimeFormats.add(dateformats[i]);
	}
	
	/**
	 * Returns the list of default date time formats available in the preference
	 * page
	 */
	public static Set<String> dateTimeFormats() {
		// Returns the shared set itself, so a caller that changes it changes the defaults seen by
		// every other caller.
		return defaultDateTimeFormats;
	}

	/**
	 * Returns the array of the data types used for the columns of flat files
	 */
	public static String[] getFlatFileDataTypes() {
		// Returns the internal array, so writes by a caller are visible everywhere.
		return datatypes;
	}
	
	/**
	 * private constructor. no other instances can be created.
	 */
	private ConfigurationManager() {
		
	}
	

}
