/* Stand-in for the maker's database object library (com.lanronia.dbobject): a table of a database
 * with its columns and its constraints as read from the server. */
package com.lanronia.dbobject.generic;

import org.eclipse.emf.common.util.EList;

public interface Table extends ObjectRoot {

	/** @return the columns, in their order in the table */
	EList<Column> getColumns();

	/** @return the primary key (none or one) */
	EList<PrimaryKeyIndex> getPrimaryKeyConstraints();

	EList<ForeignKey> getForeignKeyConstraints();

	EList<UniqueKeyIndex> getUniqueKeyConstraints();

	EList<CheckConstraint> getCheckConstraints();
}
