/*
 * Holds localised message text: the static block has NLS fill each public static String field from
 * the messages bundle, so each field name must match a key in that bundle.
 */
package com.lanronia.change.schema.jobs.importer.utils;

import org.eclipse.osgi.util.NLS;

public final class Messages extends NLS {

	private static final String BUNDLE_NAME = "com.lanronia.change.schema.jobs.importer.utils.messages"; //$NON-NLS-1$

	public static String CMJobXMLFileLocater_2;

	public static String DefaultXMLFileGenerator_DefaultImortJobCommandPattern;

	public static String DefaultXMLJobFileGenerator_ExecutionFailedMessage;

	public static String DefaultXMLJobFileGenerator_IOExceptionOccurredMessage;

	public static String DefaultXMLJobFileGenerator_MissingXMLErrorMessage;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
