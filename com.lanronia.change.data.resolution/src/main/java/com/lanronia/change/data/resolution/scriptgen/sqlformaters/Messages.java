/*
 * Holds localized message strings. The static initializer has the Eclipse NLS utility fill each
 * public static String field from the messages bundle entry of the same name.
 */
package com.lanronia.change.data.resolution.scriptgen.sqlformaters;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.lanronia.change.data.resolution.scriptgen.sqlformaters.messages"; //$NON-NLS-1$
	public static String AbstractStatementFormater_ComputedColumns;
	public static String IdentifierFormater_0;
	public static String InsertStatementFormater_16;
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
