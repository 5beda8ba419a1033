/*
 * Wraps Lucene documents as DefaultChangeJob entries for data set jobs, tags them with the
 * MASKER_EXTRACT_LITERAL job type, and takes their model and type labels from the localized
 * Messages.
 */
package com.lanronia.change.masker.jobs;

import com.lanronia.change.common.jobs.model.EnumJobType;
import com.lanronia.change.common.ui.jobs.AbstractChangeJobPopulator;
import com.lanronia.change.common.ui.jobs.DefaultChangeJob;
import com.lanronia.change.masker.emf.job.model.dataset.DataSetJob;

import org.apache.lucene.document.Document;

public class DataSetJobPopulator extends
		AbstractChangeJobPopulator<DataSetJob> {

	@Override
	protected DefaultChangeJob<DataSetJob> createChangeJob(Document doc) {
		// Each index document becomes one job wrapper.
		return new DefaultChangeJob<DataSetJob>(doc);
	}

	@Override
	protected EnumJobType getEnumJobType() {
		return EnumJobType.MASKER_EXTRACT_LITERAL;
	}

	@Override
	public String getJobModel() {
		return Messages.MaskerJobPopulator_MaskerJobLabel; 
	}

	@Override
	public String getJobType() {
		return Messages.MaskerJobPopulator_MaskerJobTypeLabel;
	}

	@Override
	public int getMaxTargets() {
		// A data set job takes at most one target.
		return 1;
	}

}
