/*
 * Holds the translated texts of the mapping held in memory, loaded into static fields when the
 * class is first used.
 */
package com.lanronia.change.data.mapping.specification.api.impl.nonpersistent;

import org.eclipse.osgi.util.NLS;

/**
 * Texts of the mapping held in memory.
 */
public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.lanronia.change.data.mapping.specification.api.impl.nonpersistent.messages"; //$NON-NLS-1$

	public static String SimpleColumn_KeyColumnExcluded;

	static {
		// Each field gets the bundle entry of its own name.
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
