package com.lanronia.change.schema.comparison.editor.results;

import com.lanronia.change.common.resolution.scriptgen.AbstractDDLGenCallback;
import com.lanronia.change.common.ui.actions.OpenSQLFileAction;
import com.lanronia.change.common.ui.util.UIUtil;
import com.lanronia.change.projects.ProjectsManager;
import com.lanronia.change.schema.common.project.SQLSchemaResourceType;
import com.lanronia.change.schema.comparison.editor.action.OpenSchemaCompareSQLEditorAction;
import com.lanronia.dbconnection.ServerIdentifier;

import java.util.Iterator;

import org.eclipse.core.resources.IContainer;
import org.eclipse.jface.action.Action;

/**
 * DDL Generation UI call-back used to open the script in a SQL editor for
 * further work (such as save or executing).
 */
public class SchemaComparisonDDLGenUICallback extends AbstractDDLGenCallback {

	private static final String SQL = "sql"; //$NON-NLS-1$
	
	private String project;
	private String folderName;

	/**
	 * Creates the script generation callback.
	 *
	 * @param projectName The name of the project used for output.
	 * @param folderName The name of the folder used for output.
	 */
	public SchemaComparisonDDLGenUICallback(String projectName, String folderName) {
		this.project = projectName;
		this.folderName = folderName;
	}

	@Override
	public IContainer getOutputFolder() {
		// Runs on every call, so each generated script repeats the folder lookup.
		ProjectsManager pManager = new ProjectsManager(project);
		// The cast assumes the folder found is an IContainer.
		return pManager.getFolder(SQLSchemaResourceType.INSTANCE,folderName);
	}

	@Override
	public void notifyGenerationComplete(boolean success, String errorMessage) {
		
	}

	@Override
	public void notifyScriptGenerated(ServerIdentifier target, String fileName, String script) {
		// The base handling runs before the editor is opened.
		super.notifyScriptGenerated(target, fileName, script);
		// Example: output folder /P/F and file name X give /P/F/X.sql, written with OS separators.
		String filePath = getOutputFolder().getFullPath().append(fileName).addFileExtension(SQL).toOSString();
		Action action = new OpenSchemaCompareSQLEditorAction(target.getUniqueIdentifier(), fileName, script, folderName, false, filePath);
        // The action is scheduled through UIUtil rather than run directly here.
        UIUtil.createUIJob(action);
	}

	@Override
	public void notifyScriptGenerated(ServerIdentifier target, String objectName, String linesCounts, Iterator<String> scriptGenerator) {
		super.notifyScriptGenerated(target, objectName, linesCounts, scriptGenerator);
		String filePath = getOutputFolder().getFullPath().append(objectName).addFileExtension(SQL).toOSString();
		// This variant opens the file by path only; the script text is not passed to the editor.
		Action action = new OpenSQLFileAction(target.getUniqueIdentifier(), filePath, false);
        UIUtil.createUIJob(action);
	}

}
