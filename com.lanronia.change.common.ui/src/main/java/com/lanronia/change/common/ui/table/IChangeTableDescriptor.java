/*
 * Contract describing a whole table: its columns, comparator, minimum height and default sort
 * column.
 */
package com.lanronia.change.common.ui.table;

import java.util.List;

import org.eclipse.jface.viewers.ViewerComparator;

public interface IChangeTableDescriptor {
	public List<IChangeTableColumn> getTableColumns();
	public ViewerComparator getTableViewerComparator();
	public int getMinTableHeight();
	public int getDefaultSortColumn();
}
