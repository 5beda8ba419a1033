/*
 * Holds the mapping manager's localized texts, which NLS fills from the messages bundle when the
 * class loads.
 */
package com.lanronia.change.data.mapping.manager;

import org.eclipse.osgi.util.NLS;

/**
 * Texts of the mapping manager.
 */
public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.lanronia.change.data.mapping.manager.messages"; //$NON-NLS-1$

	public static String MappingModel_NoCache;
	public static String MappingManager_NoDataSource;
	public static String MappingManager_ReadFailed;

	static {
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
