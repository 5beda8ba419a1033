package com.lanronia.change.config.jobs.archive;

import com.lanronia.change.common.jobs.model.ChangeJobResult;
import com.lanronia.change.common.jobs.model.EnumJobType;
import com.lanronia.change.common.jobs.util.ConfigLicenseManager;
import com.lanronia.change.common.licensing.edition.EFeature;
import com.lanronia.change.common.ui.jobs.AbstractChangeJobPopulator;
import com.lanronia.change.common.ui.jobs.DefaultChangeJob;
import com.lanronia.change.common.ui.jobs.IChangeJob;
import com.lanronia.change.common.ui.jobs.IChangeJobResult;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJob;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJobVersion;

import java.util.LinkedList;
import java.util.List;

import org.apache.lucene.document.Document;

/**
 * This class is used to parse the model that represents the archive jobs 
 * and their results.
 * 
 */
public class ArchiveJobPopulator extends AbstractChangeJobPopulator<ConfigurationArchiveJob> {

	@Override
	protected DefaultChangeJob<?> createChangeJob(Document doc) {
		// The job is built directly from the indexed document it was found in.
		return new DefaultChangeJob<ConfigurationArchiveJob>(doc);
	}
	
	/**
	 * This method gets the pretty name of the change model category of job
	 * model that this populator works with. 
	 */
	@Override
	public String getJobModel() {
		return Messages.ArchiveJobPopulator_ConfigurationJobs;
	}

	/**
	 * This method is responsible for returning all of the results of the
	 * change job. If no change job is given it returns null.
	 */
	public List<IChangeJobResult> getChangeJobResults(IChangeJob changeJob) {
		List<IChangeJobResult> ret = new LinkedList<IChangeJobResult>(); // Create return object
		// A null job gives null rather than an empty list, so callers must handle both.
		if (changeJob == null) {
			return null;
		}
		// Results are copied into a new list in iteration order, so changes to the returned list
		// do not touch the job's own collection.
		for (@SuppressWarnings("rawtypes") IChangeJobResult currentResult : changeJob.getChangeJobResults()) {
			ret.add(currentResult);
		}
		return ret;
	}
	
	/**
	 * The operation gets the object that defines the name of the 
	 * change job type that this class works with.
	 */
	public String getJobType() {
		return Messages.ArchiveJobPopulator_ArchiveJobs;
	}

	/**
	 * This operation is reponsible is responsible for creating the job type
	 * literal for the job that this populator works with.
	 */
	@Override
	protected EnumJobType getEnumJobType() {
		return EnumJobType.CONFIG_ARCHIVE_LITERAL;
	}

	/**
	 * This operation gets the filter for this populator. The filter keeps
	 * only archive versions whose version number is greater than 0.
	 */
	@Override
	protected ChangeJobResultFilter getChangeJobResultFilter() {
		// A new filter instance is returned on every call; it keeps no state.
		return new ChangeJobResultFilter() {
			
			public List<ChangeJobResult<?>> filter(List<ChangeJobResult<?>> results) {
				List<ChangeJobResult<?>> ret = new LinkedList<ChangeJobResult<?>>();

				for (ChangeJobResult<?> currentResult : results) {
					// Drops anything that is not an archive version, and versions numbered 0 or
					// below. E.g. versions 0, 1, 2 leave 1 and 2.
					if (currentResult instanceof ConfigurationArchiveJobVersion && ((ConfigurationArchiveJobVersion) currentResult).getVersionNumber().intValue() > 0) {
						ret.add(currentResult);
					}
				}
				return ret;
			}
		};
	}

	/**
	 * This method is reponsible for getting the max number of targets that
	 * this job will run on. This method will always return 0 so that the
	 * population does not filter any out based on this basis.
	 */
	public int getMaxTargets() {
		return 0;
	}

	/**
	 * Archive jobs are only licensed with the archive configuration feature.
	 * @return true if the feature is licensed, otherwise false
	 */
	public boolean isJobLicensed() {
		return ConfigLicenseManager.isJobLicensed(EFeature.ARCHIVE_CONFIGURATION);
	}

}
