package com.lanronia.change.notifications;

import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;

/**
 * The plug-in class of the notifications plug-in. Its state location holds the reports that
 * notifications carry.
 */
public class Activator extends Plugin {
    private static Activator plugin;

    public Activator() {
        super();
        plugin = this;
    }

    @Override
    public void start(BundleContext context) throws Exception {
        super.start(context);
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
