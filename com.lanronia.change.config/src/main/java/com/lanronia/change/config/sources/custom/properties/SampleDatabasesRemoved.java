/*
 * Reports whether the server still holds a sample database: each name from getDatabaseNames is
 * checked against a fixed pair of sample names, and any match gives false.
 */
package com.lanronia.change.config.sources.custom.properties;

import java.util.Arrays;
import java.util.List;

public class SampleDatabasesRemoved extends CustomSQLServerConfigProperty {
	public static final String NAME = "sample databases removed"; //$NON-NLS-1$

	public Object getDefaultValue() {
		return Boolean.TRUE;
	}

	public String getPropertyName() {
		return NAME;
	}

	public Boolean getValue() throws Exception {
		List<String> sampleDatabaseNames = Arrays.asList("Northwind", "Pubs");
		List<String> databaseNames = getDatabaseNames();
		// Names are compared case-insensitively. Only online, non-suspect databases are
		// listed.
		for (String databaseName : databaseNames) {
			for (String sampleDatabaseName : sampleDatabaseNames) {
				if (sampleDatabaseName.equalsIgnoreCase(databaseName)) {
					// Returns at the first match, so a database named pubs gives false without
					// checking the remaining names.
					return Boolean.FALSE;
				}
			}
		}
		// An empty name list also reaches here and yields true.
		return Boolean.TRUE;
	}
}
