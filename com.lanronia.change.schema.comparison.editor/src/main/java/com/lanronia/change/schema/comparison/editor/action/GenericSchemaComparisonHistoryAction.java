/*
 * Narrows when history actions are enabled. If the parent leaves the action enabled and exactly
 * one element is selected, the action stays enabled only when that element is a comparison version
 * whose result detail has a file. Any other selection keeps the parent's decision.
 */
package com.lanronia.change.schema.comparison.editor.action;

import com.lanronia.change.common.editor.page.history.GenericHistoryAction;
import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonVersion;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;

public abstract  class GenericSchemaComparisonHistoryAction extends GenericHistoryAction {

	public GenericSchemaComparisonHistoryAction(String actionName) {
		super(actionName);
	}

	@Override
	public void selectionChanged(final SelectionChangedEvent event) {
		super.selectionChanged(event);
		if(!this.isEnabled()){
			return;
		}

		if((event==null)||(event.getSelection().isEmpty())){
			return;
		}

		final IStructuredSelection selection = (IStructuredSelection) event.getSelection();

		if (selection.size() != 1) {
			return;
		}

		boolean isVersionValid = true;
		// Any exception counts as invalid and disables the action, for example a
		// ClassCastException for an element that is not a version.
		try{
			SchemaComparisonVersion result = (SchemaComparisonVersion)selection.getFirstElement();
			isVersionValid = ChangeEMFUtil.objectHasFile(result.getChangeJobResultDetail());
		} catch (Exception e){
			isVersionValid = false;
		}

		this.setEnabled(isVersionValid);
	}
}
