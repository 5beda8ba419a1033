/*
 * Registers the plugin's default for the confirmation-dialog setting when Eclipse initialises
 * default preferences.
 */
package com.lanronia.change.schema.ui.preferences;

import com.lanronia.change.schema.ui.Activator;

import org.eclipse.core.runtime.Preferences;
import org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer;

public class GeneralPreferenceInitializer extends AbstractPreferenceInitializer  {

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer#initializeDefaultPreferences()
	 */
	@Override
	public void initializeDefaultPreferences() {
		Preferences store = Activator.getDefault().getPluginPreferences();
		// The other classes in this package compare this key only with "always", so a default of
		// "never" means the dialog is shown.
		store.setDefault("options.showoption", "never"); //$NON-NLS-1$ //$NON-NLS-2$
	}

}
