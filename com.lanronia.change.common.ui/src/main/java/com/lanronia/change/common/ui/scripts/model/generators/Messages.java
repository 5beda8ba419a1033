/*
 * Localized strings for the generator package: script file names, display names of the script
 * types and the base-command template, each loaded at class load from the bundle entry with the
 * field's name.
 */
package com.lanronia.change.common.ui.scripts.model.generators;

import org.eclipse.osgi.util.NLS;

/**
 * Externalized strings for this bundle.
 */
public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.lanronia.change.common.ui.scripts.model.generators.messages"; //$NON-NLS-1$
	public static String AntXmlScriptGenerator_ScriptFileName;
	/**
	 * Used as a bind pattern whose one argument is the base command.
	 */
	public static String DefaultChangeScriptGenerator_QUOTED_DIRECTORY_ARGUMENT;
	public static String LinuxShScriptGenerator_LinuxBatchName;
	public static String ScriptTypes_Ant;
	public static String ScriptTypes_Linux;
	public static String ScriptTypes_Windows;
	public static String WindowsBatScriptGenerator_BatchFileName;
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
