package com.lanronia.change.config.jobs.archive;

import com.lanronia.change.common.ui.jobs.IChangeJobResult;
import com.lanronia.change.common.ui.jobs.IChangeJobResultValidator;
import com.lanronia.change.config.emf.jobs.model.comparison.util.ConfigConsistencyUtil;

/**
 * This class acts as a mechanism to see if the result
 * of a change job is valid or not.
 * 
 */
public class ConfigArchiveValidator implements
		IChangeJobResultValidator {

	private ConfigConsistencyUtil consistencyUtil;
	
	/**
	 * This operation takes in a result model object and 
	 * then returns true if the provided model object represents 
	 * a valid result and false if it doesn't.
	 */
	public boolean validateResult(IChangeJobResult result) {
		
		// The utility is created on first validation and reused for later calls.
		if (consistencyUtil == null) {
			consistencyUtil = new ConfigConsistencyUtil();
		}
		// The result must not be null; its result object decides validity.
		return consistencyUtil.isChangeJobResultDetailValid(result.getChangeJobResultObject());
	}

}
