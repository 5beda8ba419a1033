/*
 * Reads the server login mode from column 2 of the first row of the xp_loginconfig call. With no
 * rows, getValue returns null rather than the Windows Authentication default.
 */
package com.lanronia.change.config.sources.custom.properties;

import java.util.List;

public class LoginMode extends CustomSQLServerConfigProperty {
	public static final String NAME = "login mode"; //$NON-NLS-1$

	private static final String QUERY_LOGIN_MODE_CALL = "{call xp_loginconfig 'login mode'}"; //$NON-NLS-1$
	private static final String DEFAULT_LOGIN_MODE = "Windows Authentication"; //$NON-NLS-1$

	public Object getDefaultValue() {
		return DEFAULT_LOGIN_MODE;
	}

	public String getPropertyName() {
		return NAME;
	}

	public String getValue() throws Exception {
		List<String> values = executeQuery(QUERY_LOGIN_MODE_CALL,
				String.class, true, 2);
		if (!values.isEmpty()) {
			return values.iterator().next();
		} else {
			return null;
		}
	}
}
