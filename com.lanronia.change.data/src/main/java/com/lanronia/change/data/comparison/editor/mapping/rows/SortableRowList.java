/*
 * Keeps the caller's row list by reference, so rows added, removed or sorted here change that same
 * list. sort orders the list in place through an IRowComparator subclass, whose direction toggles
 * on repeated sorts of one column.
 */
package com.lanronia.change.data.comparison.editor.mapping.rows;

import java.util.ArrayList;
import java.util.Collections;

public class SortableRowList {
	private ArrayList<MappingRow> rows;
	private DatabaseComparator comparator;
	
	public SortableRowList( ArrayList<MappingRow> rows ) {
		comparator = new DatabaseComparator();
		this.rows = rows;
	}
	
	public void addRow( MappingRow row ) {
		rows.add(row);
	}
	
	public void removeRow( int itemInt) {
		// Indexes at or past the end are ignored.
		if( rows.size() > itemInt ) {
			rows.remove(itemInt);
		}
	}
	
	public int getRowCount() {
		return rows.size();
	}
	
	public MappingRow getRow( int row ) {
		return rows.get(row);
	}
	
	public void sort(int column) {
		comparator.setColumn(column);
		Collections.sort(rows, comparator);
	}

	private static class DatabaseComparator extends IRowComparator{


		public int compare( IRow first, IRow second) {
			return super.compare(first, second);
		}
		
	}
	
}
