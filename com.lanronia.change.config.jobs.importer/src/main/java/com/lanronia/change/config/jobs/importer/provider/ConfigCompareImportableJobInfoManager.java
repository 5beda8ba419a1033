/*
 * Offers the comparison jobs stored by the config DTO service as importable jobs and imports the
 * selected ones with ConfigComparisonJobImporter. The constructor stores the dependency map,
 * builds a single container and fills it at once. That fill runs getConfigCompareJobs, which on
 * Windows only loads comparisons of comparison type 1 through getChangeManager4Jobs. Each
 * comparison becomes a BaseImportableJobInfo tagged CM_4_0_X. importJobs imports every selected
 * info whose container type matches, then records the imported dependencies, and it refreshes no
 * projects.
 */
package com.lanronia.change.config.jobs.importer.provider;

import com.lanronia.change.common.jobs.importer.model.ApplicationVersion;
import com.lanronia.change.common.jobs.importer.model.BaseImportableJobInfo;
import com.lanronia.change.common.jobs.importer.model.BaseImportableJobInfoContainer;
import com.lanronia.change.common.jobs.importer.model.ContainerComparator;
import com.lanronia.change.common.jobs.importer.model.IImportableJobInfo;
import com.lanronia.change.common.jobs.importer.model.IImportableJobInfoContainer;
import com.lanronia.change.common.jobs.importer.model.IJobImporter;
import com.lanronia.change.common.jobs.importer.model.ImportableJobsComparator;
import com.lanronia.change.common.jobs.importer.provider.BaseImportableJobInfoManager;
import com.lanronia.change.common.jobs.model.EnumJobType;
import com.lanronia.change.common.jobs.model.EnumResourceExtension;
import com.lanronia.change.config.jobs.importer.ConfigJobsImportImageRegistry;
import com.lanronia.change.config.jobs.importer.importers.ConfigComparisonJobImporter;
import com.lanronia.change.persistence.ServiceLocator;
import com.lanronia.change.util.CommonUtils;
import com.lanronia.ems.config.intf.bean.ArchiveJob;
import com.lanronia.ems.config.intf.bean.ArchiveJobVersion;
import com.lanronia.ems.config.intf.bean.Comparison;
import com.lanronia.ems.config.intf.bean.ComparisonItem;
import com.lanronia.ems.config.intf.bean.ComparisonResult;
import com.lanronia.ems.config.intf.bean.ComparisonTargetResult;
import com.lanronia.ems.config.intf.bean.ComparisonType;
import com.lanronia.ems.config.intf.bean.Standard;

import java.io.File;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;

/**
 * The ConfigCompareImportableJobInfoManager class definition.
 * 
 */
public class ConfigCompareImportableJobInfoManager extends BaseImportableJobInfoManager {

	private static final Logger LOG = Logger.getLogger(ConfigCompareImportableJobInfoManager.class);

	/**
	 * Built once in the constructor; it is the parent of every info created in
	 * getChangeManager4Jobs and is what getContainer returns.
	 */
	private BaseImportableJobInfoContainer jobContainer;

	/**
	 * Constructor
	 * 
	 * @param dependencies Map of imported dependencies keyed by resource extension
	 */
	public ConfigCompareImportableJobInfoManager(Map<EnumResourceExtension, Map<String, String>> dependencies) {
		super();
		// The map is handed to the importer in importJobs, so it must be set before any import
		// takes place.
		this.dependencies = dependencies;
		this.jobContainer = new BaseImportableJobInfoContainer(getBaseContainerName(), getEnumJobType(), null, null,
				null);
		this.jobContainer.setImage(ConfigJobsImportImageRegistry
				.getImage(ConfigJobsImportImageRegistry.ICON_CONFIG_COMPARISON_JOBS));
		// The query therefore runs during construction, and the null workspace is never read by
		// populateContainer.
		populateContainer(jobContainer, null);
	}

	/**
	 * @return comparison jobs available for import
	 */
	private Set<IImportableJobInfo> getConfigCompareJobs() {
		Set<IImportableJobInfo> infos = new TreeSet<IImportableJobInfo>(ImportableJobsComparator.INSTANCE);
		// Outside Windows the empty sorted set is returned, so the container lists no comparisons.
		if (CommonUtils.isWindowsOS()) {
			// import old jobs for Change Manager 4.0 and prior.
			infos.addAll(getChangeManager4Jobs());
		}
		return infos;
	}

	/**
	 * @return comparison jobs of comparison type 1 stored by Change Manager 4.0
	 */
	private Set<IImportableJobInfo> getChangeManager4Jobs() {
		// A plain HashSet is enough here; getConfigCompareJobs applies the ordering.
		Set<IImportableJobInfo> infos = new HashSet<IImportableJobInfo>();		
		// Positional parameter ?0 is bound to 1, so only comparisons whose comparison type id is 1
		// are returned, with the listed associated bean classes passed along in the same call.
		Set<Comparison> jobs = ServiceLocator.getInstance().getConfigDTOService()
		.getDTOByEJBQL("select C from Comparison C where C.comparisonType.comparisonTypeId=?0", //$NON-NLS-1$ 
				new Object[] { 1 }, true, Comparison.class, new Class[] {
						ComparisonItem.class, ComparisonType.class, ArchiveJobVersion.class, ArchiveJob.class,
						Standard.class, ComparisonResult.class, ComparisonTargetResult.class});
		
		for (Comparison comparison : jobs) {
			// The escaped name is cut to at most 128 characters, for example from 150 characters
			// down to its first 128.
			String name = StringUtils.substring(CommonUtils.escapeString(comparison.getName()), 0, 128);
			BaseImportableJobInfo info = new BaseImportableJobInfo(name, ApplicationVersion.CM_4_0_X, this.jobContainer);				
			info.setJobToImport(comparison);
			infos.add(info);
		}		
		return infos;
	}

	public IImportableJobInfoContainer getContainer() {
		return this.jobContainer;
	}

	@Override
	protected String getBaseContainerName() {
		return Messages.ConfigImportableJobInfoManager_ConfigComparisonJobs;
	}

	@Override
	protected EnumJobType getEnumJobType() {
		return EnumJobType.CONFIG_COMPARE_LITERAL;
	}

	@Override
	protected void populateContainer(IImportableJobInfoContainer container, File workspace) {
		// The container is filled only while it reports that it is not yet populated, so later
		// calls do not repeat the query.
		if (!this.jobContainer.isPopulated()) {
			this.jobContainer.setChildContainers(new TreeSet<IImportableJobInfoContainer>(new ContainerComparator()));
			this.jobContainer.setImportableJobs(getConfigCompareJobs());
			// Used names are computed after the jobs are set, because they are read from the
			// container.
			this.jobContainer.setUsedJobNames(super.getUsedJobNames(this.jobContainer));
		}
	}

	@Override
	public String getJobTypeTitle() {
		return Messages.ConfigImportableJobInfoManager_ConfigJobs;
	}

	@Override
	@SuppressWarnings("rawtypes")
	public void importJobs(Set<IImportableJobInfo> selectedJobs, IProgressMonitor monitor) {
		// Import implementation for config job to be used
		IJobImporter importer = new ConfigComparisonJobImporter();
		importer.setImportedDependencies(this.dependencies);

		for (IImportableJobInfo selectedJob : selectedJobs) {
			// Cancelling ends the loop, but computeImportedDependencies still runs for the jobs
			// already imported.
			if (monitor.isCanceled()) {
				break;
			}
			// Infos from a container of another job type are ignored and do not advance the
			// monitor.
			if (selectedJob.getContainer().getJobType() == getEnumJobType()) {
				try {
					selectedJob.setImportedJob(importer.importJob(selectedJob));
				}
				catch (Exception e) {
					// A failed import is logged and the next job is tried, and the failed info
					// gets no imported job.
					LOG.error(e.getLocalizedMessage(), e);
				}
				// Progress advances once for each matching job, whether or not its import
				// succeeded.
				monitor.worked(1);
			}
		}

		// compute and load dependencies that were imported
		this.computeImportedDependencies(importer);
	}

	@Override
	public Set<IImportableJobInfo> resolveDependencies(IImportableJobInfo info, boolean isDependency) {
		// Returns null, not an empty set, so nothing is resolved through this manager.
		return null;
	}
}
