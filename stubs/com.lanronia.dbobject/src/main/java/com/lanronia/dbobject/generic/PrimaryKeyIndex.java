/* Stand-in for the maker's database object library (com.lanronia.dbobject): the primary key of a
 * table. */
package com.lanronia.dbobject.generic;

import org.eclipse.emf.common.util.EList;

public interface PrimaryKeyIndex extends ObjectRoot {

	/** @return the key's columns, in key order */
	EList<IndexColumn> getColumns();
}
