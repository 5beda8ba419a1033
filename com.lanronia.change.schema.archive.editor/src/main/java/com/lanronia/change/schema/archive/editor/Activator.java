/*
 * Plug-in class that keeps its running instance in a static field from construction until stop,
 * and fills its image registry from the editor's image table.
 */
package com.lanronia.change.schema.archive.editor;

import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The plug-in of the schema archive editor: its preferences and the images of its pages.
 */
public class Activator extends AbstractUIPlugin {

    public static final String PLUGIN_ID = "com.lanronia.change.schema.archive.editor"; //$NON-NLS-1$

    private static Activator plugin;

    public Activator() {
        super();
        plugin = this;
    }

    @Override
    public void stop(BundleContext context) throws Exception {
        // The instance is cleared before the superclass stops, so getDefault returns null from
        // then on.
        plugin = null;
        super.stop(context);
    }

    public static Activator getDefault() {
        return plugin;
    }

    @Override
    protected void initializeImageRegistry(ImageRegistry registry) {
        SchemaArchiveEditorImageRegistry.initializeRegistry(registry, getBundle());
    }
}
