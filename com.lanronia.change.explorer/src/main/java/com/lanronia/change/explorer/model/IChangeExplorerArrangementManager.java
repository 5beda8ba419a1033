/*
 * Contract the arrangements and the view use to read and change the selected arrangement and the
 * sort direction. It also lets them subscribe to selection, sort and item-change notifications,
 * and dispose releases the manager.
 */
package com.lanronia.change.explorer.model;

import java.util.List;

public interface IChangeExplorerArrangementManager {

	public IChangeExplorerArrangement getCurrentArrangement();

	public void setCurrentArrangement(IChangeExplorerArrangement arrangement);

	public List<IChangeExplorerArrangement> getArrangements();

	/**
	 * Arrangements consult this flag to pick which group list to return.
	 */
	public boolean isSortAscending();

	public void setSortAscending(boolean sortAscending);

	public void dispose();

	public void addArrangementSelectionListener(
			IChangeExplorerArrangementSelectionListener listener);

	public void removeArrangementSelectionListener(
			IChangeExplorerArrangementSelectionListener listener);

	public void addSortListener(IChangeExplorerSortListener listener);

	public void removeSortListener(IChangeExplorerSortListener listener);

	public void addItemsChangedListener(
			IChangeExplorerItemsChangedListener listener);

	public void removeItemsChangedListener(
			IChangeExplorerItemsChangedListener listener);
}
