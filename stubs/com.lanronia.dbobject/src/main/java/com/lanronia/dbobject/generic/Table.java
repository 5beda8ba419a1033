/* Stand-in for the maker's database object library (com.lanronia.dbobject): a table of a database
 * with its columns and its constraints (the foreign keys it holds among them) as read from the
 * server with it. */
package com.lanronia.dbobject.generic;

import org.eclipse.emf.common.util.EList;

public interface Table extends ObjectRoot {

	/** @return the columns, in their order in the table */
	EList<Column> getColumns();

	/** @return the primary key (none or one) */
	EList<PrimaryKeyIndex> getPrimaryKeyConstraints();

	/**
	 * @return the foreign keys of the table that were read with it, in the order read; empty when
	 *         none were read
	 */
	EList<ForeignKey> getForeignKeyConstraints();

	EList<UniqueKeyIndex> getUniqueKeyConstraints();

	EList<CheckConstraint> getCheckConstraints();
}
