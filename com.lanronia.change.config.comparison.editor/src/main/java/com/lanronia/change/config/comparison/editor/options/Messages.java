/*
 * Holds the localized strings for the comparison editor's options page; the static block has NLS
 * fill each public String field from the messages bundle named by BUNDLE_NAME, matching field
 * names to keys.
 */
package com.lanronia.change.config.comparison.editor.options;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS
{
	private static final String BUNDLE_NAME = "com.lanronia.change.config.comparison.editor.options.messages"; //$NON-NLS-1$

	public static String ConfigComparisonOptionsPage_InstructionMessage;

	public static String ConfigComparisonOptionsPage_NoConnectionRequired;

	public static String ConfigComparisonOptionsPage_OptionsPageName;
	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {}
}
