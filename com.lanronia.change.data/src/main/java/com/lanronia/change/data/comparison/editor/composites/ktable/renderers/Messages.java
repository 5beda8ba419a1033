/*
 * NLS fills each public static field at class load from the renderers messages bundle, matching
 * field names to keys, and the private constructor prevents instances.
 */
package com.lanronia.change.data.comparison.editor.composites.ktable.renderers;

import org.eclipse.osgi.util.NLS;

public final class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.lanronia.change.data.comparison.editor.composites.ktable.renderers.messages"; //$NON-NLS-1$
	public static String ProgressRenderer_Cancelled;
	public static String ProgressRenderer_Done;
	public static String ProgressRenderer_Failed;
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
