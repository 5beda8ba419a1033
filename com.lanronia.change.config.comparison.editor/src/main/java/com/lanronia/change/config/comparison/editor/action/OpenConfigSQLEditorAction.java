/*
 * Opens the shared SQL editor action, taking scripts from the configuration SQL folder of the
 * given project.
 */
package com.lanronia.change.config.comparison.editor.action;

import com.lanronia.change.common.ui.actions.OpenSQLEditorAction;
import com.lanronia.change.config.project.SQLConfigResourceType;
import com.lanronia.change.projects.ProjectsManager;

public class OpenConfigSQLEditorAction extends OpenSQLEditorAction
{

	public OpenConfigSQLEditorAction(final String serverUniqueIdentifier, final String editorName, final String editorText,
			final String editorPath, final boolean stopOnError, final String project)
	{
		super(serverUniqueIdentifier, editorName, editorText, editorPath, stopOnError, project);
	}
	
	/**
	 * Builds the folder from the inherited project and editorPath fields.
	 */
	@Override
	protected String getSQLScriptFolder()
	{
		ProjectsManager manager = new ProjectsManager(project);
		manager.setCurrentProject(manager.getCurrentProject());
		// Takes the SQL configuration folder for editorPath and returns its absolute file system
		// path in the form used by the platform.
		return manager.getFolder(SQLConfigResourceType.INSTANCE, editorPath).getLocation().toOSString();
	}
}
