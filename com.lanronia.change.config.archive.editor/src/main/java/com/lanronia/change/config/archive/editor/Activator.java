/*
 * Bundle activator of the archive editor: it holds the running instance in a static field from
 * construction until stop, and fills its image registry from the bundle's icons.
 */
package com.lanronia.change.config.archive.editor;

import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

public class Activator extends AbstractUIPlugin {

    /**
     * The plugin Id
     */
    public static final String PLUGIN_ID = "com.lanronia.change.config.archive.editor"; //$NON-NLS-1$

    private static Activator plugin;

    public Activator() {
        super();
        plugin = this;
    }

    @Override
    protected void initializeImageRegistry(ImageRegistry registry) {
        // The images are registered from the icons folder of this bundle.
        ConfigArchiveEditorImageRegistry.initializeRegistry(registry, getBundle());
    }

    @Override
    public void stop(BundleContext context) throws Exception {
        // Cleared before the superclass stops, so getDefault returns null once the bundle is
        // stopping.
        plugin = null;
        super.stop(context);
    }

    public static Activator getDefault() {
        return plugin;
    }
}
