/*
 * Sets up the base manager for importing data comparison jobs, and the versioned managers extend
 * it. The constructor builds a single job type descriptor with its title, icon, job type and
 * importer, and hands it to init. Selecting or clearing a job never pulls in other jobs.
 */
package com.lanronia.change.data.jobs.importer.provider;

import com.lanronia.change.common.jobs.importer.model.IImportableJobInfo;
import com.lanronia.change.common.jobs.importer.provider.DefaultEMFJobImporter;
import com.lanronia.change.common.jobs.importer.provider.EMFImportableJobInfoManager;
import com.lanronia.change.common.jobs.importer.provider.EMFJobTypeDescriptor;
import com.lanronia.change.common.jobs.model.EnumJobType;
import com.lanronia.change.common.jobs.util.IChangeJobSaveService;
import com.lanronia.change.data.emf.jobs.model.comparison.DataComparisonJob;
import com.lanronia.change.data.jobs.importer.DataJobsImportImageRegistry;
import com.lanronia.change.data.jobs.importer.importers.ImportableDataComparisonJobSaveService;

import java.util.HashSet;
import java.util.Set;

public class Data50ImportableJobInfoManager extends EMFImportableJobInfoManager {

	public Data50ImportableJobInfoManager() {
		Set<EMFJobTypeDescriptor> jobImporters = new HashSet<EMFJobTypeDescriptor>();
		// The save service gets a null mapping model. The DefaultEMFJobImporter built below uses
		// it to save the jobs it imports.
		IChangeJobSaveService<DataComparisonJob> dataComparisonJobSaveService = new ImportableDataComparisonJobSaveService(null);
		// The icon is read from the plug-in image registry while the manager is being built, so
		// the registry must be filled before then.
		jobImporters.add(new EMFJobTypeDescriptor(
				Messages.DataImportableJobInfoManager_DataComparisonJobs,
				DataJobsImportImageRegistry
						.getImage(DataJobsImportImageRegistry.ICON_DATA_COMPARISON_JOBS),
				EnumJobType.DATA_COMPARE_LITERAL, new DefaultEMFJobImporter(dataComparisonJobSaveService)));
		super.init(jobImporters);
	}
	
	public String getJobTypeTitle() {
		return Messages.DataImportableJobInfoManager_DataJobs; 
	}
	
	public Set<IImportableJobInfo> jobSelectionStateChanged(
			IImportableJobInfo selectedJob, boolean selected) {
		// A new empty set is returned on each call, so a selection change never adds other jobs to
		// the selection.
		return new HashSet<IImportableJobInfo>();
	}
}
