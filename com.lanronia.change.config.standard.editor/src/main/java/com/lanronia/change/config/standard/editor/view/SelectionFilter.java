package com.lanronia.change.config.standard.editor.view;

import com.lanronia.change.config.propertysource.ui.refinements.model.IRefinementTableRow;
import com.lanronia.change.config.propertysource.ui.refinements.model.IRefinementTreeTableModel;
import com.lanronia.change.config.propertysource.ui.refinements.model.RefinementRowType;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

/**
 * A filter which filters out all rows which aren't selected by the user.
 * 
 */
public class SelectionFilter extends ViewerFilter
{
	private IRefinementTreeTableModel model = null;
	
	/**
	 * Creates a new SelectionFilter.
	 * @param model model to reference when filtering rows
	 */
	public SelectionFilter(IRefinementTreeTableModel model)
	{
		// A null model fails here rather than on the first select() call.
		Assert.isNotNull(model);
		this.model = model;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ViewerFilter#select(org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object)
	 */
	@Override
	public boolean select(Viewer viewer, Object parentElement, Object element)
	{
		// Every element is assumed to be an IRefinementTableRow. Any other element throws
		// ClassCastException.
		IRefinementTableRow row = (IRefinementTableRow) element;
		// Non-property rows always pass. Only property rows are dropped, and only when the model
		// does not report them as refined.
		if (row.getRowType() != RefinementRowType.PROPERTY || model.isRefined((IRefinementTableRow) element))
		{
			return true;
		}
		
		return false;
	}
}
