/*
 * Base for a named group that keeps the same change jobs in two lists, one sorted by ascending job
 * name and one by descending name. add appends to both without sorting, so callers use addSort or
 * a later sort to restore order. getItems(boolean) hands out the list for the requested direction.
 * The group also holds its expand state and a table row index, where -1 means unassigned.
 */
package com.lanronia.change.explorer.model;

import com.lanronia.change.common.ui.jobs.IChangeJob;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public abstract class ChangeExplorerGroup implements IChangeExplorerGroup {

	private List<IChangeJob> items;

	private List<IChangeJob> itemsDescending;

	private boolean expanded = true;

	private int tableRowIndex = -1;

	public ChangeExplorerGroup() {
		items = new ArrayList<IChangeJob>();
		itemsDescending = new ArrayList<IChangeJob>();
	}

	@Override
	public List<IChangeJob> getItems() {
		return items;
	}

	@Override
	public List<IChangeJob> getItemsDescending() {
		return itemsDescending;
	}

	@Override
	public void add(IChangeJob item) {
		this.items.add(item);
		this.itemsDescending.add(item);
	}

	@Override
	public void addSort(IChangeJob item) {
		add(item);
		sort();
	}

	@Override
	public void sort() {
		// For example, names b, a, c give items a, b, c and itemsDescending c, b, a. Both lists
		// are fully sorted on each call, so every addSort costs two sorts.
		Collections.sort(this.items, getComparator());
		Collections.sort(this.itemsDescending, getReverseComparator());
	}

	@Override
	public boolean isExpanded() {
		return expanded;
	}

	@Override
	public void setExpanded(boolean expanded) {
		this.expanded = expanded;
	}

	@Override
	public boolean isEmpty() {
		return items.isEmpty();
	}

	@Override
	public int getTableIndex() {
		return tableRowIndex;
	}

	@Override
	public void setTableIndex(int row) {
		this.tableRowIndex = row;
	}

	@Override
	public void clear() {
		items.clear();
		itemsDescending.clear();
		this.tableRowIndex = -1;
	}

	public Comparator<IChangeJob> getComparator() {
		return new Comparator<IChangeJob>() {
			@Override
			public int compare(IChangeJob o1, IChangeJob o2) {
				return o1.getName().compareTo(o2.getName());
			}
		};
	}

	@Override
	public List<IChangeJob> getItems(boolean sortAscending) {
		List<IChangeJob> result = sortAscending ? items : itemsDescending;
		return result;
	}

	public Comparator<IChangeJob> getReverseComparator() {
		return Collections.reverseOrder(getComparator());
	}
}
