package com.lanronia.change.masker.sync;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The plug-in class of data synchronisation: holds the preference store the synchronisation's
 * settings (the result refresh interval) are kept in.
 */
public class MaskerSyncPlugin extends AbstractUIPlugin {

    public static final String PLUGIN_ID = "com.lanronia.change.masker.sync"; //$NON-NLS-1$

    private static MaskerSyncPlugin plugin;

    public MaskerSyncPlugin() {
        super();
        // getDefault() hands out this instance; SyncUtils and SyncPreferenceInitializer read the
        // preference store through it.
        plugin = this;
    }

    @Override
    public void start(BundleContext context) throws Exception {
        super.start(context);
    }

    @Override
    public void stop(BundleContext context) throws Exception {
        plugin = null;
        super.stop(context);
    }

    public static MaskerSyncPlugin getDefault() {
        return plugin;
    }
}
