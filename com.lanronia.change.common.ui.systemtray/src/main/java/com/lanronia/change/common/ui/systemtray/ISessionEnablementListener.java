package com.lanronia.change.common.ui.systemtray;

/**
 * Classes implementing this listener will receive notification when the
 * session enablement state changes (i.e. when the user removes the system tray 
 * icon from the task bar).
 */
public interface ISessionEnablementListener {

	/**
	 * Notification method
	 */
	void sessionEnableChanged();
	
}
