/* Stand-in for the maker's data source library (com.lanronia.common): the explorer's "register
 * data source" action. Instead of the maker's registration wizard it opens a plain dialog asking
 * for the data source's name, server type and connection settings, and registers the data source
 * in the explorer's server manager. */
package com.lanronia.common.datasource.explorer.actions;

import com.lanronia.common.datasource.core.ETDatasourceManager;
import com.lanronia.common.datasource.core.ETExplorerManager;
import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbconnection.manager.DuplicateNameException;
import com.lanronia.dbconnection.manager.ServerOptionList;

import java.util.UUID;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;

public class ETRegisterDatasourceDelegate implements IWorkbenchWindowActionDelegate {

	private IWorkbenchWindow window;

	public void init(IWorkbenchWindow window) {
		this.window = window;
	}

	/** Asks for a new data source and registers it; cancelling registers nothing. */
	public void run(IAction action) {
		Shell shell = window != null ? window.getShell() : Display.getDefault().getActiveShell();
		RegisterDialog dialog = new RegisterDialog(shell);
		if (dialog.open() != Dialog.OK) {
			return;
		}
		try {
			ETDatasourceManager.getInstance().getServerManager().addServer(dialog.server, null);
			ETExplorerManager.getInstance().refreshExplorer();
		} catch (DuplicateNameException e) {
			MessageDialog.openError(shell, "Register Data Source", e.getLocalizedMessage()); //$NON-NLS-1$
		}
	}

	public void selectionChanged(IAction action, ISelection selection) {
	}

	public void dispose() {
	}

	private static final class RegisterDialog extends Dialog {

		private static final EnumServerType[] TYPES = EnumServerType.values();

		private Text name;
		private Combo type;
		private Text host;
		private Text port;
		private Text database;
		private Text user;
		private Text password;

		private ServerIdentifier server;

		RegisterDialog(Shell shell) {
			super(shell);
		}

		@Override
		protected void configureShell(Shell shell) {
			super.configureShell(shell);
			shell.setText("Register Data Source"); //$NON-NLS-1$
		}

		@Override
		protected Control createDialogArea(Composite parent) {
			Composite area = (Composite) super.createDialogArea(parent);
			area.setLayout(new GridLayout(2, false));
			name = field(area, "Name:", SWT.BORDER); //$NON-NLS-1$
			new Label(area, SWT.NONE).setText("Type:"); //$NON-NLS-1$
			type = new Combo(area, SWT.READ_ONLY);
			for (EnumServerType serverType : TYPES) {
				type.add(serverType.getName());
			}
			type.select(0);
			host = field(area, "Host name:", SWT.BORDER); //$NON-NLS-1$
			port = field(area, "Port:", SWT.BORDER); //$NON-NLS-1$
			database = field(area, "Database:", SWT.BORDER); //$NON-NLS-1$
			user = field(area, "User:", SWT.BORDER); //$NON-NLS-1$
			password = field(area, "Password:", SWT.BORDER | SWT.PASSWORD); //$NON-NLS-1$
			return area;
		}

		private static Text field(Composite parent, String label, int style) {
			new Label(parent, SWT.NONE).setText(label);
			Text text = new Text(parent, style);
			GridData data = new GridData(GridData.FILL_HORIZONTAL);
			data.widthHint = 240;
			text.setLayoutData(data);
			return text;
		}

		@Override
		protected void okPressed() {
			String alias = name.getText().trim();
			if (alias.length() == 0) {
				MessageDialog.openError(getShell(), "Register Data Source", "The data source needs a name."); //$NON-NLS-1$ //$NON-NLS-2$
				return;
			}
			// The connection settings under the names ServerIdentifier reads them by.
			ServerOptionList options = new ServerOptionList();
			options.setCustomOption(ServerOptionList.DATASOURCE_NAME, alias);
			options.setCustomOption("HostName", host.getText().trim()); //$NON-NLS-1$
			if (port.getText().trim().matches("\\d+")) { //$NON-NLS-1$
				options.setCustomOption("Port", Integer.valueOf(port.getText().trim())); //$NON-NLS-1$
			}
			options.setCustomOption("DatabaseName", database.getText().trim()); //$NON-NLS-1$
			options.setCustomOption("UserName", user.getText().trim()); //$NON-NLS-1$
			options.setCustomOption("Password", password.getText()); //$NON-NLS-1$
			server = new ServerIdentifier(UUID.randomUUID().toString(), alias, TYPES[type.getSelectionIndex()], options);
			super.okPressed();
		}
	}
}
