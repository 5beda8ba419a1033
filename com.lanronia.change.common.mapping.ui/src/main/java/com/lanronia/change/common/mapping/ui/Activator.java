/*
 * A user interface plug-in activator. It keeps its instance in a static field until stop, and
 * fills its image registry through CommonMappingImageRegistry with this bundle, so the icons
 * resolve from this bundle's resources.
 */
package com.lanronia.change.common.mapping.ui;

import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The plug-in of the mapping user interface. Its image registry holds the
 * {@link CommonMappingImageRegistry} icons.
 */
public class Activator extends AbstractUIPlugin {
    /**
     * Null before construction and again after stop.
     */
    private static Activator plugin;

    public Activator() {
        super();
        plugin = this;
    }

    @Override
    public void stop(BundleContext context) throws Exception {
        // Cleared before the superclass stops, so getDefault answers null while stopping.
        plugin = null;
        super.stop(context);
    }

    @Override
    protected void initializeImageRegistry(ImageRegistry registry) {
        // AbstractUIPlugin calls this the first time the image registry is requested, not at
        // start-up.
        CommonMappingImageRegistry.initializeRegistry(registry, getBundle());
    }

    public static Activator getDefault() {
        return plugin;
    }
}
