package com.lanronia.change.common.ui.jobs;

/**
 * A result validator. A validator determines if (for example) a result is still valid.
 */
public interface IChangeJobResultValidator {

	/**
	 * Validates a result
	 * 
	 * @param result
	 *            the result
	 * @return true if the result is still valid (i.e., the job was not modified after the result was generated)
	 */
	boolean validateResult(IChangeJobResult result);
}
