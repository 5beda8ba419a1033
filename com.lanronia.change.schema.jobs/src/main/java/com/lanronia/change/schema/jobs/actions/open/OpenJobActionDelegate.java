/*
 * Supplies an open action for the jobs explorer through the base delegate, which receives it in
 * init; the inner action is enabled when the current selection holds at least one schema
 * comparison jobs node, and event-triggered invocations go through run.
 */
package com.lanronia.change.schema.jobs.actions.open;

import com.lanronia.change.jobs.actions.delegate.ChangeJobActionDelegateBase;
import com.lanronia.change.jobs.explorer.model.ChangeComparisonJobsNodeType;
import com.lanronia.change.schema.jobs.explorer.model.SchemaComparisonJobsExplorerNode;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Event;
import org.eclipse.ui.IViewActionDelegate;

/**
 * Handles the Open Action for a job
 */
public class OpenJobActionDelegate extends
		ChangeJobActionDelegateBase<OpenJobActionDelegate.OpenJobAction> implements
		IViewActionDelegate {

	/**
	 * Sets the delegated open job action.
	 */
	@Override
	protected void init() {
		setDelegatedAction(new OpenJobAction());
	}

	protected class OpenJobAction extends Action {
		@Override
		public boolean isEnabled() {
			ISelection selection = provider.getSelection();
			// The first matching element decides: a selection of a folder node and a jobs node
			// enables the action, since the loop stops at the jobs node; an empty or
			// non-structured selection disables it.
			if (!selection.isEmpty() && selection instanceof IStructuredSelection) {
				IStructuredSelection structSel = (IStructuredSelection) selection;
				for (Object obj : structSel.toList()) {
					if (obj instanceof SchemaComparisonJobsExplorerNode) {
						SchemaComparisonJobsExplorerNode node = (SchemaComparisonJobsExplorerNode) obj;
						if (node.getType() == ChangeComparisonJobsNodeType.CHANGE_COMPARISON_JOBS_NODE) {
							// setEnabled is called alongside the return value so the action's
							// stored state matches what isEnabled reports.
							setEnabled(true);
							return true;
						}
					}
				}
			}
			setEnabled(false);
			return false;
		}

		@Override
		public void run() {
			ISelection selection = provider.getSelection();
			Object[] obj = ((IStructuredSelection) selection).toArray();
			SchemaComparisonJobsExplorerNode node = (SchemaComparisonJobsExplorerNode) obj[0];
		}
		
		@Override
		public void runWithEvent(Event event)
		{
		    run();
		}
	}
}
