/*
 * Bridges the workbench object contribution to one ObjectHistoryAction: selection changes are
 * forwarded to it, its enableAction result sets the menu action's enabled state, and run simply
 * delegates.
 */
package com.lanronia.change.schema.jobs.actions.archive.history;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPart;

/**
 * Handles the Object History Action Delegate.
 */
public class ObjectHistoryActionDelegate implements IObjectActionDelegate {

	/**
	 * One instance is kept for the delegate's lifetime, so state from selectionChanged carries
	 * over to run.
	 */
	private ObjectHistoryAction objectHistoryAction = new ObjectHistoryAction();

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.ui.IObjectActionDelegate#setActivePart(org.eclipse.jface
	 * .action.IAction, org.eclipse.ui.IWorkbenchPart)
	 */
	public void setActivePart(IAction action, IWorkbenchPart targetPart) {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.ui.IActionDelegate#run(org.eclipse.jface.action.IAction)
	 */
	public void run(IAction action) {
		objectHistoryAction.run();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.ui.IActionDelegate#selectionChanged(org.eclipse.jface.action
	 * .IAction, org.eclipse.jface.viewers.ISelection)
	 */
	public void selectionChanged(IAction action, ISelection selection) {
		// The selection is handed over first so that enableAction judges the new selection, not
		// the previous one.
		objectHistoryAction.setSelection(selection);
		action.setEnabled(objectHistoryAction.enableAction());
	}
}
