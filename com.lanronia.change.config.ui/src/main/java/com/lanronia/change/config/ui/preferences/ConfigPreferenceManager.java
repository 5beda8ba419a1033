package com.lanronia.change.config.ui.preferences;

import com.lanronia.change.config.ui.Activator;

import org.eclipse.jface.preference.IPreferenceStore;

/**
 * Convenience class for managing configuration plugin specific preferences
 * 
 */
public final class ConfigPreferenceManager
{
	/**
	 * Ensure that this class cannot be instantiated
	 */
	private ConfigPreferenceManager()
	{
		//empty
	}

	/**
	 * Get the preference store for the configuration plugin
	 * @return - preference store
	 */
	public static IPreferenceStore getPreferenceStore()
	{
		// Returns the same store the preference page binds to, so values read here match what that
		// page edits.
		return Activator.getDefault().getPreferenceStore();
	}
}
