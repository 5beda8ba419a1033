/*
 * At class load, NLS fills DefaultMoveableItemModel_0 from the same-named key in the named bundle;
 * the private constructor blocks instances.
 */
package com.lanronia.change.ui.views.systemexplorer.wizards.move.model;

import org.eclipse.osgi.util.NLS;

public final class Messages extends NLS {
    private static final String BUNDLE_NAME = "com.lanronia.change.ui.views.systemexplorer.wizards.move.model.messages"; //$NON-NLS-1$
	public static String DefaultMoveableItemModel_0;

	static
	{
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages()
	{
	}
}
