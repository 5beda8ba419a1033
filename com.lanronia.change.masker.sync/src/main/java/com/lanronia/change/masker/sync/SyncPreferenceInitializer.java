package com.lanronia.change.masker.sync;

import org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer;
import org.eclipse.jface.preference.IPreferenceStore;

/**
 * This class initializes the default values for the Sync regions in the
 * preference page.
 */
public class SyncPreferenceInitializer extends AbstractPreferenceInitializer {

	/*
	 * (non-Javadoc)
	 * @see
	 * org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer
	 * #initializeDefaultPreferences()
	 */
	@Override
	public void initializeDefaultPreferences() {
		IPreferenceStore store = MaskerSyncPlugin.getDefault()
				.getPreferenceStore();
		// This sets only the fallback; a value stored by the user for this key takes precedence.
		store.setDefault(SyncConstants.PREF_SYNC_REFRESH_INTERVAL, SyncConstants.DEFAULT_SYNC_REFRESH_INTERVAL);

	}

}
