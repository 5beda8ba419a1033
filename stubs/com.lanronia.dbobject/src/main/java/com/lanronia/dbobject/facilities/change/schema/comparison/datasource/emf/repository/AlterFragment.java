/* Stand-in for the maker's database object library (com.lanronia.dbobject): one piece of a
 * synchronization script (one statement or a statement delimiter). */
package com.lanronia.dbobject.facilities.change.schema.comparison.datasource.emf.repository;

import java.io.Serializable;

public class AlterFragment implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String syncDDL;

	public AlterFragment(String syncDDL) {
		this.syncDDL = syncDDL;
	}

	/** @return the text of the piece */
	public String getSyncDDL() {
		return syncDDL;
	}
}
