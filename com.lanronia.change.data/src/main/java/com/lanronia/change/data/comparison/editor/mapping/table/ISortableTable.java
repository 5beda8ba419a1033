/*
 * Declares what a table offers for sorting its rows by a column index.
 */
package com.lanronia.change.data.comparison.editor.mapping.table;

public interface ISortableTable {
	int updateColumnValue( int column );
	void sortBy( int column );
}
