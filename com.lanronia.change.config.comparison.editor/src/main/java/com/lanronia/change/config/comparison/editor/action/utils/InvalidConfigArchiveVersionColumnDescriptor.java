/*
 * Translates between column index, header label and the InvalidConfigArchiveVersionColumn
 * constants, using the enum's declaration order as the index, and names JOB as the default sort
 * column.
 */
package com.lanronia.change.config.comparison.editor.action.utils;

import com.lanronia.change.common.editor.page.history.wizard.IInvalidArchiveVersionColumn;
import com.lanronia.change.common.editor.page.history.wizard.IInvalidArchiveVersionColumnDescriptor;

/**
 * This class will handle determining the columns for the table
 *  displaying invalid data objects
 */
public class InvalidConfigArchiveVersionColumnDescriptor implements IInvalidArchiveVersionColumnDescriptor {

	/**
	 * Static label cache, filled on the first getColumns call and shared by every descriptor
	 * instance; the same array is returned on each call.
	 */
	private static String[] columnNames = null;
	
	@Override
	public IInvalidArchiveVersionColumn getColumn(int columnIndex) {
		// An index outside the range returns null instead of throwing; with three constants, index
		// 3 or -1 both give null.
		if (columnIndex < 0) {
			return null;
		} else if (columnIndex >= InvalidConfigArchiveVersionColumn.values().length) {
		    return null;
	    } else {
		    return InvalidConfigArchiveVersionColumn.values()[columnIndex];
	    }
	}

	@Override
	public IInvalidArchiveVersionColumn getColumn(String column) {
		for ( InvalidConfigArchiveVersionColumn curColumn : InvalidConfigArchiveVersionColumn.values() ){
			// Matching is exact and case-sensitive; a null label throws NullPointerException from
			// compareTo.
			if (curColumn.getName().compareTo(column) == 0){
				return curColumn;
			}
		}
		return null;
	}

	@Override
	public int getColumnIndex(IInvalidArchiveVersionColumn column) {
		InvalidConfigArchiveVersionColumn[] invalidColumns = InvalidConfigArchiveVersionColumn.values();
		for (int i = 0; i < invalidColumns.length; i++) {
			// A null column throws NullPointerException here; a column that is not one of these
			// constants gives -1.
			if (column.equals(invalidColumns[i])) {
				return i;
			}
		}
		return -1;
		
	}

	@Override
	public String[] getColumns() {
		if(columnNames == null){
			InvalidConfigArchiveVersionColumn[] columns = InvalidConfigArchiveVersionColumn.values();
			columnNames = new String[columns.length];
			for(int i = 0; i < columns.length; i++){
				columnNames[i] = columns[i].getName();
			}
		}
		return columnNames;
	}

	@Override
	public IInvalidArchiveVersionColumn getDefaultSortColumn() {
		return InvalidConfigArchiveVersionColumn.JOB;
	}
	
}
