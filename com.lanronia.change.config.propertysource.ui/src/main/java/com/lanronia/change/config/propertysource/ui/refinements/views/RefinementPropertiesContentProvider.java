/*
 * Feeds the refinement tree viewer from an IRefinementTreeTableModel. Root rows come from the
 * model whatever the input is, children are asked of the model for each row, and parents come from
 * the rows themselves.
 */
package com.lanronia.change.config.propertysource.ui.refinements.views;

import com.lanronia.change.config.propertysource.ui.refinements.model.IRefinementTableRow;
import com.lanronia.change.config.propertysource.ui.refinements.model.IRefinementTreeTableModel;
import com.lanronia.change.config.propertysource.ui.refinements.model.RefinementRowType;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class RefinementPropertiesContentProvider implements ITreeContentProvider {
	private IRefinementTreeTableModel model = null;

	public RefinementPropertiesContentProvider(IRefinementTreeTableModel model) {
		assert (model != null);
		this.model = model;
	}

	public Object[] getChildren(Object parentElement) {
		return model.getChildTableRows((IRefinementTableRow) parentElement).toArray();
	}

	public Object getParent(Object element) {
		return ((IRefinementTableRow) element).getParent();
	}

	public boolean hasChildren(Object element) {
		RefinementRowType type = (((IRefinementTableRow) element).getRowType());
		// If row is of type property or loading we don't have to query
		// to see if it has children.
		if (type != RefinementRowType.PROPERTY && type != RefinementRowType.LOADING) {
			return true;
		}
		return false;
	}

	public Object[] getElements(Object inputElement) {

		return model.getRootTableRows().toArray();
	}

	public void dispose() {
		// Nothing to do...
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		// Nothing to do...
	}

}
