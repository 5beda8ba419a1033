package com.lanronia.change.config.comparison.editor.history.impl;

import com.lanronia.change.config.emf.jobs.model.comparison.ConfigComparisonJob;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Content provider for comparison history in a table viewer.
 * 
 *
 */
public class CompareHistoryContentProvider implements IStructuredContentProvider {
	
	/**
	 * This is set once in the constructor and is never null.
	 */
	private ConfigComparisonJob job = null;

	/**
	 * Constructor, requiring a job to work off of.
	 * 
	 * @param job Job of which we want comparison history
	 */
	public CompareHistoryContentProvider(ConfigComparisonJob job) {
		Assert.isNotNull(job);
		this.job = job;
	}
	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IStructuredContentProvider#getElements(java.lang.Object)
	 */
	public Object[] getElements(Object inputElement) {
		// The viewer's input is ignored, and rows always come from the constructor's job. A null
		// results list shows an empty table.
		return job.getResults() != null ? job.getResults().toArray() : new Object[0];
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IContentProvider#dispose()
	 */
	public void dispose() {
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object)
	 */
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}

}
