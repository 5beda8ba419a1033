/*
 * Holds the localized strings for the comparison jobs package. When the class loads, the static
 * block loads the bundle and NLS fills each public static String field from the key that matches
 * its name.
 */
package com.lanronia.change.config.jobs.comparison;

import org.eclipse.osgi.util.NLS;

/**
 * Container for externalized string.
 */
public class Messages extends NLS {
	/**
	 * Base name of the properties bundle. Each key in it fills the field of the same name.
	 */
	private static final String BUNDLE_NAME = "com.lanronia.change.config.jobs.comparison.messages"; //$NON-NLS-1$

	public static String ConfigCommandExtractor_compare_cmd;
	public static String ConfigCommandExtractor_config_cmd;
	public static String ConfigCommandExtractor_ExtractString;
	
	public static String ConfigComparisonJobPopulator_ComparisonJobs;
	public static String ConfigComparisonJobPopulator_ConfigJobs;
	public static String ConfigJobPopulator_ConfigJobs;
	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Don't allow instantiation.
	 */
	private Messages() {
	}

}
