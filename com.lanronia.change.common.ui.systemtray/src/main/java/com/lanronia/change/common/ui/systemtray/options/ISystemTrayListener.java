package com.lanronia.change.common.ui.systemtray.options;

/**
 * This listener will be called by the {@link SystemTrayOptionsManager}
 * when options have been saved.
 * 
 */
public interface ISystemTrayListener {

	/**
	 * Called when options have been saved.
	 */
	public void optionsChanged();

}
