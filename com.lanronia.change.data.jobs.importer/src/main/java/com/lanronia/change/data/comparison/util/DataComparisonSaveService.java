package com.lanronia.change.data.comparison.util;

import com.lanronia.change.common.jobs.model.EnumResourceExtension;
import com.lanronia.change.common.jobs.util.ChangeJobSaveException;
import com.lanronia.change.common.jobs.util.ChangeJobSaveService;
import com.lanronia.change.data.emf.jobs.model.comparison.DataComparisonJob;
import com.lanronia.change.data.jobs.project.DataComparisonResorceType;
import com.lanronia.change.data.mapping.controller.MappingLoadOrUpdateException;
import com.lanronia.change.data.mapping.manager.IMappingModel;
import com.lanronia.change.projects.IResourceType;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * Saves data comparison jobs (name.dcj in the project's Data folder) with their new result and
 * their mapping: the mapping goes into the job as its database mappings, and the schemas read of
 * the data sources into the job's mapping cache.
 */
public class DataComparisonSaveService extends ChangeJobSaveService<DataComparisonJob> {

	/** The extension of the result files of data comparison jobs. */
	private static final String RESULT_EXTENSION = "dcr"; //$NON-NLS-1$

	private final IMappingModel mappingModel;

	/**
	 * @param mappingModel the mapping of the job; null when the job is saved as it is
	 */
	public DataComparisonSaveService(IMappingModel mappingModel) {
		this.mappingModel = mappingModel;
	}

	public IResourceType getResourceType() {
		return DataComparisonResorceType.INSTANCE;
	}

	/**
	 * The name is trimmed and the job extension appended: " Orders " gives "Orders.dcj".
	 */
	public String getNewFileName(String prefix) {
		return prefix.trim() + "." + EnumResourceExtension.DCJ.getExtension(); //$NON-NLS-1$
	}

	@Override
	protected String getResultExtension() {
		return RESULT_EXTENSION;
	}

	/**
	 * Saves the new result, then the mapping.
	 */
	@Override
	public void saveChildren(Resource resource, DataComparisonJob job, IProgressMonitor monitor, boolean doingSaveAsOperation)
			throws ChangeJobSaveException {
		super.saveChildren(resource, job, monitor, doingSaveAsOperation);
		saveMappingModel();
	}

	/**
	 * Keeps the mapping in the job and writes the schemas read into the job's mapping cache; does
	 * nothing without a mapping model.
	 */
	protected void saveMappingModel() throws ChangeJobSaveException {
		if (mappingModel == null) {
			return;
		}
		try {
			mappingModel.saveMapping(null);
		} catch (MappingLoadOrUpdateException e) {
			throw new ChangeJobSaveException(e);
		}
	}
}
