package com.lanronia.change.data.comparison.editor.schedule;

import com.lanronia.change.common.ui.jobs.IChangeJobResult;
import com.lanronia.change.common.ui.jobs.IChangeJobResultValidator;
import com.lanronia.change.data.comparison.editor.utils.DataConsistencyUtil;

/**
 * Validates data comparison result objects.
 */
public class DataComparisonValidator implements IChangeJobResultValidator {

	/**
	 * Created on the first validateResult call and reused afterwards.
	 */
	private DataConsistencyUtil consistencyUtil = null;

	/**
	 * Validates the integrity of the comparison result for the object
	 * 
	 * @param result
	 *            the object to validate
	 * @return true if the result is still valid, false otherwise
	 */
	public boolean validateResult(IChangeJobResult result) {
		if (consistencyUtil == null)
			consistencyUtil = new DataConsistencyUtil();

		// The result stays valid only while its detail exists and has a file. A null result object
		// counts as invalid.
		return consistencyUtil.isChangeJobResultDetailValid(result
				.getChangeJobResultObject());
	}
}
