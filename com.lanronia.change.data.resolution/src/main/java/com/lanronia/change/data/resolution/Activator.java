package com.lanronia.change.data.resolution;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The plug-in class of the data resolution plug-in. Its preference store holds the values of the
 * script generation preference page, whose defaults it sets when it starts.
 */
public class Activator extends AbstractUIPlugin {
    private static Activator plugin;

    public Activator() {
        super();
        plugin = this;
    }

    @Override
    public void start(BundleContext context) throws Exception {
        super.start(context);
        IPreferenceStore store = getPreferenceStore();
        store.setDefault(IResolutionConstants.PREF_CONNECTION_AUTOCOMMIT, IResolutionConstants.DEFAULT_PREF_CONNECTION_AUTOCOMMIT);
        store.setDefault(IResolutionConstants.PREF_WARN_DUPLICATE_ROWS, IResolutionConstants.DEFAULT_PREF_WARN_DUPLICATE_ROWS);
        store.setDefault(IResolutionConstants.PREF_EXCLUDE_DUPLICATE_ROWS, IResolutionConstants.DEFAULT_PREF_EXCLUDE_DUPLICATE_ROWS);
        store.setDefault(IResolutionConstants.PREF_QUOTED_IDENTIFIER, IResolutionConstants.DEFAULT_PREF_QUOTED_IDENTIFIER);
    }

    @Override
    public void stop(BundleContext context) throws Exception {
        // Cleared before super.stop, so getDefault() returns null once stopping begins.
        plugin = null;
        super.stop(context);
    }

    public static Activator getDefault() {
        return plugin;
    }
}
