package com.lanronia.change.common.options.ui;

import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The plug-in class of the options user interface plug-in. Its image registry holds the icons of
 * OptionsImageRegistry, loaded from this bundle.
 */
public class OptionsActivator extends AbstractUIPlugin {
    private static OptionsActivator plugin;

    public OptionsActivator() {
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
        OptionsImageRegistry.initializeRegistry(registry, getBundle());
    }

    public static OptionsActivator getDefault() {
        return plugin;
    }
}
