/*
 * Loads the error handler's localized texts from the named bundle. When the class loads, the
 * static block fills each public String field from the bundle key of the same name.
 */
package com.lanronia.change.config.archive.editor.utils;

import org.eclipse.osgi.util.NLS;

public final class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.lanronia.change.config.archive.editor.utils.messages";

	private Messages() {
	}

	public static String ConfigArchiveErrorHeader;
	public static String ConfigArchiveVersionMissing;
	public static String ConfigArchiveVersionContentMissing;
	public static String ConfigArchiveRefinementTemplateMissing;

	static {
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}
}
