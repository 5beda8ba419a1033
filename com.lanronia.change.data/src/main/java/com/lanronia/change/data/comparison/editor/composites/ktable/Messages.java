/*
 * Holds the localized strings for the results summary tables. NLS.initializeMessages assigns each
 * public static String field the value of the key with the same name in the named bundle.
 */
package com.lanronia.change.data.comparison.editor.composites.ktable;

import org.eclipse.osgi.util.NLS;

public final class Messages extends NLS {
	/**
	 * Base name of the properties bundle. It resolves to messages.properties and its locale
	 * variants in this package.
	 */
	private static final String BUNDLE_NAME = "com.lanronia.change.data.comparison.editor.composites.ktable.messages"; //$NON-NLS-1$
	
	public static String No_Rows_Migrated;
	public static String ResultsSummaryTableModel_0;
	public static String ResultsSummaryTableModel_AllMatched;
	public static String ResultsSummaryTableModel_NoMatched;
	public static String ResultsSummaryTableModel_NounConfig;
	public static String ResultsSummaryTableModel_NounConfigSingle;
	public static String ResultsSummaryTableModel_NounData;
	public static String ResultsSummaryTableModel_NounDataSingle;
	public static String ResultsSummaryTableModel_SomeDidNotMatch;
	public static String ResultsSummaryTableModel_SomeMatched;	

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private so that the class is used only through its static fields.
	 */
	private Messages() {
	}
}
