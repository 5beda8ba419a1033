/*
 * Static fields that NLS fills with the export job's strings from the messages bundle when the
 * class loads.
 */
package com.lanronia.change.export.action;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.lanronia.change.export.action.messages"; //$NON-NLS-1$

	public static String ExportAction_Name;
	public static String ExportAction_NoExporter;

	private Messages() {
	}

	static {
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}
}
