/*
 * Reads the system-tray notifier settings from the plugin's preference store and turns them into
 * the enum and list values the notifier API expects. Each getter queries the store on every call,
 * so the next call sees a changed preference without any reload step.
 */
package com.lanronia.change.notifications.systemtray.impl;

import com.lanronia.change.notifications.api.NotificationOnlyEnum;
import com.lanronia.change.notifications.api.NotificationReportTypeEnum;
import com.lanronia.change.notifications.api.NotificationRunForEnum;
import com.lanronia.change.notifications.api.NotifierDefaults;
import com.lanronia.change.notifications.api.ThresholdEnum;
import com.lanronia.change.notifications.systemtray.SystemTrayPlugin;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.preference.IPreferenceStore;

public class DefaultSystemTrayDataProvider extends NotifierDefaults {

	/**
	 * Bound once at construction from the plugin's default instance, and every getter reads
	 * through this same store.
	 */
	private IPreferenceStore prefStore = SystemTrayPlugin.getDefault().getPreferenceStore();
	
	public boolean isEnabled() {
		return prefStore.getBoolean("system.tray.enable");
	}

	public NotificationOnlyEnum getNotificationOn() {
		String outcome = prefStore.getString("job.finish.type");
		return NotificationOnlyEnum.getType(outcome);
	}

	/**
	 * Keeps each threshold whose name is stored as a true boolean key, in enum declaration order.
	 * An empty list means that no threshold is switched on.
	 */
	public List<ThresholdEnum> getNotificationThresholds() {
		List<ThresholdEnum> threasholds = new ArrayList<ThresholdEnum>();
		for (ThresholdEnum threashold : ThresholdEnum.values()) {
			if (prefStore.getBoolean(threashold.getName())) {
				threasholds.add(threashold);
			}
		}
		return threasholds;
	}

	public NotificationReportTypeEnum getReportType() {
		String reportType = prefStore.getString("report.type");
		return NotificationReportTypeEnum.getType(reportType);
	}

	/**
	 * Only the exact value "always" gives true, and an empty or any other stored value gives
	 * false.
	 */
	public boolean isIncludeLogsAlways() {
		String logType = prefStore.getString("log.type");
		return "always".equals(logType);
	}

	public NotificationRunForEnum getRunFor() {
		String runFrom = prefStore.getString("run.from");
		return NotificationRunForEnum.getType(runFrom);
	}
}
