/*
 * Holds the results table's localized strings, which are loaded from the message bundle into these
 * static fields when the class initializes.
 */
package com.lanronia.change.schema.archive.editor.newresults.table;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.lanronia.change.schema.archive.editor.newresults.table.messages"; //$NON-NLS-1$
	public static String ResultsTableController_Compare;
	public static String ResultsTableController_Extract;
	public static String ResultsTableController_History;
	public static String ResultsTableDescriptor_Name;
	static {
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Not instantiable; callers only read the static fields.
	 */
	private Messages() {
	}

}
