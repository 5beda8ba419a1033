/*
 * Adapts the data comparison save service for imported jobs. New file names pass through
 * ImportUtils with the resource type and the inherited project. Saving first gives a job without
 * an AUTO_SYNC entry a false value, then defers to the parent save. Saving children writes the
 * job's results before saving the mapping model.
 */
package com.lanronia.change.data.jobs.importer.importers;

import com.lanronia.change.common.jobs.importer.util.EMFImporterUtils;
import com.lanronia.change.common.jobs.importer.util.ImportUtils;
import com.lanronia.change.common.jobs.util.ChangeJobSaveException;
import com.lanronia.change.data.comparison.util.DataComparisonSaveService;
import com.lanronia.change.data.emf.jobs.model.comparison.DataComparisonJob;
import com.lanronia.change.data.emf.jobs.model.comparison.EnumComparisonOptions;
import com.lanronia.change.data.mapping.manager.IMappingModel;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.resource.Resource;

public class ImportableDataComparisonJobSaveService extends DataComparisonSaveService {


	public ImportableDataComparisonJobSaveService(IMappingModel mappingModel) {
		super(mappingModel);
	}

	@Override
	public String getNewFileName(String prefix) {
		// The name the parent builds from the prefix is used as the base that ImportUtils adjusts
		// for this resource type and project.
		return ImportUtils.getNewFileName(super.getNewFileName(prefix),
				getResourceType(), project);
	}

	@Override
	public void save(DataComparisonJob job, IProgressMonitor monitor,
			boolean doingSaveAsOperation, boolean saveResult)
			throws ChangeJobSaveException {
		
		// Only a missing entry is filled in, so an explicit true or false already on the job is
		// kept.
		if (job.getComparisonOptions().get(EnumComparisonOptions.AUTO_SYNC.getKey()) == null) {
			job.getComparisonOptions().put(EnumComparisonOptions.AUTO_SYNC.getKey(), false);
		}
		
		super.save(job, monitor, doingSaveAsOperation, saveResult);
	}
	
	public void saveChildren(Resource resource, DataComparisonJob job,
			IProgressMonitor monitor, boolean doingSaveAsOperation)
			throws ChangeJobSaveException {
		// Results are saved first, then the mapping model.
		EMFImporterUtils.saveResults(job, getResourceType(),
				getResultExtension());

		saveMappingModel();
	}

}
