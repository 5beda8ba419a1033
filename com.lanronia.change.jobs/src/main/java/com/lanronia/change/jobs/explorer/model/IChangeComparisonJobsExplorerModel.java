package com.lanronia.change.jobs.explorer.model;

import java.util.Collection;

/**
 * Tree content model for comparison jobs. In the shown implementation, getChildren loads children
 * on first request.
 */
public interface IChangeComparisonJobsExplorerModel {

	public Collection<IChangeComparisonJobsExplorerNode> getChildren(
			Object element);

	/**
	 * Returns whether the given element or part represented by the given
	 * Object has any children.
	 *
	 */
	public boolean hasChildren(Object element);

	/**
	 * Returns the parent for the given element, or <code>null</code> indicating
	 * that the parent can't be computed. In this case the tree-structured
	 * viewer can't expand a given node correctly if requested.
	 *
	 */
	public Object getParent(Object element);

	public void addModelListener(IChangeComparisonJobsModelListener listener);

	public void removeModelListener(IChangeComparisonJobsModelListener listener);

	public void dispose();

	/**
	 * True once the element's children have been loaded, so getChildren will not load them again.
	 */
	public boolean isLoaded(Object element);
	
	/**
	 * Replaces the parent's children and notifies listeners.
	 */
	public void add(Collection<IChangeComparisonJobsExplorerNode> children,
			Object parent);

	
}
