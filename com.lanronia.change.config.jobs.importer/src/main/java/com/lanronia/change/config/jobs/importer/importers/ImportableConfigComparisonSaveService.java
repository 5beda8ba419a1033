package com.lanronia.change.config.jobs.importer.importers;

import com.lanronia.change.common.jobs.importer.util.EMFImporterUtils;
import com.lanronia.change.common.jobs.importer.util.ImportUtils;
import com.lanronia.change.common.jobs.util.ChangeJobSaveException;
import com.lanronia.change.config.comparison.util.ConfigComparisonSaveService;
import com.lanronia.change.config.emf.jobs.model.comparison.ConfigComparisonJob;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * Comparison save service for imports. It writes results through EMFImporterUtils instead of the
 * base class.
 */
public class ImportableConfigComparisonSaveService	extends ConfigComparisonSaveService {

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void saveChildren(Resource jobResource, ConfigComparisonJob cco,
			IProgressMonitor monitor, boolean isSaveAs)	throws ChangeJobSaveException {
		// The job resource, monitor and isSaveAs are not used. Results are saved by resource type
		// and result extension.
		EMFImporterUtils.saveResults(cco, this.getResourceType(), this.getResultExtension());
	}
	
	/**
	 * Returns a unique name for the implemented job resource
	 * based on the received name.
	 * @return the unique name for the job.
	 */
	@Override
	public String getNewFileName(String productName) {
		// Makes the base name unique for this resource type within the inherited project.
		return ImportUtils.getNewFileName(super.getNewFileName(productName), getResourceType(), project);
	}

	
}
