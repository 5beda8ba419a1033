/*
 * Registers the default value of each notification preference in the plugin's store. The store
 * returns these when no value has been saved, and the pages' restore-defaults action loads them.
 */
package com.lanronia.change.notifications.systemtray.preferences;

import com.lanronia.change.notifications.api.NotificationOnlyEnum;
import com.lanronia.change.notifications.api.NotificationReportTypeEnum;
import com.lanronia.change.notifications.api.NotificationRunForEnum;
import com.lanronia.change.notifications.api.ThresholdEnum;
import com.lanronia.change.notifications.systemtray.SystemTrayPlugin;

import org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer;
import org.eclipse.jface.preference.IPreferenceStore;

/**
 * Publishes the default values of the preferences. This can be modified to change the defaults displayed in the page.
 */
public class PopupNotificationPreferenceInitializer extends AbstractPreferenceInitializer {

	@Override
	public void initializeDefaultPreferences() {
		IPreferenceStore store = SystemTrayPlugin.getDefault().getPreferenceStore();

		// Setting a default never overwrites a value the user has saved.
		store.setDefault(PopupNotificationPreferences.ENABLE_SYSTEM_TRAY, false);
		store.setDefault(PopupNotificationPreferences.SHOW_ONLY_MINIMIZED, true);
		// The wait time default is stored as an integer so an integer field editor can read it.
		store.setDefault(PopupNotificationPreferences.WAIT_TIME, 3000);

		store.setDefault(PopupNotificationPreferences.PLAY_SOUND, true);
		store.setDefault(PopupNotificationPreferences.CUSTOM_SOUND, false);

		// Each string must equal one of the radio values on the advanced page, or no button is
		// selected after restoring defaults.
		store.setDefault(PopupNotificationPreferences.JOB_FINISH_TYPE, NotificationOnlyEnum.ALWAYS.getStringRepresentation());
		store.setDefault(PopupNotificationPreferences.RUN_FROM, NotificationRunForEnum.BOTH.getStringRepresentation());
		store.setDefault(PopupNotificationPreferences.REPORT_TYPE, NotificationReportTypeEnum.NONE.getStringRepresentation());
		store.setDefault(PopupNotificationPreferences.LOG_TYPE, PopupNotificationPreferences.LOG_ALWAYS_VALUE);

		// Keys come from the same getName() the advanced page uses for its checkboxes, so every
		// threshold box starts checked.
		for (ThresholdEnum threashold : ThresholdEnum.values()) {
			store.setDefault(threashold.getName(), true);
		}
	}
}
