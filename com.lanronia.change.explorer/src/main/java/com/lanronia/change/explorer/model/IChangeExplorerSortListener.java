/*
 * Notified after setSortAscending stores a new sort direction.
 */
package com.lanronia.change.explorer.model;

public interface IChangeExplorerSortListener {
	public void newSort();
}
