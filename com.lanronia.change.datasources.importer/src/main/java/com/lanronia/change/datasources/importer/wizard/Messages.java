/*
 * Holds the wizard's localised strings as public static fields, which Eclipse NLS fills once, on
 * class initialisation, from the properties bundle named below.
 */
package com.lanronia.change.datasources.importer.wizard;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	/**
	 * Base name of the properties bundle, resolved on the classpath; a key must match a field name
	 * exactly for NLS to fill that field.
	 */
	private static final String BUNDLE_NAME = "com.lanronia.change.datasources.importer.wizard.messages"; //$NON-NLS-1$

	public static String CMRepository_WizardTitle;

	public static String CMRepository_CM4HSQLDBLabel;
	public static String CMRepository_Win32RegistryLabel;
	public static String CMRepository_DatasourceLabel;
	public static String CMRepository_SourceLabel;
	public static String CMRepository_ImportPageName;
	public static String CMRepository_ImportTitleName;
	public static String CMRepoRegistryDatasourceSelectionPage_duplicateError;
	public static String CMRepositoryDatasourcesImporterWizard_sourceLabel;
	public static String CMRepositoryRegistryDatasourceImporterWizard_ImportDataSources;
	public static String CMRepositoryRegistryDatasourceImporterWizard_CMRepoRegImport;
	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private so the class is used only as a holder of static strings and is never instantiated.
	 */
	private Messages() {
	}
}
