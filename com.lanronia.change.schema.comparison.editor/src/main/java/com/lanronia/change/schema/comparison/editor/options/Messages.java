/*
 * Binds localized strings for the comparison options page: when the class loads, the static
 * initializer has NLS fill each public static String field from the key of the same name in the
 * options messages bundle.
 */
package com.lanronia.change.schema.comparison.editor.options;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {

	private static final String BUNDLE_NAME = "com.lanronia.change.schema.comparison.editor.options.messages"; //$NON-NLS-1$
	public static String ComparisonOptionsPage_InstructionMessage;
	public static String ComparisonOptionsPage_Options_Page;
	public static String ComparisonOptionsPage_Initializing_Refinements;
	public static String ComparisonOptionsPage_RefreshLink;
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}

}
