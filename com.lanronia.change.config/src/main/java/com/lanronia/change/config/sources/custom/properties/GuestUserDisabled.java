/*
 * Checks that the guest user lacks database access in every online, non-suspect database except
 * master and tempdb. It runs one sysusers query per database and stops at the first database where
 * guest has access.
 */
package com.lanronia.change.config.sources.custom.properties;

import java.text.MessageFormat;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class GuestUserDisabled extends CustomSQLServerConfigProperty {
	public static final String	NAME	= "guest user disabled"; //$NON-NLS-1$

	/**
	 * MessageFormat turns the doubled quotes into single quotes and puts the database name into
	 * {0}; a row comes back only when guest has access.
	 */
	private static final String	QUERY_ENABLED_GUEST_USER	= "SELECT 1 " + //$NON-NLS-1$
			"FROM [{0}]..sysusers " + //$NON-NLS-1$
			"where name = ''guest'' and hasdbaccess = 1"; //$NON-NLS-1$

	public Object getDefaultValue() {
		return Boolean.TRUE;
	}

	public String getPropertyName() {
		return NAME;
	}

	public Boolean getValue() throws Exception {
		boolean guestUserIsDisabled = true;

		Collection<String> exceptedDatabases = Arrays.asList("master", "tempdb");

		List<String> databaseNames = getDatabaseNames();
		Iterator<String> iter = databaseNames.iterator();
		// The loop ends once a database reports guest access, so with names [a, master, b] where a
		// grants access, b is never queried; an empty list returns true.
		while (iter.hasNext() && guestUserIsDisabled) {
			String dbName = iter.next();
			if (exceptedDatabases.contains(dbName)) {
				continue;
			}
			guestUserIsDisabled = isGuestUserDisabled(dbName);
		}

		return guestUserIsDisabled;
	}

	private boolean isGuestUserDisabled(String dbName) throws Exception {
		// escape closing brackets so the name stays inside the bracketed identifier
		String quotedName = dbName == null ? null : dbName.replace("]", "]]");
		List<Integer> result = executeQuery(MessageFormat.format(QUERY_ENABLED_GUEST_USER, quotedName), Integer.class,
				false, 1);
		// No row means guest has no access in this database.
		return result.isEmpty();
	}
}
