package com.lanronia.change.common.mapping;

import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;

/**
 * The plug-in of the common mapping model. Its plug-in preferences hold the default mapping
 * options (see {@link MappingPreferencesConstants}).
 */
public class Activator extends Plugin {
    private static Activator plugin;

    public Activator() {
        super();
        plugin = this;
    }

    @Override
    public void stop(BundleContext context) throws Exception {
        // Cleared before super.stop, so getDefault() returns null once stopping begins and new
        // specifications fall back to the fixed default options.
        plugin = null;
        super.stop(context);
    }

    public static Activator getDefault() {
        return plugin;
    }
}
