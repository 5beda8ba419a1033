/*
 * Holds the running plug-in instance from construction until stop for getDefault, and fills its
 * image registry from SchemaJobsImageRegistry with this bundle when the registry is first built.
 */
package com.lanronia.change.schema.jobs.importer;

import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The plug-in of the schema job importers. Its image registry holds the
 * {@link SchemaJobsImageRegistry} icons.
 */
public class Activator extends AbstractUIPlugin {
    private static Activator plugin;

    public Activator() {
        super();
        plugin = this;
    }

    @Override
    public void stop(BundleContext context) throws Exception {
        // Cleared first, so getDefault answers null once stopping begins.
        plugin = null;
        super.stop(context);
    }

    @Override
    protected void initializeImageRegistry(ImageRegistry registry) {
        SchemaJobsImageRegistry.initializeRegistry(registry, getBundle());
    }

    public static Activator getDefault() {
        return plugin;
    }
}
