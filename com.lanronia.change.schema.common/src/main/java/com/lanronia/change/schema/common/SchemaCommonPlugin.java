package com.lanronia.change.schema.common;

import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;

/**
 * The plug-in of the schema jobs' common code. Its bundle holds the resources the schema comparison
 * options are built from.
 */
public class SchemaCommonPlugin extends Plugin {
    /** The plug-in ID. */
    public static final String PLUGIN_ID = "com.lanronia.change.schema.common"; //$NON-NLS-1$

    private static SchemaCommonPlugin plugin;

    public SchemaCommonPlugin() {
        super();
        plugin = this;
    }

    @Override
    public void start(BundleContext context) throws Exception {
        super.start(context);
        plugin = this;
    }

    @Override
    public void stop(BundleContext context) throws Exception {
        plugin = null;
        super.stop(context);
    }

    /**
     * @return the shared instance, or null before the plug-in starts and after it stops
     */
    public static SchemaCommonPlugin getDefault() {
        return plugin;
    }
}
