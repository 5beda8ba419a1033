/*
 * Gives notifiers fallback settings: disabled, notify always, no report, logs not forced, run from
 * both launch modes, all three thresholds; subclasses override what differs.
 */
package com.lanronia.change.notifications.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class NotifierDefaults implements INotifierDefaults {

	/**
	 * Returned directly by getNotificationThresholds, so a caller's edits change this instance's
	 * defaults.
	 */
	protected List<ThresholdEnum> thresholds;
	/**
	 * Starts empty and is returned directly, so subclasses or callers fill in the replacement
	 * keys.
	 */
	protected Map<String, String> properties = new HashMap<String, String>();

	public NotifierDefaults() {
		thresholds = new ArrayList<ThresholdEnum>();
		thresholds.add(ThresholdEnum.PASS);
		thresholds.add(ThresholdEnum.FAIL);
		thresholds.add(ThresholdEnum.WARN);
	}
	
	@Override
	public boolean isEnabled() {
		return false;
	}

	@Override
	public Map<String, String> getNotificationProperties() {
		return properties;
	}

	@Override
	public NotificationOnlyEnum getNotificationOn() {
		return NotificationOnlyEnum.ALWAYS;
	}

	@Override
	public NotificationReportTypeEnum getReportType() {
		return NotificationReportTypeEnum.NONE;
	}

	@Override
	public boolean isIncludeLogsAlways() {
		return false;
	}

	@Override
	public List<ThresholdEnum> getNotificationThresholds() {
		return thresholds;
	}
	@Override
	public NotificationRunForEnum getRunFor() {
		return NotificationRunForEnum.BOTH;
	}

}
