/*
 * Holds the localized job name for mapping page actions. When the class loads, the static block
 * fills the public field from the actions messages bundle.
 */
package com.lanronia.change.common.mapping.ui.page.actions;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS
{
	private static final String BUNDLE_NAME = "com.lanronia.change.common.mapping.ui.page.actions.messages"; //$NON-NLS-1$

	public static String AbstractMappingPageAction_JobName;
	
	static
	{
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages()
	{
	}
}
