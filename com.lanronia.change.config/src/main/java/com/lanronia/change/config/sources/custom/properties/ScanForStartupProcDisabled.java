/*
 * Reports whether scanning for startup procedures is disabled by reading the matching
 * sysconfigures value.
 */
package com.lanronia.change.config.sources.custom.properties;

import java.util.List;

public class ScanForStartupProcDisabled extends
		CustomSQLServerConfigProperty {
	public static final String NAME = "disable scan for startup procedures"; //$NON-NLS-1$

	private static final String QUERY_DISABLE_SCAN_FOR_STARTUP_PROC = "SELECT value "
			+ "FROM master..sysconfigures "
			+ "WHERE comment = 'scan for startup stored procedures'"; //$NON-NLS-1$

	public Object getDefaultValue() {
		return Boolean.FALSE;
	}

	public String getPropertyName() {
		return NAME;
	}

	public Boolean getValue() throws Exception {
		List<Integer> values = executeQuery(QUERY_DISABLE_SCAN_FOR_STARTUP_PROC,
				Integer.class, false, 1);
		if (!values.isEmpty()) {
			// The result inverts the option: value 0 means scanning is off and gives true, any
			// other value gives false, and no row gives null.
			return Integer.valueOf(0).equals(values.iterator().next());
		} else {
			return null;
		}
	}
}
