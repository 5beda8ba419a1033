/* Stand-in for the maker's framework library (com.lanronia.talon): the SQL editor, here a plain
 * script editor that loads and saves the script of its input. Its Execute action runs the script's
 * statements (separated by ';' or a line holding only GO or /) on the data source the script is
 * for, over a JDBC connection of its own, as the execution settings of ETConfigurationManager say:
 * the session's auto-commit for the server type, and the number of errors after which the run stops
 * (MAX_ERRORS_BEFORE_ABORT, 0 for none). Without auto-commit the run is one transaction, committed
 * when no statement failed and rolled back otherwise. Comments are not sent. On MariaDB registered
 * under a platform type the session reads double-quoted identifiers as the platform does
 * (ANSI_QUOTES). Failing statements are listed in the SQL errors view. */
package com.lanronia.talon.ui.support;

import com.lanronia.common.datasource.core.ETDatasourceManager;
import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbconnection.utils.ETRuntimeException;
import com.lanronia.talon.core.commands.IConnectCallback;
import com.lanronia.talon.core.model.sqleditor.IMultiPageSQLEditor;
import com.lanronia.talon.core.support.ETConfigurationManager;
import com.lanronia.ui.internal.sqlerrorsview.SQLErrorView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.filesystem.EFS;
import org.eclipse.core.filesystem.IFileStore;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Preferences;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IURIEditorInput;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.part.EditorPart;

public class SQLEditor extends EditorPart implements IMultiPageSQLEditor {

	public static final String ID = "com.lanronia.talon.ui.sqleditor"; //$NON-NLS-1$

	private Text text;

	private String content = ""; //$NON-NLS-1$

	private boolean dirty;

	private String serverUniqueIdentifier;

	@Override
	public void init(IEditorSite site, IEditorInput input) throws PartInitException {
		setSite(site);
		setInput(input);
		setPartName(input.getName());
		try {
			IFileStore store = getStore();
			if (store != null && store.fetchInfo().exists()) {
				try (InputStream in = store.openInputStream(EFS.NONE, new NullProgressMonitor())) {
					ByteArrayOutputStream bytes = new ByteArrayOutputStream();
					in.transferTo(bytes);
					content = bytes.toString(StandardCharsets.UTF_8);
				}
			}
		} catch (CoreException | IOException e) {
			throw new PartInitException(e.getLocalizedMessage(), e);
		}
	}

	private IFileStore getStore() throws CoreException {
		IEditorInput input = getEditorInput();
		return input instanceof IURIEditorInput ? EFS.getStore(((IURIEditorInput) input).getURI()) : null;
	}

	@Override
	public void createPartControl(Composite parent) {
		parent.setLayout(new GridLayout(1, false));
		ToolBar toolBar = new ToolBar(parent, SWT.FLAT);
		ToolItem execute = new ToolItem(toolBar, SWT.PUSH);
		execute.setText("Execute"); //$NON-NLS-1$
		execute.addListener(SWT.Selection, e -> BusyIndicator.showWhile(e.display, this::execute));
		text = new Text(parent, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL);
		text.setLayoutData(new GridData(GridData.FILL_BOTH));
		text.setText(content);
		text.addModifyListener(e -> {
			content = text.getText();
			dirty = true;
			firePropertyChange(PROP_DIRTY);
		});
	}

	@Override
	public void doSave(IProgressMonitor monitor) {
		try {
			IFileStore store = getStore();
			if (store != null) {
				try (OutputStream out = store.openOutputStream(EFS.NONE, monitor)) {
					out.write(content.getBytes(StandardCharsets.UTF_8));
				}
				dirty = false;
				firePropertyChange(PROP_DIRTY);
			}
		} catch (CoreException | IOException e) {
			monitor.setCanceled(true);
		}
	}

	@Override
	public void doSaveAs() {
	}

	@Override
	public boolean isDirty() {
		return dirty;
	}

	@Override
	public boolean isSaveAsAllowed() {
		return false;
	}

	@Override
	public void setFocus() {
		if (text != null) {
			text.setFocus();
		}
	}

	/**
	 * Runs the script's statements on its data source and reports the outcome in the status line
	 * and the failed statements in the SQL errors view.
	 */
	public void execute() {
		ServerIdentifier server = ETDatasourceManager.getInstance().getServerIdentifier(serverUniqueIdentifier);
		if (server == null) {
			report("The script is for no registered data source; nothing was run.", null); //$NON-NLS-1$
			return;
		}
		List<String[]> errors = new ArrayList<String[]>();
		report(run(server, content, errors), errors);
	}

	/**
	 * Runs the script's statements on the data source as Execute does.
	 * 
	 * @param errors gets each failing statement: its line, the error and its text
	 * @return how many statements were run and failed, and how the run ended
	 */
	public static String run(ServerIdentifier server, String script, List<String[]> errors) {
		@SuppressWarnings("deprecation")
		Preferences settings = ETConfigurationManager.getPreferences();
		boolean autoCommit = settings.getBoolean("SESSION_AUTO_COMMIT_" + sessionPlatform(server.getServerType())); //$NON-NLS-1$
		int maxErrors = settings.getInt("MAX_ERRORS_BEFORE_ABORT"); //$NON-NLS-1$
		List<String[]> statements = split(script);
		int run = 0;
		String outcome;
		// a connection of its own: the data source's shared one keeps its session settings
		try (Connection connection = new ServerIdentifier(server).getConnection()) {
			connection.setAutoCommit(autoCommit);
			if (server.getServerType() != EnumServerType.JDBC
					&& String.valueOf(server.getJdbcDriverName()).startsWith("org.mariadb.")) { //$NON-NLS-1$
				// MariaDB stands in for the platform of the server type: it reads names in double quotes
				try (Statement session = connection.createStatement()) {
					session.execute("SET SESSION sql_mode = CONCAT(@@SESSION.sql_mode, ',ANSI_QUOTES')"); //$NON-NLS-1$
				}
			}
			for (String[] statement : statements) {
				if (maxErrors > 0 && errors.size() >= maxErrors) {
					break;
				}
				run++;
				try (Statement jdbc = connection.createStatement()) {
					jdbc.execute(statement[1]);
				} catch (SQLException e) {
					errors.add(new String[] { statement[0], e.getLocalizedMessage(), statement[1] });
				}
			}
			if (autoCommit) {
				outcome = "auto-committed"; //$NON-NLS-1$
			} else if (errors.isEmpty()) {
				connection.commit();
				outcome = "committed"; //$NON-NLS-1$
			} else {
				connection.rollback();
				outcome = "rolled back"; //$NON-NLS-1$
			}
		} catch (SQLException | ETRuntimeException e) {
			errors.add(new String[] { "", e.getLocalizedMessage(), "" }); //$NON-NLS-1$ //$NON-NLS-2$
			outcome = "not run"; //$NON-NLS-1$
		}
		return run + " of " + statements.size() + " statements run on " + server.getAlias() + ", " //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				+ errors.size() + " failed, " + outcome; //$NON-NLS-1$
	}

	/** @return the name of the server type in the session settings' names (SESSION_AUTO_COMMIT_...) */
	private static String sessionPlatform(EnumServerType type) {
		if (type == EnumServerType.SQLSERVER) {
			return "SQL_SERVER"; //$NON-NLS-1$
		}
		return type == EnumServerType.SYBASE || type == EnumServerType.ORACLE || type == EnumServerType.DB2
				|| type == EnumServerType.OS390 ? type.name() : "JDBC"; //$NON-NLS-1$
	}

	private void report(String message, List<String[]> errors) {
		getEditorSite().getActionBars().getStatusLineManager().setMessage(message);
		if (errors == null) {
			return;
		}
		try {
			SQLErrorView view = (SQLErrorView) getSite().getPage().showView(
					"com.lanronia.talon.ui.views.sqlerror.SQLErrorView", null, IWorkbenchPage.VIEW_VISIBLE); //$NON-NLS-1$
			view.setErrors(getPartName() + " - " + message, errors); //$NON-NLS-1$
		} catch (PartInitException e) {
			getEditorSite().getActionBars().getStatusLineManager().setErrorMessage(e.getLocalizedMessage());
		}
	}

	/**
	 * @return the statements of the script, each as its first line (from 1) and its text without
	 *         comments: split at ';' and at lines holding only GO or / (outside quotes, comments and
	 *         $$ bodies); statements holding only comments are left out
	 */
	static List<String[]> split(String script) {
		List<String[]> statements = new ArrayList<String[]>();
		StringBuilder statement = new StringBuilder();
		int line = 1;
		int start = 0;
		// what closes the quote or comment the text is in: ', ", a new line, */ or $$; null outside
		String close = null;
		for (int i = 0; i < script.length(); i++) {
			if (close == null && (i == 0 || script.charAt(i - 1) == '\n')) {
				int end = script.indexOf('\n', i) < 0 ? script.length() : script.indexOf('\n', i);
				String whole = script.substring(i, end).trim();
				if (whole.equalsIgnoreCase("GO") || whole.equals("/")) { //$NON-NLS-1$ //$NON-NLS-2$
					start = add(statements, statement, start);
					i = end;
					line++;
					continue;
				}
			}
			char c = script.charAt(i);
			// comments are not sent: a line comment leaves the end of its line, a block comment a space
			boolean comment = "\n".equals(close) || "*/".equals(close); //$NON-NLS-1$ //$NON-NLS-2$
			if (!comment) {
				statement.append(c);
			}
			if (close != null) {
				if (script.startsWith(close, i)) {
					statement.append(!comment ? close.substring(1) : c == '\n' ? "\n" : " "); //$NON-NLS-1$ //$NON-NLS-2$
					i += close.length() - 1;
					close = null;
				}
			} else if (c == ';') {
				statement.setLength(statement.length() - 1);
				start = add(statements, statement, start);
			} else {
				String opened = script.startsWith("--", i) ? "--" : script.startsWith("/*", i) ? "/*" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
						: script.startsWith("$$", i) ? "$$" : c == '\'' || c == '"' ? String.valueOf(c) : null; //$NON-NLS-1$ //$NON-NLS-2$
				if (start == 0 && !Character.isWhitespace(c) && !"--".equals(opened) && !"/*".equals(opened)) { //$NON-NLS-1$ //$NON-NLS-2$
					start = line;
				}
				if (opened != null) {
					close = opened.equals("--") ? "\n" : opened.equals("/*") ? "*/" : opened; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
					statement.append(opened.substring(1));
					if (!close.equals(opened)) {
						statement.setLength(statement.length() - opened.length());
					}
					i += opened.length() - 1;
				}
			}
			if (c == '\n') {
				line++;
			}
		}
		add(statements, statement, start);
		return statements;
	}

	/** Adds the statement when it holds code; empties it. @return 0, the start of the next one */
	private static int add(List<String[]> statements, StringBuilder statement, int start) {
		if (start > 0) {
			statements.add(new String[] { String.valueOf(start), statement.toString().trim() });
		}
		statement.setLength(0);
		return 0;
	}

	void setServerUniqueIdentifier(String serverUniqueIdentifier) {
		this.serverUniqueIdentifier = serverUniqueIdentifier;
	}

	/**
	 * Scripts are not run here, so there is no connection to open: the callback is told at once.
	 */
	@Override
	public void connectToProvider(boolean showProgress, boolean forceReconnect, IConnectCallback callback) {
		if (serverUniqueIdentifier != null && callback != null) {
			callback.onConnect();
		}
	}
}
