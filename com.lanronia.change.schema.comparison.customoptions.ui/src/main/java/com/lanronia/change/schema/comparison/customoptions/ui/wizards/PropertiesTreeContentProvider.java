/*
 * Builds the checkbox tree from PropertyTreeItem links. The viewer input's children become the
 * top-level rows, so the input itself is never shown. Anything that is not a PropertyTreeItem has
 * no parent and no children.
 */
package com.lanronia.change.schema.comparison.customoptions.ui.wizards;

import org.eclipse.jface.viewers.TreeNodeContentProvider;

public class PropertiesTreeContentProvider extends TreeNodeContentProvider {

	public Object getParent(Object element) {
		if (element instanceof PropertyTreeItem) {
			return ((PropertyTreeItem) element).getParent();
		}
		return null;
	}

	public boolean hasChildren(Object element) {
		if (element instanceof PropertyTreeItem) {
			final Object[] children = ((PropertyTreeItem) element).getChildren();
			// True only when the item has at least one child.
			return !(children.length > 0) ? false : true;
		}
		return false;
	}

	public Object[] getChildren(Object element) {
		if (element instanceof PropertyTreeItem) {
			return ((PropertyTreeItem) element).getChildren();
		}
		return null;
	}

	/**
	 * @see IStructuredContentProvider#getElements(Object)
	 */
	public Object[] getElements(Object inputElement) {
		return getChildren(inputElement);
	}
}
