package com.lanronia.change.schema.archive.editor.action;

import com.lanronia.change.common.ui.actions.OpenSQLEditorAction;
import com.lanronia.change.projects.ProjectsManager;
import com.lanronia.change.schema.common.project.SQLSchemaResourceType;

import org.eclipse.core.resources.IContainer;

/**
 * Action to open a SQL Editor.
 */
public class OpenSchemaArchiveSQLEditorAction extends OpenSQLEditorAction
{
	
	/** 
	 * Constructor required to accept a project 
	 * @param serverName
	 * @param name - name of the SQL Editor
	 * @param text - text displayed in the SQL Editor
	 * @param editorPath - path to the editor on disk
	 * @param stopOnError - whether to stop on error
	 * @param project - a required non-null project name
	 */
	public OpenSchemaArchiveSQLEditorAction(String serverName, String name, String text, String editorPath,
			boolean stopOnError, String project)
	{
		// project is kept by the superclass; getSQLScriptFolder later reads it through the
		// inherited field.
		super(serverName, name, text, editorPath, stopOnError, project);
	}
	
	
	
	/**
	 * Get the SQL Scripts Folder
	 */

	protected String getSQLScriptFolder()
	{
		// Scripts live in the project's SQL schema resource folder, resolved against editorPath.
		// The returned string is that folder's absolute file-system location.
		ProjectsManager projectsManager = new ProjectsManager(project);
		IContainer sqlFolder = projectsManager.getFolder(SQLSchemaResourceType.INSTANCE, editorPath);
		return sqlFolder.getLocation().toString();
	}
		
   
}
