/*
 * Exposes the view package's translated strings as static fields, which NLS fills from the
 * messages bundle when the class loads. Each field name must match a key in that bundle.
 */
package com.lanronia.change.config.propertysource.ui.view;

import org.eclipse.osgi.util.NLS;

public final class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.lanronia.change.config.propertysource.ui.view.messages"; //$NON-NLS-1$

	public static String PropertySelectionHandler_0;
	public static String PropertyViewer_0;

	public static String PropertyViewer_RefreshRefinements;
	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
