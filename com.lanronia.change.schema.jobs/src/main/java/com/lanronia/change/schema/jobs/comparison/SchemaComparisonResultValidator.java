/*
 * Checks a schema comparison result by passing its result object to a SchemaConsistencyUtil, which
 * is created on the first call and reused after that.
 */
package com.lanronia.change.schema.jobs.comparison;

import com.lanronia.change.common.ui.jobs.IChangeJobResult;
import com.lanronia.change.common.ui.jobs.IChangeJobResultValidator;
import com.lanronia.change.schema.emf.jobs.model.comparison.util.SchemaConsistencyUtil;

public class SchemaComparisonResultValidator
		implements
			IChangeJobResultValidator
{
	private SchemaConsistencyUtil consistencyUtil;

	@Override
	public boolean validateResult(IChangeJobResult result)
	{
		if (consistencyUtil == null)
		{
			consistencyUtil = new SchemaConsistencyUtil();
		}
		return consistencyUtil.isChangeJobResultDetailValid(result
				.getChangeJobResultObject());
	}
}
