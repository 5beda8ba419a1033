/*
 * Holds the localized strings for the script generation job name, its task label and the alter DDL
 * editor title, filled from the resolution messages bundle when the class first loads.
 */
package com.lanronia.change.schema.comparison.resolution;

import org.eclipse.osgi.util.NLS;

public final class Messages extends NLS {

	private static final String BUNDLE_NAME = "com.lanronia.change.schema.comparison.resolution.messages"; //$NON-NLS-1$

	public static String ResultsPage_AlterDDLEditorTitle;

	public static String SchemaCompareDDLManager_ScriptGenJobName;

	public static String SchemaCompareDDLManager_ScriptGenTask;

	private Messages() {
	}

	static {
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}
}
