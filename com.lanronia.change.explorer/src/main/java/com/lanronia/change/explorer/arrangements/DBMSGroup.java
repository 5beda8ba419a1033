/*
 * Group of jobs that share one server name. It shows a localized placeholder when the name is null
 * and sorts by name without regard to case.
 */
package com.lanronia.change.explorer.arrangements;

import com.lanronia.change.explorer.model.ChangeExplorerGroup;

public class DBMSGroup extends ChangeExplorerGroup implements
		Comparable<DBMSGroup> {

	private static final String NULLDBMS = Messages.SourceGroup_0;
	private String dbms;

	public DBMSGroup(String dbms) {
		this.dbms = dbms;
	}

	@Override
	public String getName() {
		if (dbms == null) {
			return NULLDBMS;
		}
		return dbms;
	}

	public int compareTo(DBMSGroup o) {
		if (this.getName() == null) {
			if (o.getName() == null) {
				return 0;
			}
			return Integer.MIN_VALUE;

		} else if (o.getName() == null) {
			return Integer.MAX_VALUE;
		}

		// Lowercasing makes "DB2" equal to "db2" and puts "DB2" before "oracle".
		return this.getName().toLowerCase().compareTo(o.getName().toLowerCase());
	}
}
