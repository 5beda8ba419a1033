/*
 * Static accessors over the plug-in's Preferences store for the welcome dialog: show-on-startup,
 * cheat-sheet info, preferred object type, preferred task and default tab. Each setter writes its
 * value and then saves the plug-in preferences at once. The enum getters match the stored string
 * against each constant's toString. initDefaults gives defaults for four keys; DEFAULT_TYPE has
 * none, so its getter falls back to SETUP.
 */
package com.lanronia.change.common.startdialog;

import org.eclipse.core.runtime.Preferences;

public final class WelcomePreferences {

	private static final String SHOW_ON_STARTUP = "show_on_startup";

	private static final String SHOW_CHEAT_SHEET_INFO = "show_cheat_sheet_info";

	private static final String DEFAULT_TYPE = "default_type";

	private static final String DEFAULT_TASK = "default_task";

	private static final String DEFAULT_TAB = "default_tab";

	private WelcomePreferences() {
	}

	static void initDefaults(Preferences prefs) {
		prefs.setDefault(SHOW_ON_STARTUP, true);
		prefs.setDefault(DEFAULT_TASK, EWelcomeTask.COMPARE.toString());
		// Stored as the tab's message text, because WelcomeDialog picks the tab by comparing its
		// label with this value.
		prefs.setDefault(DEFAULT_TAB, Messages.WelcomeDialog_TAB_GETTING_STARTED);
		prefs.setDefault(SHOW_CHEAT_SHEET_INFO, true);
	}

	static boolean showOnStartup() {
		Preferences prefs = Activator.getDefault().getPluginPreferences();
		return prefs.getBoolean(SHOW_ON_STARTUP);
	}

	static void setShowOnStartup(boolean showOnStartup) {
		Preferences prefs = Activator.getDefault().getPluginPreferences();
		prefs.setValue(SHOW_ON_STARTUP, showOnStartup);
		Activator.getDefault().savePluginPreferences();
	}

	static boolean showCheatSheetInfoEachTime() {
		Preferences prefs = Activator.getDefault().getPluginPreferences();
		return prefs.getBoolean(SHOW_CHEAT_SHEET_INFO);
	}

	static void setShowCheatSheetInfoEachTime(boolean showCheatSheetInfoEachTime) {
		Preferences prefs = Activator.getDefault().getPluginPreferences();
		prefs.setValue(SHOW_CHEAT_SHEET_INFO, showCheatSheetInfoEachTime);
		Activator.getDefault().savePluginPreferences();
	}

	/**
	 * An unknown or unset value returns SETUP rather than null.
	 */
	static EWelcomeObjectType getPreferredObjectType() {
		Preferences prefs = Activator.getDefault().getPluginPreferences();
		String value = prefs.getString(DEFAULT_TYPE);
		for (EWelcomeObjectType type : EWelcomeObjectType.values()) {
			if (type.toString().equals(value)) {
				return type;
			}
		}
		return EWelcomeObjectType.SETUP;
	}

	/**
	 * Returns null when the stored string matches no task, so callers must handle null.
	 */
	static EWelcomeTask getPreferredTask() {
		Preferences prefs = Activator.getDefault().getPluginPreferences();
		String value = prefs.getString(DEFAULT_TASK);
		for (EWelcomeTask task : EWelcomeTask.values()) {
			if (task.toString().equals(value)) {
				return task;
			}
		}
		return null;
	}

	static void setPreferredObjectType(EWelcomeObjectType type) {
		Preferences prefs = Activator.getDefault().getPluginPreferences();
		// type must be non-null, since calling toString on null throws NullPointerException.
		prefs.setValue(DEFAULT_TYPE, type.toString());
		Activator.getDefault().savePluginPreferences();
	}

	static void setPreferredTask(EWelcomeTask task) {
		Preferences prefs = Activator.getDefault().getPluginPreferences();
		prefs.setValue(DEFAULT_TASK, task.toString());
		Activator.getDefault().savePluginPreferences();
	}

	public static String getDefaultTab() {
		Preferences prefs = Activator.getDefault().getPluginPreferences();
		return prefs.getString(DEFAULT_TAB);
	}

	/**
	 * Stored as given; only a value equal to one of the tab labels selects a tab when the dialog
	 * opens.
	 */
	public static void setDefaultTab(String defaultTab) {
		Preferences prefs = Activator.getDefault().getPluginPreferences();
		prefs.setValue(DEFAULT_TAB, defaultTab);
		Activator.getDefault().savePluginPreferences();
	}
}
