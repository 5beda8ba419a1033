/*
 * Bundle activator for the standard editor; it keeps its one running instance in a static field
 * for getDefault() and fills the image registry from the bundle.
 */
package com.lanronia.change.config.standard.editor;

import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

public class StandardEditorPlugin extends AbstractUIPlugin {

    /**
     * The plugin Id
     */
    public static final String PLUGIN_ID = "com.lanronia.change.config.standard.editor"; //$NON-NLS-1$

    private static StandardEditorPlugin plugin;

    public StandardEditorPlugin() {
        super();
        plugin = this;
    }

    @Override
    protected void initializeImageRegistry(ImageRegistry registry) {
        // The standard editor images are registered from the icons folder of this bundle.
        ConfigurationStandardImageRegistry.initializeRegistry(registry, getBundle());
    }

    @Override
    public void stop(BundleContext context) throws Exception {
        // The static instance is cleared before the superclass stops, so getDefault() returns null
        // after shutdown.
        plugin = null;
        super.stop(context);
    }

    public static StandardEditorPlugin getDefault() {
        return plugin;
    }
}
