/* Stand-in for the maker's database object library (com.lanronia.dbobject): a column of a table. */
package com.lanronia.dbobject.generic;

public interface Column extends ObjectRoot {

	/** @return the size (length or precision) of the column */
	long getSize_();

	Datatype getDatatype();

	/** @return whether the column belongs to the table's primary key */
	boolean isPartOfPrimaryKey();

	/** @return whether the server computes the column's values */
	boolean isComputed();
}
