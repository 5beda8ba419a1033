package com.lanronia.change.compliance.ui.view;

import com.lanronia.change.compliance.ui.view.model.IComplianceViewModel;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Content provider of the compliance view: one row per item of the model.
 */
public class ComplianceViewContentProvider implements IStructuredContentProvider {

	private IComplianceViewModel model;

	public ComplianceViewContentProvider(IComplianceViewModel model) {
		this.model = model;
	}

	/**
	 * The viewer's input is ignored; rows always come from the model's current items.
	 */
	public Object[] getElements(Object inputElement) {
		return model.getItems().toArray();
	}

	public void dispose() {
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}

}
