/*
 * Holds the localized purge prompt title and message, which NLS fills from the messages bundle
 * when the class loads.
 */
package com.lanronia.change.config.archive.save;

import org.eclipse.osgi.util.NLS;

public final class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.lanronia.change.config.archive.save.messages";
	public static String ConfigArchive_PurgeTitle;
	public static String ConfigArchive_PurgeMsg;
	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
