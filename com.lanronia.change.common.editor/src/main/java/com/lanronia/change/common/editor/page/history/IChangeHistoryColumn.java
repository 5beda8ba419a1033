package com.lanronia.change.common.editor.page.history;

/**
 * This interface defines the basic functionality that can be expected from a table column. Use
 * IChangeHistoryColumnDescriptor to define and collect these columns.
 * <p>
 * 
 * 
 */
public interface IChangeHistoryColumn {

	/**
	 * The type sets the header width and how the default comparator casts getValue.
	 */
	public ChangeHistoryColumnType getType();

	public Object getValue(Object model);

	public String getString(Object model);
}
