package com.lanronia.change.common.editor.page.history;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;

/**
 * This Action is responsible for handling double-clicks and other bindings that you may want on a
 * TableItem. It is enabled only while exactly one item of the viewer is selected and runs on the
 * first selected element.
 * 
 */
public abstract class GenericHistoryAction extends Action implements
		ISelectionChangedListener {

	/**
	 * Constructor... call use super to provide a name.
	 * 
	 * @param actionName
	 */
	public GenericHistoryAction(String actionName) {
		super(actionName);
	}

	public void selectionChanged(SelectionChangedEvent event) {

		ISelection selection = event.getSelection();
		// Enabled only when exactly one element is selected; an empty or multiple selection
		// disables it.
		if (selection != null && ((StructuredSelection) selection).size() == 1) {
			setEnabled(true);
		} else {
			setEnabled(false);
		}

	}

	@Override
	public void run() {
		// Reads the viewer's current selection at run time rather than the last event's selection.
		ISelection selection = getViewer().getSelection();
		if (selection != null) {
			StructuredSelection strSel = (StructuredSelection) selection;
			Object result = strSel.getFirstElement();
			// An empty selection has no first element, so nothing runs.
			if (result != null) {
				runMenuAction(result);
			}

		}
	}

	/**
	 * Override this method to provide the action performed on the selected model.
	 * 
	 * @param model
	 */
	protected abstract void runMenuAction(Object model);

	/***
	 * Override this to return the provider which will house the actions. The selection context on
	 * this provider defines the context for the operation.
	 * 
	 * @return
	 */
	protected abstract TableViewer getViewer();
}
