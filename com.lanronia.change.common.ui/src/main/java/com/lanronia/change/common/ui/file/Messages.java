package com.lanronia.change.common.ui.file;

import org.eclipse.osgi.util.NLS;

/**
 * Purpose: <p> Provides the set of NLS strings used by the file information
 * dialog.</p>
 */

public class Messages extends NLS {
	/**
	 * NLS fills each public static String field below from the bundle key of the same name when
	 * this class loads.
	 */
	private static final String BUNDLE_NAME = "com.lanronia.change.common.ui.file.messages"; //$NON-NLS-1$

	public static String FileInformationDialog_DialogTitle;
	public static String FileInformationDialog_ProjectLabel;
	public static String FileInformationDialog_ResourceLocation;
	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
