/*
 * Loads the localized message strings from the messages bundle into the static fields; each field
 * is filled from the property whose key equals the field's name.
 */
package com.lanronia.change.common.jobs.index;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {

	private static final String BUNDLE_NAME = "com.lanronia.change.common.jobs.index.messages"; //$NON-NLS-1$

	public static String DefaultIndexEntryCreatorImpl_NotARescourseMessage;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}

}
