package com.lanronia.change.config.sources.custom.properties;

import java.util.List;

public class SaPasswordIsDefault extends CustomSQLServerConfigProperty {
	public static final String NAME = "sa password is default"; //$NON-NLS-1$

	private static final String QUERY_SA_PASSWORD_2005 = "SELECT password_hash "+//$NON-NLS-1$
			"FROM sys.sql_logins WHERE name = 'sa'"; //$NON-NLS-1$

	private static final String QUERY_SA_PASSWORD_2000 = "SELECT l.password " + //$NON-NLS-1$
			"FROM master..sysxlogins l " + //$NON-NLS-1$
			"WHERE name='sa'"; //$NON-NLS-1$

	public Object getDefaultValue() {
		return Boolean.FALSE;
	}

	public String getPropertyName() {
		return NAME;
	}

	public Boolean getValue() throws Exception {
		String query = is2005() ? QUERY_SA_PASSWORD_2005 :
			QUERY_SA_PASSWORD_2000;
		List<String> values = executeQuery(query, String.class, false, 1);

		if (!values.isEmpty()) {
			// True when the first row's password column is SQL NULL, which getString returns
			// as null. The result is null when there is no sa row.
			return values.iterator().next() == null;
		} else {
			return null;
		}
	}
}
