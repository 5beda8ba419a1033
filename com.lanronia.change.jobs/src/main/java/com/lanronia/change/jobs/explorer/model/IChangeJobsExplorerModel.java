package com.lanronia.change.jobs.explorer.model;

import java.util.Collection;

/**
 * Tree content model for change jobs; it mirrors the comparison jobs model.
 */
public interface IChangeJobsExplorerModel {

	public Collection<IChangeJobsExplorerNode> getChildren(	Object element);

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

	public void addModelListener(IChangeJobsModelListener listener);

	public void removeModelListener(IChangeJobsModelListener listener);

	public void dispose();

	/**
	 * True once the element's children have been loaded, so getChildren need not load them.
	 */
	public boolean isLoaded(Object element);
	
	/**
	 * Sets the given children on the parent and notifies listeners.
	 */
	public void add(Collection<IChangeJobsExplorerNode> children,
			Object parent);
}
