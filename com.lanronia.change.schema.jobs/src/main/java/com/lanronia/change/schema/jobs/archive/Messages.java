/*
 * Holds localized strings for the archive tree and job UI; NLS fills each public static field at
 * class load from the bundle key of the same name.
 */
package com.lanronia.change.schema.jobs.archive;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.lanronia.change.schema.jobs.archive.messages"; //$NON-NLS-1$
	public static String OrganizeByOwnerTreeNodeProvider_Databases;
	public static String SchemaArchiveJobPopulator_0;
	public static String SchemaArchiveJobPopulator_1;
	public static String SchemaArchive_JobRunningTitle;
	public static String SchemaArchive_JobRunningDescription;
	public static String SchemaArchiveResultsLabelProvider_ArchiveObjects;
	public static String SchemaArchiveResultsLabelProvider_CounterPattern;
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private so the class is only used through its static fields.
	 */
	private Messages() {
	}
}
