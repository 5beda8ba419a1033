package com.lanronia.change.masker.datasources;

import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The plug-in class of the masking data sources: holds the image registry the data source screens
 * take their icons from.
 */
public class Activator extends AbstractUIPlugin {

    public static final String PLUGIN_ID = "com.lanronia.change.masker.datasources"; //$NON-NLS-1$

    private static Activator plugin;

    public Activator() {
        super();
        // getDefault() hands out this instance; DatasourcesImageRegistry reads the image registry
        // through it.
        plugin = this;
    }

    @Override
    public void start(BundleContext context) throws Exception {
        super.start(context);
    }

    @Override
    public void stop(BundleContext context) throws Exception {
        plugin = null;
        super.stop(context);
    }

    @Override
    protected void initializeImageRegistry(ImageRegistry registry) {
        DatasourcesImageRegistry.initializeRegistry(registry, getBundle());
    }

    public static Activator getDefault() {
        return plugin;
    }
}
