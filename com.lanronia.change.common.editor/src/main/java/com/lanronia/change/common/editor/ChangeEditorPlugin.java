package com.lanronia.change.common.editor;

import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.forms.FormColors;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The plug-in class of the change editor plug-in. Its image registry holds the images of
 * {@link ChangeEditorImageRegistry}, its preference store the project choices of the editors, and
 * it shares one set of form colors among all change editors.
 */
public class ChangeEditorPlugin extends AbstractUIPlugin {
    private static ChangeEditorPlugin plugin;

    private FormColors formColors;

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
        if (formColors != null) {
            formColors.dispose();
            formColors = null;
        }
        // Cleared before super.stop, so getDefault() returns null once stopping begins.
        plugin = null;
        super.stop(context);
    }

    @Override
    protected void initializeImageRegistry(ImageRegistry registry) {
        ChangeEditorImageRegistry.initializeRegistry(registry, getBundle());
    }

    /**
     * The colors are made on the first call for that display and shared by every editor's
     * toolkit, so a toolkit must not dispose them.
     */
    public FormColors getFormColors(Display display) {
        if (formColors == null) {
            formColors = new FormColors(display);
            formColors.markShared();
        }
        return formColors;
    }

    public static ChangeEditorPlugin getDefault() {
        return plugin;
    }
}
