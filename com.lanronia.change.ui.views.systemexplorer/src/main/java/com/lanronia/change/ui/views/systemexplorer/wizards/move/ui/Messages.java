/*
 * Static initialization binds MoveToGroupWizard_0 and MoveToGroupWizardPage_1 to same-named keys
 * in the move ui messages bundle; the private constructor prevents instances.
 */
package com.lanronia.change.ui.views.systemexplorer.wizards.move.ui;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS
{

	private static final String BUNDLE_NAME = "com.lanronia.change.ui.views.systemexplorer.wizards.move.ui.messages"; //$NON-NLS-1$

	public static String MoveToGroupWizard_0;

	public static String MoveToGroupWizardPage_1;

	static
	{
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages()
	{
	}

}
