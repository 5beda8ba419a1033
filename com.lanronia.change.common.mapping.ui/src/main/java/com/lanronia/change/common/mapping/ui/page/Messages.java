/*
 * Holds the localized strings used by the mapping page and its actions. When the class loads, the
 * static block fills each public static String field from the page messages bundle, matching each
 * field name to a key.
 */
package com.lanronia.change.common.mapping.ui.page;

import org.eclipse.osgi.util.NLS;

public class Messages {
	private static final String BUNDLE_NAME = "com.lanronia.change.common.mapping.ui.page.messages"; //$NON-NLS-1$

	public static String MappingPage_RefreshModel;
	public static String MappingPage_PageName;
	public static String MappingPage_SectionName;
	public static String MappingPage_RefreshDBandOwnersLabel;
	public static String MappingPage_RestoredefaultMappingLabel;
	public static String MappingPage_WarningTitle;
	public static String MappingPage_WarningAssociations;
	public static String MappingPage_InfoTitle;
	public static String MappingPage_InfoNoMappingsText;
	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * The private constructor keeps the class a holder of static fields only.
	 */
	private Messages() {
	}
}
