/*
 * Sets the default for including new objects to true in this plug-in's default scope, so the value
 * holds until a user setting overrides it.
 */
package com.lanronia.change.schema.newrefinements.preferences;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer;
import org.eclipse.core.runtime.preferences.DefaultScope;
import org.eclipse.core.runtime.preferences.IEclipsePreferences;
import org.osgi.service.prefs.BackingStoreException;

public class PreferenceInitializer extends AbstractPreferenceInitializer {

    private static final Logger LOG = Logger.getLogger(PreferenceInitializer.class);

    @Override
    public void initializeDefaultPreferences() {
        IEclipsePreferences preferences = new DefaultScope().getNode("com.lanronia.change.schema.newrefinements");
        preferences.putBoolean("INCLUDE_NEW_OBJECTS", true);
        try {
            // Flushing writes the default to the backing store; if that fails, the error is logged
            // and not rethrown.
            preferences.flush();
        } catch (BackingStoreException exception) {
            LOG.error(exception.getLocalizedMessage(), exception);
        }
    }
}
