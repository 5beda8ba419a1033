package com.lanronia.change.config.jobs.archive;

import org.eclipse.osgi.util.NLS;

/**
 * Localized strings of this package
 * 
 */
public class Messages extends NLS {
	
	/**
	 * Names the properties file; at class load each public static String field is filled from the
	 * key of the same name.
	 */
	private static final String BUNDLE_NAME = "com.lanronia.change.config.jobs.archive.messages"; //$NON-NLS-1$
	
	public static String ArchiveCommandExtractor_archive_cmd;
	
	public static String ArchiveCommandExtractor_config_cmd;
	
	/**
	 * The name used to represent archive jobs.
	 */
	public static String ArchiveJobPopulator_ArchiveJobs;

	public static String ArchiveJobPopulator_ConfigJobs;
	
	public static String ArchiveCommandExtractor_ExtractString;

	/**
	 * The name of the job model the archive jobs belong to.
	 */
	public static String ArchiveJobPopulator_ConfigurationJobs;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * No instances; only the static fields are used.
	 */
	private Messages() {}
}
