/*
 * Localized message holder. Each public static field is filled from the messages resource bundle,
 * matched by field name, when the class is first used. Callers read the fields directly or pass
 * them to bind with arguments.
 */
package com.lanronia.change.config.comparison;

import org.eclipse.osgi.util.NLS;

/**
 * The Class Messages.
 */
public class Messages extends NLS
{

	/** The bundle name. */
	private static final String BUNDLE_NAME = "com.lanronia.change.config.comparison.messages"; //$NON-NLS-1$

	public static String ArchiveJobVersionSource_ArchiveJobVersionNotLoadingItLocally;

	public static String ArchiveJobVersionSource_ConfigArchiveNotLoaded;

	public static String ComparisonSourceRequred;

	public static String ComparisonTargetRequred;

	public static String ConfigComparator_ErrorInvalidType;

	/**
	 * Bound with the archive job's name when a dynamic version no longer resolves.
	 */
	public static String ConfigComparator_InvalidVersion;

	/**
	 * Shown instead of a formatted percentage when the property total is zero.
	 */
	public static String ConfigCompareCommandLineJob_DefaultPercentage;

	/**
	 * Bound with six values: the pass, fail and not-found counts, each followed by its percentage.
	 */
	public static String ConfigCompareCommandLineJob_Description;

	public static String ConfigCompareCommandLineJob_Failed;

	public static String ConfigCompareCommandLineJob_JobName;
	
	public static String ConfigCompareCommandLineJob_Success;
	
	public static String ConfigCompareCommandLineJob_UnableToLockFile;

	public static String ConfigPropertyFilter_NoRefinementHandlerFound;

	public static String ConfigStandardSource_NoStandardSourceSpecified;

	public static String ConfigStandardSource_StandardNotLoadedLoadingItLocallyForTheComparison;

	public static String InvalidArchiveJobVersion;

	public static String InvalidArchiveJobVersionInStandard;
	
	public static String ErrorEmptyComparisonRefinements;
	
	public static String DatasourceNotLicensed;
	
	public static String ComparisonCannotBeExecuted;
	
	public static String DataSourceConnectionFailed;

	public static String ConfigCompareReportGenerator_DefaultComparisonJobName;

	/**
	 * Used as a SimpleDateFormat pattern for the run date in report file names.
	 */
	public static String ConfigCompareNotificationInfo_SDF;

	/**
	 * Runs once at class load; it fills the fields declared above by reflection, so field names
	 * must match the bundle keys.
	 */
	static
	{
		// initialize resource bundle
		NLS.initializeMessages(Messages.BUNDLE_NAME, Messages.class);
	}

	/**
	 * Instantiates a new messages.
	 */
	private Messages()
	{
	}
}
