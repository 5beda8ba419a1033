/*
 * Notified after index events or a date change have altered the jobs.
 */
package com.lanronia.change.explorer.model;

public interface IChangeExplorerItemsChangedListener {
	public void itemsChanged();
}
