/* Stand-in for the maker's SQL development library (com.lanronia.ui): the "new SQL file" action.
 * It creates an empty untitled SQL file (Untitled1.sql, Untitled2.sql...) in a SQL project - the
 * first open project of the workspace without a nature, as the new SQL project action makes them,
 * or else a new project "SQL Project" - and opens it in the program's SQL editor. */
package com.lanronia.ui.actions;

import java.io.ByteArrayInputStream;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.ide.IDE;

public class NewUntitledSQLAction extends Action {

	private static final Logger LOG = Logger.getLogger(NewUntitledSQLAction.class);

	/** The editor id of the program's SQL editor. */
	private static final String SQL_EDITOR_ID = "com.lanronia.talon.ui.sqleditor"; //$NON-NLS-1$

	private IWorkbenchWindow window;

	public void init(IWorkbenchWindow window) {
		this.window = window;
	}

	@Override
	public void run() {
		try {
			IProject project = getSQLProject();
			IFile file;
			int number = 1;
			do {
				file = project.getFile("Untitled" + number++ + ".sql"); //$NON-NLS-1$ //$NON-NLS-2$
			} while (file.exists());
			file.create(new ByteArrayInputStream(new byte[0]), true, null);
			IDE.openEditor(window.getActivePage(), file, SQL_EDITOR_ID);
		} catch (CoreException e) {
			LOG.error(e.getLocalizedMessage(), e);
			ErrorDialog.openError(window.getShell(), "New SQL File", e.getLocalizedMessage(), e.getStatus()); //$NON-NLS-1$
		}
	}

	private static IProject getSQLProject() throws CoreException {
		for (IProject project : ResourcesPlugin.getWorkspace().getRoot().getProjects()) {
			if (project.isOpen() && project.getDescription().getNatureIds().length == 0) {
				return project;
			}
		}
		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject("SQL Project"); //$NON-NLS-1$
		if (!project.exists()) {
			project.create(null);
		}
		project.open(null);
		return project;
	}
}
