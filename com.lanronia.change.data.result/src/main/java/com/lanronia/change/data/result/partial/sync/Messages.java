/*
 * Localized strings for this package; when the class loads, NLS sets each public static field from
 * the bundle key of the same name.
 */
package com.lanronia.change.data.result.partial.sync;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.lanronia.change.data.result.partial.sync.messages"; //$NON-NLS-1$
	public static String PartialSyncTableResult_ErrorNotSaved;
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
