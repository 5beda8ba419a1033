/*
 * Gives a table's column names in order, maps between names, indexes and column objects, and names
 * the column to sort by by default.
 */
package com.lanronia.change.common.editor.page.history.wizard;

public interface IInvalidArchiveVersionColumnDescriptor {

	String[] getColumns();

	IInvalidArchiveVersionColumn getColumn(int index);

	IInvalidArchiveVersionColumn getColumn(String columnName);

	int getColumnIndex(IInvalidArchiveVersionColumn column);

	IInvalidArchiveVersionColumn getDefaultSortColumn();

}
