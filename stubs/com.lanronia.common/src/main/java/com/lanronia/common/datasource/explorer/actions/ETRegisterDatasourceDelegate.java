/* Stand-in for the maker's data source library (com.lanronia.common): the explorer's "register
 * data source" action. Instead of the maker's registration wizard it opens a plain dialog asking
 * for the data source's name, server type, JDBC driver class and URL, login and server alias, and
 * registers the data source in the explorer's server manager. The server type is the platform the
 * program treats the server as; the driver and URL say which server is connected to, for every
 * type (e.g. this machine's PostgreSQL or MariaDB, whose drivers the program ships). */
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
		if (dialog.open() != Dialog.OK || dialog.server == null) {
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

		/** The JDBC drivers the program ships. */
		private static final String[] DRIVERS = { "org.postgresql.Driver", "org.mariadb.jdbc.Driver" }; //$NON-NLS-1$ //$NON-NLS-2$

		private Text name;
		private Combo type;
		private Combo driver;
		private Text url;
		private Text serverAlias;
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
			new Label(area, SWT.NONE).setText("JDBC driver class:"); //$NON-NLS-1$
			driver = new Combo(area, SWT.DROP_DOWN);
			driver.setItems(DRIVERS);
			driver.select(0);
			driver.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
			url = field(area, "URL:", SWT.BORDER); //$NON-NLS-1$
			serverAlias = field(area, "Server alias:", SWT.BORDER); //$NON-NLS-1$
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
			if (driver.getText().trim().length() == 0 || url.getText().trim().length() == 0) {
				MessageDialog.openError(getShell(), "Register Data Source", "The data source needs a JDBC driver class and URL."); //$NON-NLS-1$ //$NON-NLS-2$
				return;
			}
			// The connection settings under the names ServerIdentifier reads them by; host and port
			// are those of the URL.
			ServerOptionList options = new ServerOptionList();
			options.setCustomOption(ServerOptionList.DATASOURCE_NAME, alias);
			options.setCustomOption("JDBCDriverClass", driver.getText().trim()); //$NON-NLS-1$
			options.setCustomOption("URL", url.getText().trim()); //$NON-NLS-1$
			options.setCustomOption("ServerAlias", serverAlias.getText().trim()); //$NON-NLS-1$
			options.setCustomOption("UserName", user.getText().trim()); //$NON-NLS-1$
			options.setCustomOption("Password", password.getText()); //$NON-NLS-1$
			server = new ServerIdentifier(UUID.randomUUID().toString(), alias, TYPES[type.getSelectionIndex()], options);
			super.okPressed();
		}
	}
}
