package com.lanronia.change.schema.jobs.importer.manager;

import com.lanronia.change.common.jobs.importer.model.AbstractJobImporter;
import com.lanronia.change.common.jobs.importer.model.IImportableJobInfo;
import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.projects.ProjectsManager;
import com.lanronia.change.schema.emf.jobs.model.newrefinements.RefinementModel;

import java.io.File;
import java.io.IOException;
import java.util.Collections;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;

/**
 * Extends the base job importer and provide support for refinements.
 * 
 */
public abstract class SchemaFileJobImporter<T extends ChangeJob> extends
		AbstractJobImporter<T> {

	protected static final String REFINEMENTS_FOLDER = "/.refinements/"; //$NON-NLS-1$

	private static final Logger LOG = Logger
			.getLogger(SchemaFileJobImporter.class);

	/**
	 * This method also updates the local information in the workspace so the
	 * job is immediately visible in Eclipse
	 */
	@Override
	public Object importJob(IImportableJobInfo job) {
		ChangeJob importedJob = (ChangeJob) super.importJob(job);
		// Refresh so that imported job is immediately visible
		try {
			IWorkspaceRoot workRoot = ResourcesPlugin.getWorkspace().getRoot();
			// The whole workspace tree is refreshed. A failed refresh is only logged, and the
			// imported job is still returned.
			workRoot.refreshLocal(IResource.DEPTH_INFINITE, new NullProgressMonitor());
		} catch (Exception ex) {
			LOG.error(ex.getMessage(), ex);
		}
		return importedJob;
	}

	protected void showCannotImportMessage(final String jobName,
			final String title, final String message) {
		// syncExec runs the dialog on the UI thread, so this can be called from a background
		// thread, which then blocks until the dialog is closed.
		Display.getDefault().syncExec(new Runnable() {
			@Override
			public void run() {
				MessageDialog.openInformation(Display.getDefault()
						.getActiveShell(), title, Messages.bind(message,
						jobName));
			}

		});
	}

	/**
	 * This method will try to retrieve the refinements information.
	 * 
	 * @param file
	 * @return A container with SchemaRefinement objects or null if it cannot be
	 *         retrieved.
	 */
	protected RefinementModel getRefinements(File file) {
		try {
			Resource resource = ChangeEMFUtil.getResource(file, true, false);
			if (resource == null)
				return null;
			// An empty resource makes get(0) throw; the catch below logs it and null is returned.
			Object object = resource.getContents().get(0);
			// Any other root object type yields null rather than an exception.
			if (!(object instanceof RefinementModel))
				return null;
			return (RefinementModel) object;
		} catch (Exception exception) {
			LOG.error(exception.getLocalizedMessage(), exception);
		}
		return null;
	}

	/**
	 * Saves the resource
	 * 
	 * @param resource
	 */
	protected void saveJob(Resource resource) {
		if (resource == null)
			return;
		try {
			// Saves with no options. An IOException is logged but not rethrown, so the caller
			// cannot tell that the save failed.
			resource.save(Collections.EMPTY_MAP);
		} catch (IOException exception) {
			LOG.error(exception.getLocalizedMessage(), exception);
		}
	}

	protected IContainer getJobFolder(String project, String extension) {
		// A new ProjectsManager is built on every call, so nothing is cached between lookups.
		ProjectsManager manager = new ProjectsManager(project);
		return manager.getFolder(extension);
	}
}
