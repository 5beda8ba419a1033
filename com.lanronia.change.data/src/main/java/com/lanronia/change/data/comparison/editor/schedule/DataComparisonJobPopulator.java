package com.lanronia.change.data.comparison.editor.schedule;

import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.EnumJobType;
import com.lanronia.change.common.ui.jobs.AbstractChangeJobPopulator;
import com.lanronia.change.common.ui.jobs.DefaultChangeJob;

import org.apache.lucene.document.Document;

/**
 * The Class DataComparisonJobPopulator is used to populate jobs in the jobs
 * views. It is aware of the data comparison job type.
 */
public class DataComparisonJobPopulator extends
		AbstractChangeJobPopulator<ChangeJob> {
	
	@Override
	protected DefaultChangeJob<?> createChangeJob(Document job)
	{
		return new DefaultChangeJob<ChangeJob>(job);
	}
	
	@Override
	protected EnumJobType getEnumJobType()
	{
		// This populator only handles jobs of the data compare type.
		return EnumJobType.DATA_COMPARE_LITERAL;
	}	
	
	@Override
	public String getJobModel() {
		return Messages.DataComparisonJobPopulator_DataJobs;
	}

	@Override
	public String getJobType() {
		return Messages.DataComparisonJobPopulator_ComparisonJobs;
	}

	/**
	 * A data comparison job allows at most one target item.
	 */
	public int getMaxTargets() {
		return 1;
	}
}
