/*
 * Adapts the shared comparison-jobs explorer model to schema comparisons: it supplies
 * SchemaComparisonJobsNode as the job node, the schema population factory, and a comparison type
 * filter. getInstance creates one instance on the first call and keeps it in a static field.
 */
package com.lanronia.change.schema.jobs.explorer.model;

import com.lanronia.change.jobs.explorer.model.AbstractComparisonJobsExplorerModel;
import com.lanronia.change.jobs.explorer.model.IChangeComparisonJobsExplorerNode;
import com.lanronia.change.jobs.explorer.model.population.IComparisonJobsNodePopulationFactory;
import com.lanronia.change.schema.jobs.explorer.model.population.SchemaComparisonJobsNodePopulationFactory;

public class SchemaComparisonJobsExplorerModel extends
		AbstractComparisonJobsExplorerModel
{
	private static SchemaComparisonJobsExplorerModel model;

	public static SchemaComparisonJobsExplorerModel getInstance()
	{
		if (model == null)
		{
			model = new SchemaComparisonJobsExplorerModel();
		}
		return model;
	}

	@Override
	protected IChangeComparisonJobsExplorerNode getComparisonJobExplorerNode()
	{
		return new SchemaComparisonJobsNode();
	}

	@Override
	protected IComparisonJobsNodePopulationFactory getPopulationFactory()
	{
		return SchemaComparisonJobsNodePopulationFactory.getInstance();
	}

	@Override
	protected boolean isCorrectComparisonType(Integer comparisonTypeId)
	{
		// Only comparison type id 3 passes; every other id is rejected.
		if (comparisonTypeId == 3)
		{
			return true;
		}
		return false;
	}

}
