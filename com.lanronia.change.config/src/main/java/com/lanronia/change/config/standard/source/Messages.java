package com.lanronia.change.config.standard.source;

import org.eclipse.osgi.util.NLS;

/**
 * The Class Messages.
 */
public class Messages extends NLS {

	// the bundle name
	private static final String BUNDLE_NAME = "com.lanronia.change.config.standard.source.messages"; //$NON-NLS-1$

	/**
	 * Each field name must match a key in the messages bundle, because NLS.initializeMessages
	 * fills the fields by name.
	 */
	public static String ConfigStandardSourcePropertyService_SOURCE_CHECK_FAILED_MESSAGE;
    
    public static String ConfigStandardSourceService_ARCHIVE_JOB__VERSION_LABEL;
    
    public static String ConfigStandardSourceService_CONNECT_EXCEPTION_MESSAGE;
	
	static {
		// initialize resource bundle (loading messages)
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private constructor to stop others instantiating this.
	 */
	private Messages() {
	}
}
