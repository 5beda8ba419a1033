/* Stand-in for the maker's database object library (com.lanronia.dbobject): a foreign key of a
 * table (its identifier's parent): its columns and the table and columns they refer to, read when
 * the key's attributes are populated. */
package com.lanronia.dbobject.generic;

import org.eclipse.emf.common.util.EList;

public interface ForeignKey extends ObjectRoot {

	/** @return the columns of the table the key holds, in key order */
	EList<String> getColumns();

	/** @return the table the key refers to; null until the key's attributes are read */
	ObjectIdentifier getReferencedTable();

	void setReferencedTable(ObjectIdentifier table);

	/** @return the columns of the referenced table, in key order */
	EList<String> getReferencedColumns();

	/** @return what a delete of a referenced row does ("CASCADE", "SET NULL"...); null for no action */
	String getDeleteRule();

	void setDeleteRule(String rule);

	/** @return what an update of a referenced key does ("CASCADE", "SET NULL"...); null for no action */
	String getUpdateRule();

	void setUpdateRule(String rule);
}
