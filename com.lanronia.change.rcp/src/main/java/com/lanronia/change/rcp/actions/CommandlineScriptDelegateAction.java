package com.lanronia.change.rcp.actions;

import com.lanronia.change.common.ui.scheduler.JobScheduler;
import com.lanronia.change.common.ui.scripts.CommandlineScriptWizard;
import com.lanronia.change.common.ui.scripts.IJobListItem;
import com.lanronia.change.common.ui.scripts.model.impl.DefaultChangeScriptGenerator;

import java.util.ArrayList;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;

/**
 * Opens the command-line script wizard with no job chosen yet: the jobs are picked on its first
 * page. The script is scheduled when the wizard ends with OK and its schedule option is on.
 */
public class CommandlineScriptDelegateAction implements IWorkbenchWindowActionDelegate {

	private IWorkbenchWindow window;

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IWorkbenchWindowActionDelegate#init(org.eclipse.ui.IWorkbenchWindow)
	 */
	@Override
	public void init(IWorkbenchWindow window) {
		this.window = window;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IActionDelegate#run(org.eclipse.jface.action.IAction)
	 */
	@Override
	public void run(IAction action) {
		DefaultChangeScriptGenerator generator = new DefaultChangeScriptGenerator(new ArrayList<IJobListItem>());
		CommandlineScriptWizard wizard = new CommandlineScriptWizard(generator);
		WizardDialog dialog = new WizardDialog(window.getShell(), wizard);
		dialog.setMinimumPageSize(300, 350);
		if (dialog.open() == WizardDialog.OK && wizard.isScheduleEnabled()) {
			new JobScheduler(generator.getOutputLocation()).scheduleJob();
		}
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IActionDelegate#selectionChanged(org.eclipse.jface.action.IAction, org.eclipse.jface.viewers.ISelection)
	 */
	@Override
	public void selectionChanged(IAction action, ISelection selection) {
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IWorkbenchWindowActionDelegate#dispose()
	 */
	@Override
	public void dispose() {
		window = null;
	}
}
