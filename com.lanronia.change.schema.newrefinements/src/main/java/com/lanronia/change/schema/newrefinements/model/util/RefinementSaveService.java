/*
 * Writes a job's refinement model to its own EMF resource while the job is saved. Subclasses
 * supply the project, the file extension and the model for a job. saveChildren reuses or creates
 * the model's resource. When a manager is set, it lets the manager record its state into that
 * resource, then saves the resource. Save failures are logged and rethrown as
 * ChangeJobSaveException.
 */
package com.lanronia.change.schema.newrefinements.model.util;

import com.lanronia.change.common.jobs.model.ChangeDatasourceJob;
import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.common.jobs.util.ChangeJobSaveException;
import com.lanronia.change.common.jobs.util.ChangeJobSaveService;
import com.lanronia.change.projects.IResourceType;
import com.lanronia.change.projects.ProjectsManager;
import com.lanronia.change.schema.common.project.SchemaResourceType;
import com.lanronia.change.schema.emf.jobs.model.newrefinements.RefinementModel;
import com.lanronia.change.schema.newrefinements.model.IRefinementManager;
import com.lanronia.change.util.CommonUtils;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.Collections;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IContainer;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.ecore.resource.Resource;

@SuppressWarnings("restriction")
public abstract class RefinementSaveService<T extends ChangeDatasourceJob> extends ChangeJobSaveService<T> {
	private static final Logger LOG = Logger.getLogger(RefinementSaveService.class);
	/**
	 * Path relative to the schema folder: {0} is the sanitized result path and {1} is the
	 * subclass's extension.
	 */
	private static final String SAVING_PATTERN = ".refinements/{0}.{1}"; //$NON-NLS-1$

	/**
	 * May be null, in which case saveChildren skips the manager step and saves the resource as it
	 * stands.
	 */
	protected IRefinementManager manager;

	public RefinementSaveService(IRefinementManager manager) {
		super();
		this.manager = manager;
	}

	@Override
	public void saveChildren(Resource resource, T job, IProgressMonitor progressMonitor,
			boolean isDoingSaveAsOperation) throws ChangeJobSaveException {
		// The resource is resolved before the manager step so that the manager writes into the
		// same resource that is saved below.
		Resource unsavedResource = getRefinementResource(job);
		if (manager != null) {
			manager.save(unsavedResource);
		}

		try {
			unsavedResource.save(Collections.EMPTY_MAP);
		} catch (IOException e) {
			LOG.error(e);
			throw new ChangeJobSaveException(e);
		}
	}

	public IResourceType getResourceType() {
		return SchemaResourceType.INSTANCE;
	}

	protected abstract String getFileExtension();

	protected abstract String getProject(T job);

	protected abstract RefinementModel getRefinementModel(T job);

	/**
	 * Returns the model's existing resource so that repeated saves reuse one file; otherwise it
	 * creates a file resource. Example: result path "Nightly" with extension "rfn" gives
	 * ".refinements/Nightly.rfn", provided getValidFileName leaves the name unchanged.
	 */
	private Resource getRefinementResource(T job) throws ChangeJobSaveException {
		ProjectsManager projectsManager = new ProjectsManager(getProject(job));
		IContainer folder = projectsManager.getFolder(getResourceType());

		RefinementModel model = getRefinementModel(job);

		if (model.eResource() == null) {
			String validJobName = CommonUtils.getValidFileName(getResultPath(job));
			String fileName = MessageFormat.format(SAVING_PATTERN, validJobName, getFileExtension());
			return ChangeEMFUtil.populateResource(model, folder.getFile(Path.fromOSString(fileName)));
		} else {
			return model.eResource();
		}
	}

}
