/*
 * Abstract label provider for comparison-job explorer trees. getText shows each node's own name.
 * getImage dispatches on node type to the root and comparison-node image hooks that subclasses
 * implement. Other node types and non-node elements get no image, and non-node elements get null
 * text.
 */
package com.lanronia.change.jobs.explorer.provider;

import com.lanronia.change.jobs.explorer.model.IChangeComparisonJobsExplorerNode;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Provides the labels for the elements in the
 * {@link com.lanronia.change.jobs.explorer.model.IChangeComparisonJobsExplorerModel }.
 * 
 *
 */
public abstract class ChangeComparisonJobsLabelProvider extends LabelProvider {

	@Override
	public Image getImage(Object element) {
		Image img = null;
		if (element instanceof IChangeComparisonJobsExplorerNode) {
			IChangeComparisonJobsExplorerNode node = (IChangeComparisonJobsExplorerNode) element;
			switch (node.getType()) {
			case ROOT_NODE:
				img = getRootNodeImage();
				break;
			case CHANGE_COMPARISON_JOBS_NODE:
				img = getComparisonNodeImage(element);
				break;
			default:
				break;
			}
		}		
		return img;
	}
	
	protected abstract Image getRootNodeImage();
	
	/**
	 * Receives the raw element so the implementation can inspect the node itself.
	 */
	protected abstract Image getComparisonNodeImage(Object element);

	@Override
	public String getText(Object element) {
		//Text to display of the Job
		if (element instanceof IChangeComparisonJobsExplorerNode) {
			IChangeComparisonJobsExplorerNode node = (IChangeComparisonJobsExplorerNode) element;
			return node.getName();
		}
		return null;
	}

}
