package com.lanronia.change.common.licensing;

import org.eclipse.osgi.util.NLS;

public final class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.lanronia.change.common.licensing.messages"; //$NON-NLS-1$
	/**
	 * NLS.initializeMessages fills this from the messages bundle by matching the field name to the
	 * key. Renaming it breaks the lookup.
	 */
	public static String CMLicenseActivator_ExceptionOccured;
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private, because the class is only used through its static fields.
	 */
	private Messages() {
	}
}
