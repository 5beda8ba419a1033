/*
 * Generates a synchronisation SQL script for chosen result nodes of one schema comparison result,
 * and does the work in a background job. The job derives the target SQL file from the comparison
 * target's server identifier and a project folder. It then writes a header and the script into
 * that file, refreshes the folder so the workspace sees the new file, and passes the open-file
 * action to a UI job. The project and folder names given at construction are used to find the
 * output folder each time it is needed.
 */
package com.lanronia.change.schema.comparison.editor.action;

import com.lanronia.change.common.resolution.utils.ResolutionUtil;
import com.lanronia.change.common.ui.actions.OpenSQLFileAction;
import com.lanronia.change.common.ui.util.UIUtil;
import com.lanronia.change.projects.ProjectsManager;
import com.lanronia.change.schema.common.project.SQLSchemaResourceType;
import com.lanronia.change.schema.comparison.resolution.SchemaCompareSyncUtil;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResult;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.cache.ResultNode;
import com.lanronia.dbconnection.ServerIdentifier;

import java.io.IOException;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.action.Action;

public class GenerateSyncScriptAction extends Action {

	private static final Logger LOG = Logger.getLogger(GenerateSyncScriptAction.class);

	private SchemaComparisonResult comparisonResult;
	/**
	 * Only these result nodes are scripted, not the whole comparison result.
	 */
	private List<ResultNode> nodes;
	private String sourceName;
	private String project;
	private String folder;

	public GenerateSyncScriptAction(SchemaComparisonResult comparisonResult,
			List<ResultNode> nodes, String sourceName, String project, String folder) {
		super(Messages.GenerateSyncScriptAction_GenerateScript);
		this.comparisonResult = comparisonResult;
		this.nodes = nodes;
		this.sourceName = sourceName;
		this.project = project;
		this.folder = folder;
	}

	@Override
	public void run() {
		Job generateJob = getGenerateSyncScriptJob();
		generateJob.schedule();
	}

	private Job getGenerateSyncScriptJob() {
		Job job = new Job(Messages.GenerateSyncScriptAction_GenerateScript){
			@Override
			protected IStatus run(IProgressMonitor monitor) {
				// The target must adapt to a ServerIdentifier; its unique identifier and the
				// folder path decide which SQL file is used.
				ServerIdentifier serverIdentifier = (ServerIdentifier) comparisonResult.getTarget().adapt(ServerIdentifier.class);

				OpenSQLFileAction action = new OpenSQLFileAction(serverIdentifier.getUniqueIdentifier(),getPath(),false);
				IPath path = Path.fromOSString(action.getSQLFilePath());
				// Strips the extension and its dot from the last path segment. For sync.sql the
				// extension sql is found at index 5, so substring(0, 4) gives sync, and that name
				// goes into the header.
				String filename = path.lastSegment().substring(0, path.lastSegment().lastIndexOf(path.getFileExtension()) -1);
				String header = ResolutionUtil.generateHeader(new Date(), sourceName, comparisonResult.getTarget().getName(), filename);

				SchemaCompareSyncUtil util = new SchemaCompareSyncUtil();
				try {
					util.generateSyncScript(path.toFile(), comparisonResult, nodes, header, true);
					// The folder is refreshed before the open action is queued, so that the file
					// written through java.io is already known to the workspace when the UI job
					// opens it.
					refresh();
					UIUtil.createUIJob(action);
				} catch (IOException e) {
					LOG.error(e.getLocalizedMessage(), e);
				}
				// OK is returned even when writing failed. The IOException is only logged, and in
				// that case the file is neither refreshed nor opened.
				return Status.OK_STATUS;
			}
		};
		return job;
	}

	/**
	 * A new ProjectsManager is created on every call, and both getPath and refresh find the folder
	 * this way.
	 */
	private IContainer getFolder() {
		ProjectsManager projectManager = new ProjectsManager(this.project);
		return projectManager.getFolder(SQLSchemaResourceType.INSTANCE, folder);
	}

	private String getPath() {
		return getFolder().getFullPath().toOSString();
	}

	private void refresh() {
		try {
			getFolder().refreshLocal(IResource.DEPTH_INFINITE, null);
		} catch (CoreException e) {
			LOG.error(e.getLocalizedMessage(), e);
		}
	}
}
