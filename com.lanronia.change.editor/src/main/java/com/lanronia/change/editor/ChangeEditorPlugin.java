/*
 * Plug-in activator of the editor bundle: the constructor publishes the instance through
 * getDefault(), stop clears it, and AbstractUIPlugin fills the image registry from
 * CompareEditorImageRegistry on first use.
 */
package com.lanronia.change.editor;

import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The plug-in class of the compare editor plug-in. Its image registry holds the images of
 * {@link CompareEditorImageRegistry}.
 */
public class ChangeEditorPlugin extends AbstractUIPlugin {
    private static ChangeEditorPlugin plugin;

    public ChangeEditorPlugin() {
        super();
        plugin = this;
    }

    @Override
    public void start(BundleContext context) throws Exception {
        super.start(context);
    }

    @Override
    public void stop(BundleContext context) throws Exception {
        // Cleared before super.stop, so getDefault() already returns null while the bundle is
        // shutting down.
        plugin = null;
        super.stop(context);
    }

    @Override
    protected void initializeImageRegistry(ImageRegistry registry) {
        CompareEditorImageRegistry.initializeRegistry(registry, getBundle());
    }

    /**
     * Null before the constructor runs and after stop.
     */
    public static ChangeEditorPlugin getDefault() {
        return plugin;
    }
}
