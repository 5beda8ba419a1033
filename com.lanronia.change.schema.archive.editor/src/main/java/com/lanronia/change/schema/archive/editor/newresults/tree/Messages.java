/*
 * Holds the localized compare label as a static field, which NLS fills from this package's
 * messages bundle when the class loads.
 */
package com.lanronia.change.schema.archive.editor.newresults.tree;

import org.eclipse.osgi.util.NLS;

public final class Messages extends NLS
{
	private static final String BUNDLE_NAME = "com.lanronia.change.schema.archive.editor.newresults.tree.messages";
	public static String ResultsTreeController_Compare;
	
	static
	{
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}
	
	private Messages()
	{
	}
}
