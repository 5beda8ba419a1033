/* Stand-in for the maker's data source library (com.lanronia.common): the explorer's "new data
 * source group" action. It asks for the group's name and creates the group as a folder under the
 * root folder of the explorer's server manager. */
package com.lanronia.common.datasource.explorer.actions;

import com.lanronia.common.datasource.core.ETDatasourceManager;
import com.lanronia.common.datasource.core.ETExplorerManager;
import com.lanronia.dbconnection.manager.DuplicateNameException;
import com.lanronia.dbconnection.manager.ServerManager;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;

public class ETCreateGroupDelegate implements IWorkbenchWindowActionDelegate {

	private static final String TITLE = "New Data Source Group"; //$NON-NLS-1$

	private IWorkbenchWindow window;

	public void init(IWorkbenchWindow window) {
		this.window = window;
	}

	/** Asks for the group's name and creates it; cancelling creates nothing. */
	public void run(IAction action) {
		Shell shell = window != null ? window.getShell() : Display.getDefault().getActiveShell();
		InputDialog dialog = new InputDialog(shell, TITLE, "Group name:", "", //$NON-NLS-1$ //$NON-NLS-2$
				text -> text.trim().length() == 0 ? "The group needs a name." : null); //$NON-NLS-1$
		if (dialog.open() != Window.OK) {
			return;
		}
		ServerManager manager = ETDatasourceManager.getInstance().getServerManager();
		try {
			manager.createServerFolder(manager.getRootFolder(), dialog.getValue().trim());
			ETExplorerManager.getInstance().refreshExplorer();
		} catch (DuplicateNameException e) {
			MessageDialog.openError(shell, TITLE, e.getLocalizedMessage());
		}
	}

	public void selectionChanged(IAction action, ISelection selection) {
	}

	public void dispose() {
	}
}
