package com.lanronia.change.data.comparison.editor.results.db;

import com.lanronia.change.data.result.specification.api.IAtomComparisonResult;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Provides the compared rows of the input table result (an IAtomComparisonResult) to the grids of
 * the selected table: every row its result cache holds.
 */
public class SelectedTableContentProvider implements IStructuredContentProvider {

	private static final Object[] NO_ROWS = new Object[0];

	public Object[] getElements(Object inputElement) {
		if (inputElement instanceof IAtomComparisonResult) {
			IAtomComparisonResult result = (IAtomComparisonResult) inputElement;
			if (result.getCacheHandler() != null) {
				return result.getCacheHandler().readAll().toArray();
			}
		}
		return NO_ROWS;
	}

	public void dispose() {
		// the rows belong to their result
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		// the rows are read when the viewer asks for them
	}
}
