/*
 * Holds the localized instruction text for the archive refinements page, filled from the messages
 * bundle when the class first loads.
 */
package com.lanronia.change.schema.archive.editor.newrefinements;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.lanronia.change.schema.archive.editor.newrefinements.messages"; //$NON-NLS-1$
	public static String SchemaArchiveNewRefinements_InstructionMessage;
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
