/*
 * Reports whether C2 audit mode is on by reading the sysconfigures value whose comment names that
 * option.
 */
package com.lanronia.change.config.sources.custom.properties;

import java.util.List;

public class C2AuditModeEnabled extends CustomSQLServerConfigProperty {
	public static final String NAME = "c2 audit mode enabled"; //$NON-NLS-1$

	private static final String QUERY_C2_AUDIT_MODE_ENABLED = "SELECT value " + //$NON-NLS-1$
			"FROM master..sysconfigures " + //$NON-NLS-1$
			"WHERE comment = 'c2 audit mode'"; //$NON-NLS-1$

	public Object getDefaultValue() {
		return Boolean.TRUE;
	}

	public String getPropertyName() {
		return NAME;
	}

	public Boolean getValue() throws Exception {
		List<Integer> values = executeQuery(QUERY_C2_AUDIT_MODE_ENABLED,
				Integer.class, false, 1);
		if (!values.isEmpty()) {
			// Only a value of exactly 1 gives true; 0 or any other number gives false, and no
			// matching row gives null.
			return Integer.valueOf(1).equals(values.iterator().next());
		} else {
			return null;
		}
	}
}
