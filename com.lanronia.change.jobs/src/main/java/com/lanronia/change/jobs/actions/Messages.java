/*
 * Holds the localized UI strings for the job actions. At class load, the static block uses
 * NLS.initializeMessages to fill each public static String field from the key of the same name in
 * the message bundle.
 */
package com.lanronia.change.jobs.actions;

import org.eclipse.osgi.util.NLS;

/**
 * Externalized String constants NLS mechanism
 */
public class Messages extends NLS
{

	/**
	 * Base name of the properties bundle, resolved through the class loader, with locale-specific
	 * variants chosen by NLS.
	 */
	private static final String BUNDLE_NAME = "com.lanronia.change.jobs.actions.messages"; //$NON-NLS-1$

	
	/**
	 * Each field name must match a key in the bundle exactly, because NLS binds by field name.
	 */
	public static String JobNodeActionProvider_ViewReport;
	public static String OpenComparisonJobAction_InvalidConfigComparisonLicense;
	public static String OpenComparisonJobAction_InvalidDataComparisonLicense;
	public static String OpenComparisonJobAction_InvalidSchemaComparisonLicense;
	public static String OpenComparisonJobAction_InvalidSchemaMigrationLicense;
	public static String JobDatasourceActionProvider_NewJob;
	public static String JobDatasourceActionProvider_OpenJob;
	public static String JobDatasourceActionProvider_DeleteJob;
	public static String JobDatasourceActionProvider_GenerateCommandLineJob;
	public static String JobDatasourceActionProvider_RunJob;
	public static String DatasourceNodeActionProvider_ArchiveJobType;
	public static String DatasourceNodeActionProvider_ComparisonJobType;
	public static String DatasourceNodeActionProvider_MigrationJobType;
	public static String DatasourceNodeActionProvider_MaskerJobType;
	public static String DatasourceNodeActionProvider_NewArchive;
	public static String DatasourceNodeActionProvider_NewComparison;
	public static String DatasourceNodeActionProvider_NewMigration;
	public static String DatasourceNodeActionProvider_NewMasker;
	public static String DatasourceNodeActionProvider_Run;
	public static String JobNodeActionProvider_CreateNew;
	public static String RenameAction;
	public static String JobNodeActionProvider_0;
	public static String ConfigStandardActionProvider_NewJob;
	public static String JobDatasourceActionProvider_ScheduleJob;

	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * The private constructor prevents instances; the class only holds static fields.
	 */
	private Messages() {
	}
}
