package com.lanronia.change.common.ui.actions;

import com.lanronia.change.common.ui.dialogs.OpenJobDialog;
import com.lanronia.change.common.ui.jobs.ChangeJobDescriptorFactory;
import com.lanronia.change.common.ui.jobs.IChangeJob;
import com.lanronia.change.common.ui.jobs.IChangeJobDescriptor;
import com.lanronia.change.common.ui.jobs.IChangeJobPopulator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;

/**
 * SelectExistingJobs Action dialog to select one more existing jobs in the open
 * jobs folder Subclass is responsible for handling the selection of the
 * jobs.
 * 
 * @see IChangeJob
 * 
 * 
 */
public abstract class SelectExistingJobs extends Action implements
		IWorkbenchWindowActionDelegate {

	/**
	 * This is set by either init overload and cleared by dispose.
	 */
	protected Shell shell;

	/**
	 * 
	 * @see org.eclipse.ui.IWorkbenchWindowActionDelegate#dispose()
	 * 
	 */
	public void dispose() {
		shell = null;
	}

	/**
	 * 
	 * @see org.eclipse.ui.IWorkbenchWindowActionDelegate#init(org.eclipse.ui.IWorkbenchWindow)
	 * 
	 */
	public void init(IWorkbenchWindow window) {
		this.shell = window.getShell();
	}

	/**
	 * Sets the shell used as parent of the dialog.
	 * 
	 * @param shell the parent shell
	 */
	public void init(Shell shell) {
		this.shell = shell;
	}

	/**
	 * 
	 * Opens the dialog
	 * 
	 * @see org.eclipse.ui.IActionDelegate#run(org.eclipse.jface.action.IAction)
	 * 
	 */
	public void run(IAction action) {

		// The job list is rebuilt from the populators on every run.
		OpenJobDialog dialog = new OpenJobDialog(shell, getJobs());

		dialog.setTitle(Messages.SelectExistingJobs_OpenJobsTitle);

		dialog.setMessage(Messages.SelectExistingJobs_DialogDescription);
		// handleSelection is only called when the dialog ends with OK. Cancelling does nothing.
		if (dialog.open() == Dialog.OK) {
			handleSelection(dialog.getResult());
		}
	}

	/**
	 * To handle selection from action
	 * 
	 * @param selection the selection triggering the action
	 */
	public abstract void handleSelection(Object[] selection);

	/**
	 * 
	 * @see org.eclipse.ui.IActionDelegate#selectionChanged(org.eclipse.jface.action.IAction,
	 *      org.eclipse.jface.viewers.ISelection)
	 * 
	 */
	public void selectionChanged(IAction action, ISelection selection) {
	}

	/**
	 * 
	 * Load all the jobs in the open jobs list.
	 * 
	 * @return the Job List
	 */
	protected List<IChangeJob> getJobs() {
		final List<IChangeJob> jobs = new ArrayList<IChangeJob>();
		IChangeJobDescriptor descriptor = ChangeJobDescriptorFactory.createChangeJobDescriptor();
		Collection<IChangeJobPopulator> populators = descriptor.getChangeJobPopulators();

	 // With no populators the result is an empty list, never null.
	 if (populators != null) {
			for (Iterator<IChangeJobPopulator> it = populators.iterator(); it
					.hasNext();) {
				IChangeJobPopulator populator = it.next();
				// Jobs are appended in populator iteration order, and duplicates are not removed.
				jobs.addAll(populator.getChangeJobs());
			}
		} else {
			return jobs;
		}
		return jobs;
	}	
}
