/*
 * Keeps the plug-in instance in a static field from construction until stop, so getDefault returns
 * it while the bundle runs.
 */
package com.lanronia.change.common.licensing;

import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;

/**
 * Licensing plug-in: its bundle defines the licensed products.
 */
public class Activator extends Plugin {

    /** Plugin id. */
    public static final String PLUGIN_ID = "com.lanronia.change.common.licensing"; //$NON-NLS-1$

    /**
     * Null before the bundle's activator is constructed and again after stop.
     */
    private static Activator plugin;

    public Activator() {
        super();
        plugin = this;
    }

    @Override
    public void stop(BundleContext context) throws Exception {
        // Cleared before the superclass stops, so getDefault already answers null while stopping.
        plugin = null;
        super.stop(context);
    }

    public static Activator getDefault() {
        return plugin;
    }
}
