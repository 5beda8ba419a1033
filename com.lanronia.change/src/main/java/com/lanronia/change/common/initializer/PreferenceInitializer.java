/*
 * Registers the default pass and warn score levels in the common plugin's preference store, so
 * those keys return the repository constants until other values are stored.
 */
package com.lanronia.change.common.initializer;

import com.lanronia.change.CommonPlugin;
import com.lanronia.change.util.ChangeCommonRepoConstants;

import org.eclipse.core.runtime.Preferences;
import org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer;

public class PreferenceInitializer extends AbstractPreferenceInitializer {
    /**
     * @see org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer#initializeDefaultPreferences()
     */
    @Override
    public void initializeDefaultPreferences() {
        // setDefault only supplies values for keys with no stored value; explicitly stored values
        // still win.
        Preferences store = CommonPlugin.getDefault().getPluginPreferences();


        // Both keys are literal strings, so code reading these scores must use exactly the same
        // spelling to receive these defaults.
        store.setDefault("pass.default.value", ChangeCommonRepoConstants.SCORE_LEVEL_PASS_DEFAULT_VALUE);
        store.setDefault("warn.default.value", ChangeCommonRepoConstants.SCORE_LEVEL_WARN_DEFAULT_VALUE);
    }
}
