package com.lanronia.change.config.standard.editor.action;

import org.eclipse.osgi.util.NLS;

/**
 * Externalized Messages for this package.
 */
public class Messages extends NLS {
	private final static String BUNDLE_NAME = "com.lanronia.change.config.standard.editor.action.messages"; //$NON-NLS-1$

	/**
	 * Constructor
	 */
	private Messages(){
		// prevent instantiation of this class
	}

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
		
	}

	/**
	 * NLS fills this field from the messages bundle when the class loads, so its name must match
	 * the bundle key.
	 */
	public static String OpenNewConfigurationStandardAction_DefaltStandardNameLabel;
}
