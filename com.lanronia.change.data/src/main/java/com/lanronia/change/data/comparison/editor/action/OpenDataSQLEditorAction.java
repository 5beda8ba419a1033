package com.lanronia.change.data.comparison.editor.action;

import com.lanronia.change.common.ui.actions.OpenSQLEditorAction;
import com.lanronia.change.data.resolution.project.SQLDataResourceType;
import com.lanronia.change.projects.ProjectsManager;

/**
 * Action class that will show the dialog in order to open an SQL Editor
 */
public class OpenDataSQLEditorAction extends OpenSQLEditorAction {
	/**
	 * Constructor
	 * @param serverUniqueIdentifier The server identifier.
	 * @param editorName The editor name to be used
	 * @param editorText The editor text to be used
	 * @param editorPath the editor's path to be used.
	 * @param stopOnError the flag if STOP ON ERROR should be set.
	 * @param project the name of the project
	 */
	public OpenDataSQLEditorAction(final String serverUniqueIdentifier, final String editorName, final String editorText, String editorPath, 
			boolean stopOnError, String project) {
		super(serverUniqueIdentifier, editorName, editorText, editorPath, stopOnError, project);
	}

	/**
	 * Getting script folder.
	 * @return The script folder.
	 */
	protected String getSQLScriptFolder() {
		// Resolves the data SQL resource folder for editorPath inside the project and returns its
		// location as a string.
		ProjectsManager manager = new ProjectsManager(project);		
		return manager.getFolder(SQLDataResourceType.INSTANCE, this.editorPath).getLocation().toString();
	}
}
