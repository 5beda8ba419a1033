/*
 * Supplies the localized job name used by the mapping page actions, loaded from the action
 * package's messages bundle when the class initializes.
 */
package com.lanronia.change.data.comparison.editor.internal.mapping.action;

import org.eclipse.osgi.util.NLS;

/**
 * Messages
 */
public class Messages extends NLS
{
	private static final String BUNDLE_NAME = "com.lanronia.change.data.comparison.editor.internal.mapping.action.messages"; //$NON-NLS-1$

	/**
	 * AbstractMappingPageAction_JobName
	 */
	public static String AbstractMappingPageAction_JobName;

	/**
	 * NLS assigns each public static String field the bundle value whose key equals the field
	 * name.
	 */
	static
	{
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages()
	{
	}
}
