/*
 * Sets default values for four mapping comparison options in the plugin's preference store, then
 * saves that store.
 */
package com.lanronia.change.common.mapping.preferences;

import com.lanronia.change.common.mapping.Activator;
import com.lanronia.change.common.mapping.MappingPreferencesConstants;

import org.eclipse.core.runtime.Preferences;
import org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer;

/**
 * Initialize the preferences with initial values
 * 
 *
 */
public class PreferenceInitializer extends AbstractPreferenceInitializer {

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer#initializeDefaultPreferences
	 * ()
	 */
	public void initializeDefaultPreferences() {
		Preferences store = Activator.getDefault().getPluginPreferences();

		// Case and space differences are ignored by default, while underscore differences are not,
		// and the show-users option starts off; these defaults apply only where no value has been
		// explicitly set.
		store.setDefault(MappingPreferencesConstants.IGNORE_CASE_OPTION, true);
		store.setDefault(MappingPreferencesConstants.IGNORE_SPACES_OPTION, true);
		store.setDefault(MappingPreferencesConstants.IGNORE_UNDERSCORES_OPTION, false);
		store.setDefault(MappingPreferencesConstants.SHOW_USERS_OPTION, false);

		// Persists the plugin preferences once all defaults are in place.
		Activator.getDefault().savePluginPreferences();

	}

}
