/*
 * Reads the server's product version string with SERVERPROPERTY and returns the first row, or null
 * when no row comes back.
 */
package com.lanronia.change.config.sources.custom.properties;

import java.util.List;

public class PatchVersionProperty extends CustomSQLServerConfigProperty {

	public static final String NAME = "service pack and hotfixes version"; //$NON-NLS-1$

	private static final String QUERY_PATCH_VERSION = "SELECT SERVERPROPERTY ('productversion')"; //$NON-NLS-1$

	/**
	 * Holds two version strings joined by a pipe, while getValue returns the server's single
	 * version unchanged.
	 */
	private static final String LATEST_PATCH_VERSION = "9.00.2153|8.00.2187";

	public Object getDefaultValue() {
		return LATEST_PATCH_VERSION;
	}

	public String getPropertyName() {
		return NAME;
	}

	public String getValue() throws Exception {
		List<String> versions = executeQuery(QUERY_PATCH_VERSION, String.class, false, 1);
		
		if (!versions.isEmpty()) {
			return versions.iterator().next();
		} else {
			return null;
		}
	}
}
