/* Stand-in for the maker's database object library (com.lanronia.dbobject): a foreign key of a
 * table - its columns and the primary or unique key it references (whose parent is the referenced
 * table). */
package com.lanronia.dbobject.generic;

import org.eclipse.emf.common.util.EList;

public interface ForeignKey extends ObjectRoot {

	/** @return the names of the key's columns, in key order */
	EList<String> getForeignKeyColumns();

	/** @return the identifier of the referenced key, its parent the referenced table */
	ObjectIdentifier getPrimaryUniqueKey();
}
