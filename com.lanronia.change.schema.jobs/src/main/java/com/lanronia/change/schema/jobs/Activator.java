/*
 * Keeps the bundle's plug-in instance in a static field for getDefault, and fills the image
 * registry that AbstractUIPlugin creates through SchemaJobsImageRegistry.
 */
package com.lanronia.change.schema.jobs;

import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The plug-in of the schema jobs in the job explorer: the images of their nodes.
 */
public class Activator extends AbstractUIPlugin {

    public static final String PLUGIN_ID = "com.lanronia.change.schema.jobs"; //$NON-NLS-1$

    private static Activator plugin;

    public Activator() {
        super();
        // Set when the framework constructs the plug-in rather than in start, so getDefault
        // answers from construction until stop clears it.
        plugin = this;
    }

    @Override
    public void stop(BundleContext context) throws Exception {
        plugin = null;
        super.stop(context);
    }

    public static Activator getDefault() {
        return plugin;
    }

    @Override
    protected void initializeImageRegistry(ImageRegistry registry) {
        SchemaJobsImageRegistry.initializeRegistry(registry, getBundle());
    }
}
