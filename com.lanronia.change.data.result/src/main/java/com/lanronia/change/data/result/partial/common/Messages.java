package com.lanronia.change.data.result.partial.common;

import org.eclipse.osgi.util.NLS;

/**
 * This class encapsulates the messages used by the partial results
 */
@SuppressWarnings("all")
public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.lanronia.change.data.result.partial.common.messages"; //$NON-NLS-1$

	/**
	 * Constructor
	 */
	private Messages() {
	}

	// Do not remove, any additions in the static class variables are initialized here
	static {
		// Fills each public static String field from the bundle entry whose key matches the field
		// name. Renaming a field needs the key renamed too.
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	public static String AbstractPartialDataResult_DeletedDSAlias;
}
