/*
 * Collects the string keys under which notification settings are kept in the plugin's preference
 * store, plus the two values the log setting can take.
 */
package com.lanronia.change.notifications.systemtray.preferences;

/**
 * Preferences used in the Popup Notification Plugin.
 */
public final class PopupNotificationPreferences {

	/**
	 * Holds only constants, so no instances are made.
	 */
	private PopupNotificationPreferences() {
		// Empty
	}

	/**
	 * Changing a key string leaves values saved under the old key behind, and the setting falls
	 * back to its default.
	 */
	public static final String REPORT_TYPE = "report.type"; //$NON-NLS-1$
	public static final String JOB_FINISH_TYPE = "job.finish.type"; //$NON-NLS-1$
	public static final String ENABLE_SYSTEM_TRAY = "system.tray.enable"; //$NON-NLS-1$
	public static final String WAIT_TIME = "system.tray.time"; //$NON-NLS-1$
	public static final String RUN_FROM = "run.from"; //$NON-NLS-1$

	public static final String THREASHOLD_PASS = "threashold.pass"; //$NON-NLS-1$
	public static final String THREASHOLD_WARN = "threashold.warn"; //$NON-NLS-1$
	public static final String THREASHOLD_FAIL = "threashold.fail"; //$NON-NLS-1$

	public static final String LOG_TYPE = "log.type"; //$NON-NLS-1$
	/**
	 * These two are stored values of LOG_TYPE, not keys; the advanced page writes one of them
	 * whatever label the user sees.
	 */
	public static final String LOG_ALWAYS_VALUE = "always"; //$NON-NLS-1$
	public static final String LOG_ONERROR_VALUE = "onerror"; //$NON-NLS-1$

	public static final String PLAY_SOUND = "play.sound"; //$NON-NLS-1$
	public static final String CUSTOM_SOUND = "custom.sound"; //$NON-NLS-1$
	public static final String SOUND_FILE = "sound.file"; //$NON-NLS-1$
	public static final String SHOW_ONLY_MINIMIZED = "show.only.minimized"; //$NON-NLS-1$
}
