/* Stand-in for the maker's database object library (com.lanronia.dbobject): a foreign key of a
 * table (its identifier's parent) - its columns and the primary or unique key it references (whose
 * parent is the referenced table), read with the table or when the key's attributes are populated. */
package com.lanronia.dbobject.generic;

import org.eclipse.emf.common.util.EList;

public interface ForeignKey extends ObjectRoot {

	/** @return the names of the key's columns, in key order */
	EList<String> getForeignKeyColumns();

	/**
	 * @return the identifier of the referenced key, its parent the referenced table; null until the
	 *         key's attributes are read
	 */
	ObjectIdentifier getPrimaryUniqueKey();
}
