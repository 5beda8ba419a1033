/*
 * Holds the localized texts of the mapping validators. The static block has the NLS library fill
 * each public static String field from the bundle entry of the same name.
 */
package com.lanronia.change.data.mapping.validation.impl;

import org.eclipse.osgi.util.NLS;

/**
 * Texts of the mapping validators.
 */
public class Messages extends NLS {
	/**
	 * Base name of the bundle; the field names below must match its keys.
	 */
	private static final String BUNDLE_NAME = "com.lanronia.change.data.mapping.validation.impl.messages"; //$NON-NLS-1$

	public static String SeverityLevel_Error;
	public static String SeverityLevel_Warning;
	public static String SeverityLevel_Ignore;
	public static String AbstractMappingValidator_ColumnsNotComparable;
	public static String ComparisonKeyValidator_Name;
	public static String ComparisonKeyValidator_NoKey;
	public static String ComparisonKeyValidator_KeyColumnNotMapped;
	public static String ComparisonKeyValidator_KeyColumnExcluded;
	public static String ComparisonKeyValidator_KeyColumnsNotComparable;
	public static String DependencyNotMappedValidator_Name;
	public static String DependencyNotMappedValidator_NotMapped;
	public static String ChildTablesNotMappedValidator_Name;
	public static String ChildTablesNotMappedValidator_NotMapped;

	static {
		// Until this runs, every message field holds its default null value.
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
