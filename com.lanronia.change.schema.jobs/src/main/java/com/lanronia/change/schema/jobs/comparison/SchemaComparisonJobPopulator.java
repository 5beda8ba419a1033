/*
 * Describes schema comparison jobs to the shared job populator. Each index Document becomes a
 * DefaultChangeJob typed for SchemaComparisonJob, and the job type is the schema-compare literal.
 * The model and type labels come from this package's Messages bundle.
 */
package com.lanronia.change.schema.jobs.comparison;

import com.lanronia.change.common.jobs.model.EnumJobType;
import com.lanronia.change.common.ui.jobs.AbstractChangeJobPopulator;
import com.lanronia.change.common.ui.jobs.DefaultChangeJob;
import com.lanronia.change.schema.emf.jobs.model.comparison.SchemaComparisonJob;

import org.apache.lucene.document.Document;

/**
 * Populates jobs with data.
 */
public class SchemaComparisonJobPopulator extends
		AbstractChangeJobPopulator<SchemaComparisonJob>
{
	@Override
	protected DefaultChangeJob<?> createChangeJob(Document doc)
	{
		return new DefaultChangeJob<SchemaComparisonJob>(doc);
	}

	@Override
	protected EnumJobType getEnumJobType()
	{
		return EnumJobType.SCHEMA_COMPARE_LITERAL;
	}

	@Override
	public String getJobModel()
	{
		return Messages.SchemaComparisonJobPopulator_SchemaJobsLabel;
	}

	@Override
	public String getJobType()
	{
		return Messages.SchemaComparisonJobPopulator_ComparisonJobsLabel;
	}

	/**
	 * Returns -1 instead of a count.
	 */
	public int getMaxTargets()
	{
		return -1;
	}
}
