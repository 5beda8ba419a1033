/*
 * Plug-in class of the configuration jobs bundle: the platform constructs it, the constructor
 * stores it in a static field that getDefault hands out until stop clears it, and its image
 * registry is filled from the bundle's icons.
 */
package com.lanronia.change.config.jobs;

import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

public class ConfigJobsPlugin extends AbstractUIPlugin {

    /**
     * The plugin Id
     */
    public static final String PLUGIN_ID = "com.lanronia.change.config.jobs"; //$NON-NLS-1$

    private static ConfigJobsPlugin plugin;

    public ConfigJobsPlugin() {
        super();
        plugin = this;
    }

    @Override
    protected void initializeImageRegistry(ImageRegistry registry) {
        // The images are registered from the icons folder of this bundle.
        ConfigComparisonJobsImageRegistry.initializeRegistry(registry, getBundle());
    }

    @Override
    public void stop(BundleContext context) throws Exception {
        // Cleared before super.stop, so getDefault already returns null while stopping runs.
        plugin = null;
        super.stop(context);
    }

    public static ConfigJobsPlugin getDefault() {
        return plugin;
    }
}
