package com.lanronia.change.common.ui.actions;

import com.lanronia.change.projects.ProjectsManager;
import com.lanronia.change.util.CommonUtils;
import com.lanronia.talon.core.model.sqleditor.IMultiPageSQLEditor;

import org.apache.log4j.Logger;
import org.eclipse.core.filesystem.EFS;
import org.eclipse.core.filesystem.IFileStore;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.part.EditorPart;

/**
 * 
 * Opens a SQL Editor for edit of SQL on save the SQL file is created dynamically
 * 
 */
public abstract class OpenSQLEditorAction extends BaseOpenSQLEditorAction {
	
	protected static final Logger LOG = Logger.getLogger(OpenSQLEditorAction.class);
	
	private String editorName;
	
	private String editorText;
	
	protected String editorPath;
	
	protected String project;
	
	/**
	 * Constructor
	 * 
	 * @param serverUniqueIdentifier the unique server identifier
	 * @param editorName the editor title
	 * @param editorText the text inside the editor
	 * @param editorPath the path to store the text in a file
	 * @param stopOnError true to stop execution on error
	 * @param project the project name this file is created for
	 */
	public OpenSQLEditorAction(String serverUniqueIdentifier, String editorName, String editorText, String editorPath, boolean stopOnError, String project) {
		super(serverUniqueIdentifier, stopOnError);
		this.editorName = editorName;
		this.editorText = editorText;
		// The path kept is the one returned by CommonUtils, not the argument as passed.
		this.editorPath = CommonUtils.getValidFileNameWithUnderspace(editorPath);
		this.project = project;
	}

	@Override
	protected boolean inputValid() {
		// Both the title and the text must be non-null and non-empty. An empty text alone makes
		// the input invalid.
		if ((editorName != null) && (editorName.length() > 0) && (editorText != null) && (editorText.length() > 0)) {
			return true;
		}
		return false;
	}
	
	@Override
	protected IMultiPageSQLEditor openEditor() {
		IMultiPageSQLEditor sqlEditor = super.openEditor();
		if (sqlEditor != null) {
			((EditorPart)sqlEditor).doSave(new NullProgressMonitor());
		}
		return sqlEditor;
	}

	@Override
	protected IEditorInput createSqlEditorInput() {
		IPath path = new Path(getSQLFilePath());
		IFileStore fileStore = EFS.getLocalFileSystem().getStore(path);
		AutoStoreFileEditorInput input = new AutoStoreFileEditorInput(fileStore, editorName);
		input.setToolTipText(editorName);
		try {
			if (editorText != null) {
				// The text is stored before the project refresh, so the refresh picks up the
				// written file. DEPTH_INFINITE refreshes the whole project tree.
				input.storeString(editorText);
				ProjectsManager manager = new ProjectsManager(project);
				manager.getCurrentIProject().refreshLocal(IResource.DEPTH_INFINITE, new NullProgressMonitor());
			}
		} catch (CoreException e) {
			// A failure to store or refresh is only logged, and the input is still returned.
			LOG.error(e.getLocalizedMessage(), e);
		}
		return input;
	}
}
