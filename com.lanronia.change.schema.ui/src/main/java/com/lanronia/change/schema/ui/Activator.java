package com.lanronia.change.schema.ui;

import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The plug-in of the schema screens: its preferences, dialog settings and the images of the schema
 * editors and wizards.
 */
public class Activator extends AbstractUIPlugin
{
    public static final String PLUGIN_ID = "com.lanronia.change.schema.ui"; //$NON-NLS-1$

    /**
     * Set on start and cleared on stop, so getDefault returns null while the bundle is not active.
     */
    private static Activator plugin;

    @Override
    public void start(BundleContext context) throws Exception
    {
        super.start(context);
        plugin = this;
    }

    @Override
    public void stop(BundleContext context) throws Exception
    {
        plugin = null;
        super.stop(context);
    }

    public static Activator getDefault()
    {
        return plugin;
    }

    /**
     * The registry getImageRegistry creates on first use holds the images of both image enums.
     */
    @Override
    protected void initializeImageRegistry(ImageRegistry registry)
    {
        super.initializeImageRegistry(registry);
        SchemaUIImageRegistry.initializeRegistry(registry, getBundle());
        SchemaRefinementsImageRegistry.initializeRegistry(registry, getBundle());
    }
}
