package com.lanronia.change.config.comparison.editor.results;

import com.lanronia.change.config.comparison.editor.results.table.model.IResultTreeTableModel;
import com.lanronia.change.config.comparison.editor.results.table.model.IResultTreeTableRow;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Provides the rows of the Comparison Results Table from its table model. The viewer's input is
 * only a placeholder: the rows always come from the model.
 */
public class ComparisonResultContentProvider implements ITreeContentProvider {

	/** The table model containing the rows to be displayed */
	private IResultTreeTableModel model = null;

	/**
	 * Constructs a <code>ComparisonResultContentProvider</code>.
	 * @param model the table model containing the rows to be displayed
	 */
	public ComparisonResultContentProvider(IResultTreeTableModel model) {
		super();
		assert(model != null);
		this.model = model;
	}

	public Object[] getElements(Object inputElement) {
		return model.getRootElements().toArray();
	}

	public Object[] getChildren(Object parentElement) {
		return model.getChildren((IResultTreeTableRow) parentElement).toArray();
	}

	public Object getParent(Object element) {
		return ((IResultTreeTableRow) element).getParentRow();
	}

	public boolean hasChildren(Object element) {
		return !model.getChildren((IResultTreeTableRow) element).isEmpty();
	}

	public void dispose() {
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}
}
