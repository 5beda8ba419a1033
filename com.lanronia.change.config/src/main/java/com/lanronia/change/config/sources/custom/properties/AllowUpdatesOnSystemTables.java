/*
 * Reports whether updates to system tables are allowed by reading the sysconfigures value whose
 * comment names that option.
 */
package com.lanronia.change.config.sources.custom.properties;

import java.util.List;

public class AllowUpdatesOnSystemTables extends
		CustomSQLServerConfigProperty {
	public static final String NAME = "allow updates to system tables"; //$NON-NLS-1$

	private static final String QUERY_ALLOW_UPDATES_TO_SYSTEM_TABLES = "SELECT value " + //$NON-NLS-1$
			"FROM master..sysconfigures " + //$NON-NLS-1$
			"WHERE comment = 'Allow updates to system tables'"; //$NON-NLS-1$

	public Object getDefaultValue() {
		return Boolean.FALSE;
	}

	public String getPropertyName() {
		return NAME;
	}

	public Boolean getValue() throws Exception {
		List<Integer> values = executeQuery(QUERY_ALLOW_UPDATES_TO_SYSTEM_TABLES,
				Integer.class, false, 1);
		// Any nonzero value counts as allowed, so 1 gives true and 0 gives false; with no matching
		// row the result is null rather than the FALSE default.
		if (!values.isEmpty()) {
			return !Integer.valueOf(0).equals(values.iterator().next());
		} else {
			return null;
		}
	}
}
