package com.lanronia.change.rcp;

import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;

/**
 * The application plug-in: its log takes the errors of the workspace checks.
 */
public class Activator extends Plugin {

    /** Plugin id. */
    public static final String PLUGIN_ID = "com.lanronia.change.rcp"; //$NON-NLS-1$

    private static Activator plugin;

    public Activator() {
        super();
        plugin = this;
    }

    @Override
    public void stop(BundleContext context) throws Exception {
        plugin = null;
        super.stop(context);
    }

    public static Activator getDefault() {
        return plugin;
    }
}
