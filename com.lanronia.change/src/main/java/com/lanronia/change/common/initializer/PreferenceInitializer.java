package com.lanronia.change.common.initializer;

import com.lanronia.change.CommonPlugin;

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


        store.setDefault("pass.default.value", 100);
        store.setDefault("warn.default.value", 75);
    }
}
