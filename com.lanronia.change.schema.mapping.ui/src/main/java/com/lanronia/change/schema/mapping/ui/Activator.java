package com.lanronia.change.schema.mapping.ui;

import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The plug-in of the schema mapping page: the images of its mapping trees.
 */
public class Activator extends AbstractUIPlugin
{
    public static final String PLUGIN_ID = "com.lanronia.change.schema.mapping.ui"; //$NON-NLS-1$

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
     * The registry getImageRegistry creates on first use holds the images of the mapping trees.
     */
    @Override
    protected void initializeImageRegistry(ImageRegistry registry)
    {
        super.initializeImageRegistry(registry);
        SchemaMappingImageRegistry.initializeRegistry(registry, getBundle());
    }
}
