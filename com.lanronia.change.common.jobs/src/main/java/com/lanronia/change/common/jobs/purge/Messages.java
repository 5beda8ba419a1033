/*
 * NLS message bundle whose static fields are filled from the purge messages properties when the
 * class loads.
 */
package com.lanronia.change.common.jobs.purge;

import org.eclipse.osgi.util.NLS;

/**
 * Messages bundle.
 */
public class Messages extends NLS {

	private static final String BUNDLE_NAME = "com.lanronia.change.common.jobs.purge.messages"; //$NON-NLS-1$


  
	public static String Purge_DeleteFile;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {}
}
