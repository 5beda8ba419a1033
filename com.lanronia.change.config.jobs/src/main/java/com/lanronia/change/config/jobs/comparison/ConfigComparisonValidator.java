package com.lanronia.change.config.jobs.comparison;

import com.lanronia.change.common.ui.jobs.IChangeJobResult;
import com.lanronia.change.common.ui.jobs.IChangeJobResultValidator;
import com.lanronia.change.config.emf.jobs.model.comparison.util.ConfigConsistencyUtil;

/**
 * Config implementation of the IChangeJobResultValidator
 *
 */
public class ConfigComparisonValidator implements IChangeJobResultValidator {

	private ConfigConsistencyUtil consistencyUtil;
	
	/**
	 * Method returns true if a valid job, false if invalid.
	 */
	@Override
	public boolean validateResult(IChangeJobResult result) {
		
		// if this isn't set yet, instantiate.
		if (consistencyUtil == null) {
			// Created on the first call and reused for every later validation.
			consistencyUtil = new ConfigConsistencyUtil();
		}
		
		// result must not be null; only the object it carries goes to the consistency check.
		return consistencyUtil.isChangeJobResultDetailValid(result.getChangeJobResultObject());
	}

}
