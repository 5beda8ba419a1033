package com.lanronia.change.common.editor.page.history;

/**
 * This interface defines the columns of a history table and its default sort column.
 * 
 */
public interface IChangeHistoryColumnDescriptor {

	public String[] getColumns();

	public IChangeHistoryColumn getColumn(int columnIndex);

	public IChangeHistoryColumn getColumn(String columnTitle);

	/**
	 * Returns -1 for an unknown column; ChangeHistoryPage then keeps the current sort.
	 */
	public int getColumnIndex(IChangeHistoryColumn column);

	public IChangeHistoryColumn getDefaultSortColumn();

}
