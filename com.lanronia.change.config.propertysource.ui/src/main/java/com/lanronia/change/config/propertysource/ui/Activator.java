package com.lanronia.change.config.propertysource.ui;

import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The plug-in class of the property source user interface. Its image registry holds the images of
 * PropertySourceImageRegistry, loaded from the bundle's icons folder.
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
    }

    @Override
    public void stop(BundleContext context) throws Exception {
        // Cleared before super.stop, so getDefault() returns null once stopping begins.
        plugin = null;
        super.stop(context);
    }

    @Override
    protected void initializeImageRegistry(ImageRegistry registry) {
        PropertySourceImageRegistry.initializeRegistry(registry, getBundle());
    }

    public static Activator getDefault() {
        return plugin;
    }
}
