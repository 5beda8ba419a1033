package com.lanronia.change.common.editor.page.item;

import com.lanronia.change.common.jobs.model.ChangeJob;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Content provider for the source or target items of a change job.
 */
public class ItemTableContentProvider implements IStructuredContentProvider {

	private ChangeJob changeJob = null;
	private EnumItemType type = null;

	/**
	 * Constructor.
	 *
	 * @param changeJob
	 * @param type
	 */
	public ItemTableContentProvider(ChangeJob changeJob, EnumItemType type) {
		// Asserts run only when enabled; otherwise a null job or type fails later, in getElements.
		assert changeJob != null;
		assert type != null;
		this.changeJob = changeJob;
		this.type = type;
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IStructuredContentProvider#getElements(java.lang.Object)
	 */
	public Object[] getElements(Object inputElement) {
		// The input element is ignored; contents always come from the job given at construction.
		// SOURCE yields a one-element array even if the source item is null.
		switch (type) {
		case SOURCE:
			return new Object[] { changeJob.getSourceItem() };
		case TARGET:
			return changeJob.getTargetItems().toArray();
		default:
			return null;
		}
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		// do nothing
	}

	public void dispose() {
		// do nothing
	}
}
