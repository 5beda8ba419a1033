/*
 * Holds the wizard's translatable UI strings. When the class loads, its static block binds each
 * public static String field to the key of the same name in the properties bundle named by
 * BUNDLE_NAME.
 */
package com.lanronia.change.common.options.ui.wizard;

import org.eclipse.osgi.util.NLS;

/**
 * Exported externalized Strings
 */
@SuppressWarnings("all")
public final class Messages extends NLS {
	
	/**
	 * Base name of the properties file that holds the messages for this package, with any locale
	 * variants alongside it.
	 */
	private static final String BUNDLE_NAME = "com.lanronia.change.common.options.ui.wizard.messages"; //$NON-NLS-1$

	/**
	 * Private, so no instance is made; only the static fields are read.
	 */
	private Messages() {
	}

	static {
		// initialize resource bundles
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Each field name is also its key in the bundle, so renaming a field without renaming its key
	 * leaves the field without its text.
	 */
	public static String CustomOptionsTree_DeselectAll;
	public static String CustomOptionsTree_SelectAll;

	public static String CustomOptionsPage_BrowseWorkspace;
	public static String CustomOptionsPage_SelectFileSystem;
	public static String CustomOptionsPage_BrowseFileSystem;
	
	// CustomOptionsExportPage
	public static String CustomOptionsExportPage_Destination;
	public static String CustomOptionsExportPage_PageDescription;
	public static String CustomOptionsExportPage_PageName;
	public static String CustomOptionsExportPage_Override;
	public static String CustomOptionsExportPage_SelectExportTo;
	
	// CustomOptionsImportPage
	public static String CustomOptionsImportPage_Location;
	public static String CustomOptionsImportPage_PageDescription;
	public static String CustomOptionsImportPage_PageName;

	public static String CustomOptionsExportWizard_Progress;
	public static String CustomOptionsExportWizard_ExportCustomOption;
	
	public static String CustomOptionsImportWizard_ImportCustomOption;
	
}
