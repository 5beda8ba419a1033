/*
 * Localized strings for archive reports. The static block binds each public static String field to
 * the same-named key in the messages bundle when the class loads.
 */
package com.lanronia.change.schema.archive;

import org.eclipse.osgi.util.NLS;

@SuppressWarnings("nls")
public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.lanronia.change.schema.archive.messages"; //$NON-NLS-1$

	private Messages() {
	}

	public static String SchemaArchiveReportGenerator_JobName;
	public static String SchemaArchiveReportGenerator_SDF;

	static {
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}
}
