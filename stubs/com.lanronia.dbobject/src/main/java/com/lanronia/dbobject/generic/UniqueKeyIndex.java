/* Stand-in for the maker's database object library (com.lanronia.dbobject): a unique key (unique
 * index) of a table. */
package com.lanronia.dbobject.generic;

import org.eclipse.emf.common.util.EList;

public interface UniqueKeyIndex extends ObjectRoot {

	/** @return the key's columns, in key order */
	EList<IndexColumn> getColumns();
}
