/*
 * Loads localized text for the refinements page: when the class first loads, the static block has
 * NLS fill each public static String field from the key of the same name in the messages bundle.
 */
package com.lanronia.change.schema.comparison.editor.newrefinements;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	
	private static final String BUNDLE_NAME = "com.lanronia.change.schema.comparison.editor.newrefinements.messages"; //$NON-NLS-1$
	public static String SchemaComparisonNewRefinements_InstructionMessage;
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
