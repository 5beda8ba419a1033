/*
 * Loads the localized log texts for the search package from the messages bundle; when the class
 * initializes, NLS assigns each public static String field the value of the key with the same
 * name.
 */
package com.lanronia.change.common.index.internal.search;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS{

	private static final String BUNDLE_NAME = "com.lanronia.change.common.index.internal.search.messages"; //$NON-NLS-1$
	
	public static String IndexSearcherImpl_CantReadIndex;
	public static String IndexSearcherImpl_ErrorWhileClosingTheSearcherInstance;

	static {
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}	
}
