/*
 * Lists and imports data comparison jobs through the shared comparison manager. It supplies data
 * comparison type id 2, the query that selects comparisons of a given type, the container name and
 * the container icon. Import runs the chosen jobs one at a time through a single
 * DataComparisonJobImporter, and no job depends on another.
 */
package com.lanronia.change.data.jobs.importer.provider;

import com.lanronia.change.common.jobs.importer.model.IImportableJobInfo;
import com.lanronia.change.common.jobs.importer.model.IImportableJobInfoContainer;
import com.lanronia.change.common.jobs.importer.model.ImportableJobsComparator;
import com.lanronia.change.common.jobs.importer.provider.ComparisonImportableJobInfoManager;
import com.lanronia.change.common.jobs.model.EnumJobType;
import com.lanronia.change.data.jobs.importer.DataJobsImportImageRegistry;

import java.io.File;
import java.util.Set;
import java.util.TreeSet;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;

/**
 * <p>
 * Takes care of identifying the handled job type, populating the containers as
 * well as importing the jobs.
 * </p>
 * 
 */

public class DataImportableJobInfoManager extends ComparisonImportableJobInfoManager {

	private static final Logger LOG = Logger
			.getLogger(DataImportableJobInfoManager.class);

	protected int getComparisonTypeId(IImportableJobInfoContainer container) {
		// comparison type id of data comparisons
		return 2;
	}

	protected String getHSQLQuery(IImportableJobInfoContainer container) {

		// The comparison type is filtered through the positional parameter ?0 rather than a
		// literal.
		return "select C from Comparison C where C.comparisonType.comparisonTypeId=?0"; //$NON-NLS-1$
	}

	protected void populateContainer(IImportableJobInfoContainer container,
			File workspace) {
		
		// Only the container goes to the parent; the workspace argument is not used here.
		super.populateContainer(container);
		
		container
				.setImage(DataJobsImportImageRegistry
						.getImage(DataJobsImportImageRegistry.ICON_DATA_COMPARISON_JOBS));

	}

	protected String getBaseContainerName() {
		return Messages.DataImportableJobInfoManager_DataComparisonJobs;
	}

	/**
	 * Cancellation is checked before each job. A failed import is logged, leaves that job's
	 * imported job unset and does not stop the loop. The monitor gets one unit per job attempted,
	 * whether it succeeded or failed.
	 */
	public void importJobs(Set<IImportableJobInfo> jobs,
			IProgressMonitor progressMonitor) {

		DataComparisonJobImporter importer = new DataComparisonJobImporter();

		for (IImportableJobInfo job : jobs) {
			if (progressMonitor.isCanceled()) {
				break;
			}

			try {
				job.setImportedJob(importer.importJob(job));

			} catch (Exception e) {
				LOG.error(e.getLocalizedMessage(), e);
			}
			
			progressMonitor.worked(1);
		}
	}

	protected EnumJobType getEnumJobType() {
		return EnumJobType.DATA_COMPARE_LITERAL;

	}

	public Set<IImportableJobInfo> resolveDependencies(
			IImportableJobInfo selectedJob, boolean selected) {
		
		// An empty set ordered by the shared comparator, since data comparison jobs pull in no
		// other jobs.
		return new TreeSet<IImportableJobInfo>(
				ImportableJobsComparator.INSTANCE);
	}
	
	public String getJobTypeTitle() {
		return Messages.DataImportableJobInfoManager_DataJobs; 
	}

}
