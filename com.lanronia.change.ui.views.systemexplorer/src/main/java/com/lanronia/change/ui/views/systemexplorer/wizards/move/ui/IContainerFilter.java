/*
 * Viewer filter that hides any IContainer element equal to one of the containers given at
 * construction and leaves every other element visible.
 */
package com.lanronia.change.ui.views.systemexplorer.wizards.move.ui;

import com.lanronia.change.common.systemmodel.model.IContainer;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

public class IContainerFilter extends ViewerFilter {

	private IContainer[] containers = null;
	
	public IContainerFilter(IContainer[] containers) {
		super();
		Assert.isNotNull(containers);
		this.containers = containers;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ViewerFilter#select(org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object)
	 */
	public boolean select(Viewer viewer, Object parentElement, Object element) {
		if(element instanceof IContainer)
		{
			for(IContainer container : this.containers)
			{
				// Null entries are skipped: with containers {a, null}, an element equal to a is
				// hidden and all others are shown.
				if((container != null) && container.equals(element))
				{
					return false;
				}				
			}
			return true;
		}
		return true;
	}

}
