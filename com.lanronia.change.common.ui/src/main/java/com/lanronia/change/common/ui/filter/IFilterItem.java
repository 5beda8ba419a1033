package com.lanronia.change.common.ui.filter;

/**
 * Purpose: <p>The interface class used for passing data back and forth
 * between implementations of ProjectsContentProvider and FilterableTree.</p>
 */
public interface IFilterItem {

	/**
	 * Updates the filter text for the model objects.
	 * 
	 * @param text The value to use in filtering.
	 */
	public void updateFilterText(String text);
}
