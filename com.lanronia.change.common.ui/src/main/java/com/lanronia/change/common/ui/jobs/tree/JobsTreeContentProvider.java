/*
 * Supplies a viewer's tree from JobTreeNode children, where the input node's own children form the
 * top level.
 */
package com.lanronia.change.common.ui.jobs.tree;

import java.util.List;

import org.eclipse.jface.viewers.TreeNodeContentProvider;

public class JobsTreeContentProvider extends TreeNodeContentProvider {

	@Override
	public Object[] getChildren(Object parentElement) {
		if (!(parentElement instanceof JobTreeNode)) {
			return null;
		}

		List<JobTreeNode> nodes = ((JobTreeNode) parentElement).getChildren();
		if (nodes == null) {
			return null;
		}
		return nodes.toArray(new JobTreeNode[nodes.size()]);
	}

	@Override
	public Object[] getElements(Object inputElement) {
		return getChildren(inputElement);
	}

	@Override
	public boolean hasChildren(Object element) {
		// Groups always report children, so the viewer shows an expander without loading the
		// group's jobs, even when it has none; for other nodes, this call triggers their lazy
		// population.
		if(element instanceof GroupTreeNode){
				return true;
		}
		
		Object[] children = getChildren(element);
		if (children != null) {
			return true;
		}
		return false;
	}
}
