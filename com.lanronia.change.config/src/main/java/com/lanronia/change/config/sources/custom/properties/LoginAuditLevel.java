/*
 * Reads the login audit level by calling xp_loginconfig through a callable statement. It returns
 * the second column of the first row, or null when the call returns no rows.
 */
package com.lanronia.change.config.sources.custom.properties;

import java.util.List;

public class LoginAuditLevel extends CustomSQLServerConfigProperty {
	public static final String NAME = "login audit level"; //$NON-NLS-1$

	private static final String QUERY_LOGIN_AUDIT_LEVEL_CALL = "{call xp_loginconfig 'audit level'}"; //$NON-NLS-1$

	public Object getDefaultValue() {
		return "all|failure"; //$NON-NLS-1$
	}

	public String getPropertyName() {
		return NAME;
	}

	public String getValue() throws Exception {
		List<String> values = executeQuery(QUERY_LOGIN_AUDIT_LEVEL_CALL,
				String.class, true, 2);
		if (!values.isEmpty()) {
			return values.iterator().next();
		} else {
			return null;
		}
	}
}
