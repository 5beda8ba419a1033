/*
 * Bundle activator that publishes the running instance through getDefault and supplies the
 * defaults of the script preferences. The constructor, not start, sets the instance, so any
 * instance created, including a subclass, becomes the default. stop clears it before the
 * superclass stops.
 */
package com.lanronia.change.common.resolution;

import com.lanronia.change.common.resolution.preferences.ResolutionConstants;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The plugin/bundle activator and default preference initializer.
 */
public class CommonResolutionPlugin extends AbstractUIPlugin {

    /**
     * The plugin Id
     */
    public static final String PLUGIN_ID = "com.lanronia.change.common.resolution"; //$NON-NLS-1$

    private static CommonResolutionPlugin plugin;

    public CommonResolutionPlugin() {
        super();
        plugin = this;
    }

    @Override
    public void stop(BundleContext context) throws Exception {
        plugin = null;
        super.stop(context);
    }

    public static CommonResolutionPlugin getDefault() {
        return plugin;
    }

    /**
     * Stores the defaults of the script preferences, the values the preference pages restore.
     */
    @Override
    protected void initializeDefaultPreferences(IPreferenceStore store) {
        // These defaults apply wherever no value has been stored, and they are what a restore
        // brings back.
        store.setDefault(ResolutionConstants.PREF_INCLUDE_HEADER, ResolutionConstants.DEFAULT_PREF_INCLUDE_HEADER);
        store.setDefault(ResolutionConstants.PREF_CONNECTION_AUTOCOMMIT, ResolutionConstants.DEFAULT_PREF_CONNECTION_AUTOCOMMIT);
    }
}
