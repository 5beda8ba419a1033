/*
 * Supplies an open action for data comparison jobs selected in a view. init installs an inner
 * Action as the delegated action, and that action reads the inherited provider's current selection
 * each time it is asked, so its enabled state follows the selection.
 */
package com.lanronia.change.data.jobs.actions.open;

import com.lanronia.change.data.jobs.explorer.model.DataComparisonJobsExplorerNode;
import com.lanronia.change.jobs.actions.delegate.ChangeJobActionDelegateBase;
import com.lanronia.change.jobs.explorer.model.ChangeComparisonJobsNodeType;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Event;
import org.eclipse.ui.IViewActionDelegate;

/**
 * This class handles the open action for a selected data comparison job.
 */
public class OpenJobActionDelegate extends
		ChangeJobActionDelegateBase<OpenJobActionDelegate.OpenJobAction>
		implements IViewActionDelegate {

	/**
	 * The action for this delegate
	 */
	protected class OpenJobAction extends Action{

		@Override
		public boolean isEnabled() {
			ISelection selection = provider.getSelection();
			// Returns true as soon as any selected element is a data node of the job type; a
			// selection holding only group nodes, whose type is ROOT_NODE, ends up disabled.
			if (!selection.isEmpty() && selection instanceof IStructuredSelection) {
				IStructuredSelection structSel = (IStructuredSelection) selection;
				for (Object obj : structSel.toList()) {
					if (obj instanceof DataComparisonJobsExplorerNode) {
						DataComparisonJobsExplorerNode node = (DataComparisonJobsExplorerNode) obj;
						if (node.getType() == ChangeComparisonJobsNodeType.CHANGE_COMPARISON_JOBS_NODE) {
							// setEnabled keeps the action's stored enabled state in line with the
							// value returned.
							this.setEnabled(true);
							return true;
						}
					}
				}
			}
			this.setEnabled(false);
			return false;
		}
		
		@Override
		public void run(){
			ISelection selection = provider.getSelection();
			Object[] obj = ((IStructuredSelection) selection).toArray();
			DataComparisonJobsExplorerNode node = (DataComparisonJobsExplorerNode) obj[0];
		}
		
		public void runWithEvent(Event event){
			run();
		}
		
	}

	
	@Override
	protected void init() {
		// Create the data comparison job open action which will be delegated
		setDelegatedAction(new OpenJobAction());
	}

}
