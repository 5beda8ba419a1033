package com.lanronia.change.common.editor.workflow.ui;

import com.lanronia.change.common.editor.workflow.WorkflowEditorPlugin;

import java.net.URL;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;
import org.osgi.framework.Bundle;

/**
 * Central location of the images that can be obtained on a as-needed basis.
 *
 */
public enum WorkflowEditorImageRegistry {

    /**
     * Constant names are the registry keys, through toString.
     */
    ARROW_GREEN_DOWN, ARROW_GREEN_NORMAL, ARROW_GREEN_OVER, ARROW_ORANGE,

    BACKGROUND_BLUE, BACKGROUND_BLUE_INVERT, BACKGROUND_GRAY, BACKGROUND_ORANGE,

    PROGRESS_COMPLETE, PROGRESS_INCOMPLETE;

    /** @return the image registered for this key */
    public Image getImage() {
        return WorkflowEditorImageRegistry.getImage(this);
    }

    /** The icons live here. */
    private static final String GLOBAL_DIR = "icons/"; //$NON-NLS-1$

    /**
     * Creates the image descriptors of the icons for the image registry.
     * 
     * @param registry
     * @param bundle
     */
    public static void initializeRegistry(final ImageRegistry registry, final Bundle bundle) {

        // Each constant must be registered here. Otherwise getImage returns null for it.
        registerImage(registry, ARROW_GREEN_DOWN.toString(), "arrow_green_down.png", bundle); //$NON-NLS-1$
        registerImage(registry, ARROW_GREEN_NORMAL.toString(), "arrow_green_normal.png", bundle); //$NON-NLS-1$
        registerImage(registry, ARROW_GREEN_OVER.toString(), "arrow_green_over.png", bundle); //$NON-NLS-1$
        registerImage(registry, ARROW_ORANGE.toString(), "arrow_orange.png", bundle); //$NON-NLS-1$

        registerImage(registry, BACKGROUND_BLUE.toString(), "bg_blue_1px.png", bundle); //$NON-NLS-1$
        registerImage(registry, BACKGROUND_BLUE_INVERT.toString(), "bg_blue_1px_invert.png", //$NON-NLS-1$
                bundle);
        registerImage(registry, BACKGROUND_GRAY.toString(), "bg_gray_1px.png", bundle); //$NON-NLS-1$
        registerImage(registry, BACKGROUND_ORANGE.toString(), "bg_orange_1px.png", bundle); //$NON-NLS-1$

        registerImage(registry, PROGRESS_COMPLETE.toString(), "complete.png", bundle); //$NON-NLS-1$
        registerImage(registry, PROGRESS_INCOMPLETE.toString(), "incomplete.png", bundle); //$NON-NLS-1$

    }

    /**
     * @param registry
     * @param key
     * @param fileName
     * @param bundle
     */
    @SuppressWarnings("nls")
    private static void registerImage(final ImageRegistry registry, final String key,
            final String fileName, final Bundle bundle) {
        try {
            IPath path = new Path(GLOBAL_DIR + fileName);
            // FileLocator.find returns null when the file is missing from the bundle. The key then
            // stays unregistered.
            URL url = FileLocator.find(bundle, path, null);

            if (url != null) {
                // Only a descriptor is stored. The ImageRegistry creates the Image on first use
                // and disposes it together with the registry.
                ImageDescriptor desc = ImageDescriptor.createFromURL(url);
                registry.put(key, desc);
            }
        }
        catch (Exception e) {
            // the image stays unregistered
        }
    }

    /**
     * @param key
     * @return the associated image
     */
    public static Image getImage(final WorkflowEditorImageRegistry key) {
        // The returned image belongs to the plugin's registry, so callers must not dispose it.
        // This needs the plugin to be started.
        return WorkflowEditorPlugin.getDefault().getImageRegistry().get(key.toString());
    }

}
