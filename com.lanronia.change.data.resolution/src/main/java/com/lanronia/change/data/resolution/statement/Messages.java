/*
 * Holds the package's externalized strings as public static fields, which NLS fills from the
 * messages resource bundle when the class is loaded.
 */
package com.lanronia.change.data.resolution.statement;

import org.eclipse.osgi.util.NLS;

/**
 * Contains the externalized strings of the
 * com.lanronia.change.data.resolution.statement package.
 */
public class Messages extends NLS {

	/**
	 * Base name of the properties bundle; each field below is filled from the bundle key that
	 * matches its name exactly.
	 */
	private static final String BUNDLE_NAME = "com.lanronia.change.data.resolution.statement.messages"; //$NON-NLS-1$

	public static String StatementBuilder_0;
	public static String StatementBuilder_1;
	public static String ScriptBuilder_0;
	public static String ScriptBuilder_1;
	public static String ScriptBuilder_2;
	public static String ScriptBuilder_3;
	public static String ScriptBuilder_Target;
	public static String ScriptBuilder_4;
	public static String ScriptBuilder_5;
	public static String ScriptBuilder_6;
	public static String ScriptBuilder_HeaderTitle;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private so that no instances are made; only the static fields are used.
	 */
	private Messages() {
	}
}
