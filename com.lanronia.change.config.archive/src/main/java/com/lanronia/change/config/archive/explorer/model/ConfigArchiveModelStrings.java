/*
 * Holds the model's localized strings as public static fields. NLS fills them from the messages
 * bundle when the class first loads, so callers simply read the fields.
 */
package com.lanronia.change.config.archive.explorer.model;

import org.eclipse.osgi.util.NLS;

public final class ConfigArchiveModelStrings extends NLS
{
	/**
	 * Base name of the properties bundle. NLS matches each public static String field below by
	 * name to a key in it.
	 */
	private static final String BUNDLE_NAME = "com.lanronia.change.config.archive.explorer.model.messages";//$NON-NLS-1$

	/** Name for the root node in the config archive explorer */
	public static String CONFIG_ROOT_NODE_NAME;

	public static String ArchiveJobModel_DefaultArchiveJobNameFormat;

	public static String ArchiveJobModel_EmptyArchiveJobNameMessage;

	public static String ArchiveJobModel_LatestVersionMissingFromArchiveJob;

	public static String ArchiveJobModel_SkippingDuplicateRefinementWarning;

	public static String ArchiveJobModel_SkippingNullRefinementWarning;

	public static String ArchiveJobModel_FailedRetrievingLatestVersionForArchiveJob;
	
	public static String ArchiveJobModel_FailedIteratingLatestVersionForArchiveJob;

	static
	{
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, ConfigArchiveModelStrings.class);
	}

	private ConfigArchiveModelStrings()
	{
	}
}
