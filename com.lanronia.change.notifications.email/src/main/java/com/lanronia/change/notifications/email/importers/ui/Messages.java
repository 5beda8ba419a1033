/*
 * Holds the localized strings for the contact import and export wizards. When the class is first
 * loaded, its static initializer has NLS fill each public static String field from the bundle
 * named by BUNDLE_NAME, matching property keys to field names.
 */
package com.lanronia.change.notifications.email.importers.ui;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	
	/**
	 * Base name of the messages properties file in this package; a field whose key is missing from
	 * that file gets no translated text.
	 */
	private static final String	BUNDLE_NAME	=
		"com.lanronia.change.notifications.email.importers.ui.messages"; //$NON-NLS-1$

	public static String ContactExportWizard_ExportContactsPageTitle;
	
	public static String ContactExportWizard_ExportContactsWizardTitle;
	
	public static String ContactExportWizardPage_AtLeastOneError;
	
	public static String ContactExportWizardPage_FileNotDirectoryError;
	
	public static String ContactExportWizardPage_RefineExportMessage;
	
	public static String ContactExportWizardPage_SelectFileToExport;
	
	public static String ContactImportWizard_ConfirmReplaceMessage;
	
	public static String ContactImportWizard_ConfirmReplaceTitle;
	
	public static String ContactImportWizard_ContactImportWizardRootTitle;
	
	public static String ContactImportWizard_ContactImportWizardTitle;
	
	/**
	 * The import wizard page reads fields like this one for its column headers, button labels and
	 * status messages.
	 */
	public static String ContactImportWizardPage_AddressColumn;
	
	public static String ContactImportWizardPage_AliasColumn;
	
	public static String ContactImportWizardPage_Browse;
	
	public static String ContactImportWizardPage_FileField;
	
	public static String ContactImportWizardPage_FileSelectTitle;
	
	public static String ContactImportWizardPage_MessageFileEmptyError;
	
	public static String ContactImportWizardPage_MessageRefineContacts;
	
	public static String ContactImportWizardPage_MessageSelectFile;
	
	public static String ContactImportWizardPage_SelectAll;
	
	public static String ContactImportWizardPage_SelectNonConflicts;
	
	public static String ContactImportWizardPage_SelectNone;

	static {
		// initialize the message resource information for this class
		NLS
				.initializeMessages(Messages.BUNDLE_NAME, Messages.class);
	}
	
	/**
	 * Private so the class serves only as a holder of static strings.
	 */
	private Messages() {}
}
