/*
 * Reports whether the sa login is enabled. It picks a query by is2005() and treats any returned
 * row as enabled.
 */
package com.lanronia.change.config.sources.custom.properties;

import java.util.List;

public class SaLoginEnabled extends CustomSQLServerConfigProperty {
	public static final String NAME = "sa login enabled"; //$NON-NLS-1$

	private static final String QUERY_SA_LOGIN_ENABLED_2005 = "SELECT 1 "+ //$NON-NLS-1$
			"FROM sys.sql_logins WHERE name = 'sa' and  is_disabled = 0"; //$NON-NLS-1$

	private static final String QUERY_SA_LOGIN_ENABLED_2000 = "SELECT 1 " + //$NON-NLS-1$
			"FROM master..sysxlogins WHERE name='sa'"; //$NON-NLS-1$

	public Object getDefaultValue() {
		return Boolean.FALSE;
	}

	public String getPropertyName() {
		return NAME;
	}

	public Boolean getValue() throws Exception {
		// The 2005 query also requires is_disabled = 0, while the 2000 query returns a row
		// whenever an sa login exists.
		String query = is2005() ? QUERY_SA_LOGIN_ENABLED_2005 :
			QUERY_SA_LOGIN_ENABLED_2000;
		List<String> values = executeQuery(query, String.class, false, 1);

		// Only the presence of a row matters; its column value is never read.
		return !values.isEmpty();
	}
}
