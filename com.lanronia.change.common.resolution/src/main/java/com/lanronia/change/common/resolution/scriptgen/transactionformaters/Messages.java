/*
 * Loads the formatters' localized texts: at class initialization NLS sets each public static
 * String field from the bundle entry whose key matches the field name.
 */
package com.lanronia.change.common.resolution.scriptgen.transactionformaters;

import org.eclipse.osgi.util.NLS;

/**
 * Externalized Strings object.
 */
public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.lanronia.change.common.resolution.scriptgen.transactionformaters.messages"; //$NON-NLS-1$

	public static String SqlServerTransactionFormater_0;
	
	public static String TransactionFormatterFactory_NoSupportedTypeMessage;
	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
