package com.lanronia.change.common.ui.preferences;

import com.lanronia.change.common.ui.Activator;

import org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer;

/**
 * Preference initializer for the plugin; it only touches the preference store and sets no
 * default values.
 * 
 */
public class PreferenceInitializer extends AbstractPreferenceInitializer
{
	/**
	 * Only fetches the store and registers no defaults, so unset integer preferences read as 0.
	 */
	@Override
	public void initializeDefaultPreferences()
	{
		Activator.getDefault().getPreferenceStore();
	}
}
