package com.lanronia.change.jobs.utils;

import com.lanronia.change.commandline.core.CommandLineJobStatus;
import com.lanronia.change.notifications.api.NotificationPropertyEnum;
import com.lanronia.change.notifications.api.ThresholdEnum;
import com.lanronia.change.util.NumberFormatUtil;
import com.lanronia.change.util.ThresholdUtil;

import java.text.DateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Meta data for a model compare job
 * 
 */
public class JobMetaData {

	/**
	 * Job start time
	 */
	private long startTime = 0;

	/**
	 * Job end time
	 */
	private long endTime = 0;

	/**
	 * Job status
	 */
	private CommandLineJobStatus status = null;

	/**
	 * Job percentage
	 */
	private double percentage = 0.0;

	/**
	 * Module Name
	 */
	private String module = null;

	/**
	 * JobMetaData Constructor
	 * 
	 */
	public JobMetaData(String module) {
		// The assert runs only when assertions are enabled; otherwise a null module is kept and
		// later stored as a null map value.
		assert module != null;
		this.module = module;
	}

	/**
	 * Returns the start time in milliseconds
	 * 
	 * @return long value representing the job start time
	 */
	public long getStartTime() {
		return startTime;
	}

	/**
	 * Sets the start time in milliseconds
	 * 
	 * @param startTime
	 */
	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	/**
	 * Returns the end time in milliseconds
	 * 
	 * @return long value representing the job end time
	 */
	public long getEndTime() {
		return endTime;
	}

	/**
	 * Sets the end time in milliseconds
	 * 
	 * @param endTime
	 */
	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	/**
	 * Returns the Model Compare Job status
	 * 
	 * @return Job status
	 */
	public CommandLineJobStatus getStatus() {
		return status;
	}

	/**
	 * Sets the Model Compare Job status
	 * 
	 * @param status
	 *            of the job
	 * 
	 * @see CommandLineJobStatus
	 */
	public void setStatus(final CommandLineJobStatus status) {
		this.status = status;
	}

	/**
	 * Returns the percentage of this compare
	 * 
	 * @return percentage
	 */
	public double getPercentage() {
		return percentage;
	}

	/**
	 * Sets the percentage for this model compare job
	 * 
	 * @param percentage
	 */
	public void setPercentage(double percentage) {
		this.percentage = percentage;
	}

	/**
	 * Generates additional properties map based on this job metadata
	 * 
	 * @return additional properties
	 */
	public Map<String, String> generateNotificationProperties() {
		// Both times default to 0, so a start time set without an end time gives a negative value;
		// e.g. start 1000, end 4500 gives "3500".
		final Long elapsedTime = endTime - startTime;

		Map<String, String> additionalProperties = new HashMap<>();
		// Stamped with the time this map is built, in the default locale's format, not the job's
		// start or end time.
		additionalProperties.put(NotificationPropertyEnum.DATE_TIME.getTag(),
				DateFormat.getDateTimeInstance().format(new Date()));
		additionalProperties.put(NotificationPropertyEnum.MODULE.getTag(), module);
		additionalProperties.put(NotificationPropertyEnum.ELAPSED_TIME.getTag(), elapsedTime.toString());

		// A failed job is always reported as FAIL; any other status, including null, is labelled
		// success and graded by percentage.
		ThresholdEnum thresholdLevel = ThresholdEnum.FAIL;
		String jobOutcome = Messages.JobMetaData_SuccessLabel;
		if (status == CommandLineJobStatus.FAILED) {
			jobOutcome = Messages.JobMetaData_FailedLabel;
		} else {
			thresholdLevel = ThresholdUtil.getThresholdState(percentage);
		}
		additionalProperties.put(NotificationPropertyEnum.JOB_OUTCOME.getTag(), jobOutcome);
		additionalProperties.put(NotificationPropertyEnum.COMPLIANCE_LEVEL.getTag(), thresholdLevel.getName());
		// The compare index is included even for failed jobs.
		additionalProperties.put(NotificationPropertyEnum.COMPARE_INDEX.getTag(),
				NumberFormatUtil.formatDoublePercentage(percentage));

		return additionalProperties;

	}
}
