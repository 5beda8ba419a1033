/*
 * Holds the localized strings for the custom option wizards and the edit dialog. When the class
 * loads, NLS.initializeMessages fills each public static String field from the bundle entry whose
 * key equals the field's name. The private constructor prevents instances.
 */
package com.lanronia.change.schema.comparison.customoptions.ui.wizards;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	/**
	 * This is the base name of the properties bundle, meaning messages.properties and its locale
	 * variants in this package.
	 */
	private static final String BUNDLE_NAME = "com.lanronia.change.schema.comparison.customoptions.ui.wizards.messages"; //$NON-NLS-1$

	// new custom option wizard
	public static String EditCustomOptionDialog_DialogTitle;
	public static String EditCustomOptionDialog_ServerType;
	public static String NewCustomOptionWizard_NoProjectSelected;
	public static String NewCustomOptionWizard_wizardTitle;
	// wizard 1
	public static String NewCustomOptionWizardPage1_Firebird;
	public static String NewCustomOptionWizardPage1_ChooseServerType;
	public static String NewCustomOptionWizardPage1_SelectServerType;
	// wizard 2
	public static String NewCustomOptionWizardPage2_RequiredField;
	public static String NewCustomOptionWizardPage2_SelectProperties;
	public static String NewCustomOptionWizardPage2_ObjectTypes;
	public static String NewCustomOptionWizardPage2_Name;
	public static String NewCustomOptionWizardPage2_Description;
	public static String NewCustomOptionWizard_SaveJobTitle;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
