package com.lanronia.change.masker.dataset.editor;

import com.lanronia.change.masker.emf.job.model.dataset.DataSetJob;

import java.util.Collection;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Provides the rows of the columns table: the column mappings of the data set job, given as the viewer's input
 * (a collection or an array); any other input gives no rows.
 */
public class ColumnsContentProvider implements IStructuredContentProvider {

	/** The job being edited */
	private DataSetJob job = null;

	public ColumnsContentProvider(DataSetJob job) {
		this.job = job;
	}

	@Override
	public Object[] getElements(Object inputElement) {
		if (inputElement instanceof Collection) {
			return ((Collection<?>) inputElement).toArray();
		}
		if (inputElement instanceof Object[]) {
			return (Object[]) inputElement;
		}
		return new Object[0];
	}

	@Override
	public void dispose() {
		job = null;
	}

	@Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}
}
