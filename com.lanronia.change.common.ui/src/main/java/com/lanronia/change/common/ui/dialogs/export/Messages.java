/*
 * Holds the export dialogs' localized strings as public static fields. The static block fills them
 * from the bundle named by BUNDLE_NAME when the class is loaded. NLS matches each field to the
 * bundle key that has the same name, so renaming a field also means renaming its key.
 */
package com.lanronia.change.common.ui.dialogs.export;

import org.eclipse.osgi.util.NLS;

/**
 * Message class for internationalization of the <code>Export package</code>
 * plug-in.
 * 
 * @see NLS
 */
public class Messages extends NLS {

	private static final String BUNDLE_NAME = "com.lanronia.change.common.ui.dialogs.export.messages"; //$NON-NLS-1$

	/**
	 * Only the static fields are used, so no instance is ever needed.
	 */
	private Messages() {
		// Do not instantiate
	}

	/**
	 * Formatted with the file's absolute path as its only argument when the old file cannot be
	 * deleted.
	 */
	public static String ExportWizard_CannotOverwriteMessage;

	public static String ExportWizard_CannotOverwriteTitle;

	/**
	 * Bound to the absolute path of the existing file in the question asked before overwriting.
	 */
	public static String ExportWizard_ConfirmOverwriteDialogText;

	public static String ExportWizard_ConfirmOverwriteDialogTitle;

	public static String ExportWizard_CSVExtension;

	public static String ExportWizard_RTFExtension;

	public static String ExportWizard_XMLExtension;

	public static String ExportWizard_DialogTitle;

	/**
	 * Bound to the exception's localized message when the export cannot be started.
	 */
	public static String ExportWizard_ErrorDialogText;

	public static String ExportWizard_ErrorDialogTitle;

	public static String ExportWizardPage_CSVFilesFilter;

	public static String ExportWizardPage_Report_Preferences;

	public static String ExportWizardPage_RTFFilesFilter;

	public static String ExportWizardPage_SelectAtLeastAnObject;

	public static String ExportWizardPage_XMLFilesFilter;

	public static String ExportWizardPage_NoFileDescription;

	/**
	 * Formatted with the lowercased type name once a location and a type are both set.
	 */
	public static String ExportWizardPage_SelectedFileDescription;

	public static String ExportWizardPage_FormatLabel;

	public static String ExportWizardPage_HTMLExtension;

	public static String ExportWizardPage_HtmlFilesFilter;

	public static String ExportWizardPage_LocationLabel;

	public static String ExportWizardPage_Title;

	/**
	 * Bound to the lowercased type name when the path lacks the matching extension.
	 */
	public static String ExportWizardPage_FailureMessage;

	public static String ExportWizardPage_PDFFilesFilter;

	public static String ExportWizard_PDFExtension;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

}
