/*
 * Checks a job result by asking a SchemaConsistencyUtil whether the result object is a valid
 * schema archive version. The util is created on the first call and reused afterwards, and its
 * answer is returned as is.
 */
package com.lanronia.change.schema.jobs.archive;

import com.lanronia.change.common.ui.jobs.IChangeJobResult;
import com.lanronia.change.common.ui.jobs.IChangeJobResultValidator;
import com.lanronia.change.schema.emf.jobs.model.comparison.util.SchemaConsistencyUtil;

/**
 * Provides a validation service for a {@link IChangeJobResult}.
 */
public class SchemaArchiveValidator implements IChangeJobResultValidator {
    
	private SchemaConsistencyUtil consistencyUtil;
    
    /**
     * {@inheritDoc}
     */
    public boolean validateResult(IChangeJobResult result)
    {
    	if( consistencyUtil == null )
    	{
    		consistencyUtil = new SchemaConsistencyUtil();
    	}
    	return consistencyUtil.isSchemaArchiveVersionValid(result.getChangeJobResultObject());
    }
}
