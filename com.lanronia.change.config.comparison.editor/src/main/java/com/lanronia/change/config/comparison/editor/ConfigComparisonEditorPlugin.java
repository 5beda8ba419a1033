/*
 * Bundle activator for the comparison editor. The constructor stores the instance in a static
 * field so that getDefault can return it, and stop clears it again. The image registry is filled
 * by ConfigEditorImageRegistry from this bundle.
 */
package com.lanronia.change.config.comparison.editor;

import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

public class ConfigComparisonEditorPlugin extends AbstractUIPlugin {

    /**
     * The plugin Id
     */
    public static final String PLUGIN_ID = "com.lanronia.change.config.comparison.editor"; //$NON-NLS-1$

    /**
     * Set by the constructor and cleared in stop, so getDefault returns null before the activator
     * exists and after the bundle stops.
     */
    private static ConfigComparisonEditorPlugin plugin;

    public ConfigComparisonEditorPlugin() {
        super();
        plugin = this;
    }

    @Override
    protected void initializeImageRegistry(ImageRegistry registry) {
        // The images are registered from the icons folder of this bundle.
        ConfigEditorImageRegistry.initializeRegistry(registry, getBundle());
    }

    @Override
    public void stop(BundleContext context) throws Exception {
        // Cleared before super.stop so that getDefault no longer hands out the instance being
        // stopped.
        plugin = null;
        super.stop(context);
    }

    public static ConfigComparisonEditorPlugin getDefault() {
        return plugin;
    }
}
