/*
 * Supplies the archive helpers' display texts as public static strings that Eclipse NLS fills from
 * a properties bundle, matching each field to the bundle key of the same name.
 */
package com.lanronia.change.config.emf.jobs.model.archive.util;

import org.eclipse.osgi.util.NLS;

/**
 * Texts of the archive helpers: the names shown for archive versions.
 */
public class Messages
		extends NLS {
	private static final String BUNDLE_NAME = "com.lanronia.change.config.emf.jobs.model.archive.util.messages"; //$NON-NLS-1$

	public static String ArchiveUtils_CreateAndUseNewVersion;

	public static String ArchiveUtils_MostRecentVersion;

	public static String ArchiveUtils_SecondMostRecentVersion;

	public static String ArchiveUtils_Version;

	public static String ConfigUtil_ArchiveJobVersionDisplayNameFormat;

	public static String ConfigUtil_ArchiveJobWithVersionDisplayNameFormat;
	static {
		// Runs once when the class loads, so every field is filled before any caller reads it.
		NLS.initializeMessages(Messages.BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
