package com.lanronia.change.data.comparison.editor.action;

import com.lanronia.change.data.result.specification.api.IDataJobResult;
import com.lanronia.change.notifications.api.ThresholdEnum;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * Class that holds the Results of a comparison/migration run.
 *
 */
public class RunResults<T extends IDataJobResult<?,?>> {
	/**
	 * The defaults describe a run with no result yet: no job result, zero time and percentage,
	 * FAIL threshold, not passed, but an OK status.
	 */
	private T jobResult = null;
	private Long elapsedTime = 0L;
	private ThresholdEnum thresholdLevel = ThresholdEnum.FAIL;
	private Double percentage = 0D;
	private Boolean passed = false;
	private IStatus status = Status.OK_STATUS;
	
	/**
	 * Gets the data comparison job results
	 * @return the comparison job results
	 */
	public T getJobResult() {
		return jobResult;
	}

	/**
	 * Sets the data job results
	 * @param jobResult the results of a data comparison or migration job
	 */
	public void setComparisonResult(T jobResult) {
		// This pairs with getJobResult despite its name, and holds migration results as well as
		// comparison results.
		this.jobResult = jobResult;
	}

	/**
	 * Gets the elapsed time
	 * @return the elapsed time
	 */
	public Long getElapsedTime() {
		return elapsedTime;
	}

	/**
	 * Sets the elapsed time
	 * @param elapsedTime the time elapsed
	 */
	public void setElapsedTime(Long elapsedTime) {
		this.elapsedTime = elapsedTime;
	}

	/**
	 * Gets the threshold level
	 * @return the threshold level
	 */
	public ThresholdEnum getThresholdLevel() {
		return thresholdLevel;
	}

	/**
	 * Sets threshold level.
	 * @param thresholdLevel the threshold level
	 */
	public void setThresholdLevel(ThresholdEnum thresholdLevel) {
		this.thresholdLevel = thresholdLevel;
	}

	/**
	 * Gets the passed percentage
	 * @return the percentage
	 */
	public Double getPercentage() {
		return percentage;
	}

	/**
	 * Sets the percentage
	 * @param percentage the percentage
	 */
	public void setPercentage(Double percentage) {
		// No range is enforced, so any Double, including null, is stored.
		this.percentage = percentage;
	}

	
	/**
	 * Gets the passed flag.
	 * @return true if the job passed, false otherwise
	 */
	public Boolean getPassed() {
		return passed;
	}

	/**
	 * Sets the passed flag
	 * @param passed the passed flag. true should be passed, otherwise false.
	 */
	public void setPassed(Boolean passed) {
		this.passed = passed;
	}

	
	/**
	 * Gets the job status.
	 * @return the job status.
	 */
	public IStatus getStatus() {
		return status;
	}

	/**
	 * Sets the job status.
	 * @param status the job status to set.
	 */
	public void setStatus(IStatus status) {
		this.status = status;
	}

	
}
