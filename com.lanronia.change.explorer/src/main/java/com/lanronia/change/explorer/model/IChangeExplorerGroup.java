/*
 * Contract for a group of change jobs kept in ascending and descending order, with an expand state
 * and a table row index used for display.
 */
package com.lanronia.change.explorer.model;

import com.lanronia.change.common.ui.jobs.IChangeJob;

import java.util.List;

public interface IChangeExplorerGroup {

	public String getName();

	public List<IChangeJob> getItems();

	public List<IChangeJob> getItemsDescending();

	public List<IChangeJob> getItems(boolean sortAscending);

	public void add(IChangeJob item);

	public void addSort(IChangeJob item);

	public void sort();

	public void setExpanded(boolean expanded);

	public boolean isExpanded();

	public boolean isEmpty();

	public int getTableIndex();

	public void setTableIndex(int row);

	public void clear();

}
