/*
 * Holds localized strings for the mapping tables; when the class loads, NLS fills each public
 * static field from the bundle named by BUNDLE_NAME, matching keys to field names.
 */
package com.lanronia.change.data.comparison.editor.internal.mapping.table;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.lanronia.change.data.comparison.editor.internal.mapping.table.messages"; //$NON-NLS-1$
	public static String MappingPageBottomTableDescriptor_Columns;
	public static String MappingPageBottomTableDescriptor_ComparisonKey;
	public static String MappingPageBottomTableDescriptor_Filter;
	public static String MappingPageTopTableDescriptor_LastInspected;
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
