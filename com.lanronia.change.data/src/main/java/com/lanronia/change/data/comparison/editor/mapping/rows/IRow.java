/*
 * Abstracts a table row as per-column values, flagging which columns hold Boolean values.
 */
package com.lanronia.change.data.comparison.editor.mapping.rows;

public interface IRow {
	Object getColumnValue(int columnIndex);
	boolean isBooleanColumn(int columnIndex);
}
