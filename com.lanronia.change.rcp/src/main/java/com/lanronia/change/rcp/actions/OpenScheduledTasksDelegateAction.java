package com.lanronia.change.rcp.actions;

import org.apache.log4j.Logger;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;

/**
 * This delegate will open the scheduled tasks window.  On Windows XP,
 * it will launch "Scheduled Tasks", on all other WIndows it will
 * launch "Scheduled Tasks"
 */
public class OpenScheduledTasksDelegateAction implements
		IWorkbenchWindowActionDelegate {

	private static final String WINDOWS_XP = "Windows XP"; //$NON-NLS-1$
	private static final Logger LOG = Logger.getLogger(
			OpenScheduledTasksDelegateAction.class);

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IWorkbenchWindowActionDelegate#dispose()
	 */
	@Override
	public void dispose() {
		// nothing to do here, move along
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IWorkbenchWindowActionDelegate#init(org.eclipse.ui.IWorkbenchWindow)
	 */
	@Override
	public void init(IWorkbenchWindow window) {
		// nothing to do here, move along
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IWorkbenchWindowActionDelegate#run(org.eclipse.jface.action.IAction)
	 */
	@Override
	public void run(IAction action) {
		Runtime rt = Runtime.getRuntime();
		try {
			// Only an exact os.name of "Windows XP" takes the Explorer branch. Every other system,
			// including non-Windows ones, runs the control command.
			if (System.getProperty("os.name").equals(WINDOWS_XP)) { //$NON-NLS-1$
				rt.exec("explorer.exe ::{D6277990-4C6A-11CF-8D87-00AA0060F5BF}"); //$NON-NLS-1$
			} else {
				rt.exec("control schedtasks"); //$NON-NLS-1$
			}
		} catch (Throwable t) {
			LOG.error(t.getLocalizedMessage(), t);
			
			// Unable to start the scheduler on this system; notify the user
			MessageDialog.openInformation(
					Display.getDefault().getActiveShell(),
					Messages.ScheduleTasksDelegateAction_NoScheduler_Title, 
					Messages.ScheduleTasksDelegateAction_NoScheduler);
		}
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IActionDelegate#selectionChanged(org.eclipse.jface.action.IAction, org.eclipse.jface.viewers.ISelection)
	 */
	@Override
	public void selectionChanged(IAction action, ISelection selection) {
		// nothing to do here, move along
	}
}
