/*
 * Maps column titles and indices onto SchemaArchiveHistoryColumn in declaration order, with DATE
 * as the initial sort column.
 */
package com.lanronia.change.schema.archive.editor.history.impl;

import com.lanronia.change.common.editor.page.history.IChangeHistoryColumn;
import com.lanronia.change.common.editor.page.history.IChangeHistoryColumnDescriptor;

/**
 * The columns of the schema archive history, in their order; sorted by run date at first.
 */
public class SchemaArchiveHistoryColumnDescriptor implements IChangeHistoryColumnDescriptor {

	public String[] getColumns() {
		SchemaArchiveHistoryColumn[] columns = SchemaArchiveHistoryColumn.values();
		String[] names = new String[columns.length];
		for (int i = 0; i < columns.length; i++) {
			names[i] = columns[i].getName();
		}
		return names;
	}

	public IChangeHistoryColumn getColumn(int columnIndex) {
		SchemaArchiveHistoryColumn[] columns = SchemaArchiveHistoryColumn.values();
		// An index outside the constants gives null, which the label provider shows as an empty
		// cell.
		return columnIndex >= 0 && columnIndex < columns.length ? columns[columnIndex] : null;
	}

	public IChangeHistoryColumn getColumn(String columnTitle) {
		for (SchemaArchiveHistoryColumn column : SchemaArchiveHistoryColumn.values()) {
			// equals is called on the column's title, so a null columnTitle matches nothing and
			// null is returned.
			if (column.getName().equals(columnTitle)) {
				return column;
			}
		}
		return null;
	}

	public int getColumnIndex(IChangeHistoryColumn column) {
		// The ordinal equals the index getColumns gives the column, since both follow values()
		// order; a column of any other type gets -1.
		return column instanceof SchemaArchiveHistoryColumn ? ((SchemaArchiveHistoryColumn) column).ordinal() : -1;
	}

	public IChangeHistoryColumn getDefaultSortColumn() {
		return SchemaArchiveHistoryColumn.DATE;
	}
}
