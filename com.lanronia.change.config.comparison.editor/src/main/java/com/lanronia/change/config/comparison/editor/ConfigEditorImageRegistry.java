package com.lanronia.change.config.comparison.editor;

import java.net.URL;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;
import org.osgi.framework.Bundle;

/**
 * An enumeration for compare config images and icons.
 */
public enum ConfigEditorImageRegistry {
    /**
     * Each constant's toString is its registry key, so renaming a constant changes its key.
     */
    ICON_APPLICATION, ICON_REFINEMENT, ICON_GO_FIRST, ICON_GO_LAST, ICON_SUMMARY, ICON_RESOLUTION, ICON_RESOLUTION_OPTION, ICON_RESULTS, ICON_DATASOURCE, ICON_ARCHIVE_JOB, ICON_STANDARD,
    ICON_WARNING;

    /**
     * The static file path for all images and icons contained in this plug-in.
     */
    private static final String GLOBAL_DIR = "icons/"; //$NON-NLS-1$

    /**
     * Initialize the image registry for this plug-in.
     * 
     * @param registry the registry which should be initialized with the icons.
     * @param bundle Bundle.
     */
    public static void initializeRegistry(ImageRegistry registry, Bundle bundle) {
        // Every constant needs a registration here, or getImage returns null for it.
        registerImage(registry, ICON_APPLICATION.toString(), "cm.png", //$NON-NLS-1$
            bundle);

        registerImage(registry, ICON_REFINEMENT.toString(),
            "properties.gif", bundle); //$NON-NLS-1$
        registerImage(registry, ICON_GO_FIRST.toString(),
            "go-first.png", bundle); //$NON-NLS-1$
        registerImage(registry, ICON_GO_LAST.toString(),
            "go-last.png", bundle); //$NON-NLS-1$
        registerImage(registry, ICON_SUMMARY.toString(),
            "comparisonSummary.gif", bundle); //$NON-NLS-1$
        registerImage(registry, ICON_RESOLUTION.toString(),
            "comparisonResolution.gif", bundle); //$NON-NLS-1$
        registerImage(registry, ICON_RESOLUTION_OPTION.toString(),
            "comparisonResolutionOption.gif", bundle); //$NON-NLS-1$
        registerImage(registry, ICON_RESULTS.toString(),
            "PreviewReport.png", bundle); //$NON-NLS-1$
        registerImage(registry, ICON_DATASOURCE.toString(),
            "datasource.gif", bundle); //$NON-NLS-1$
        registerImage(registry, ICON_ARCHIVE_JOB.toString(),
            "archive.gif", bundle); //$NON-NLS-1$
        registerImage(registry, ICON_STANDARD.toString(),
            "standard.gif", bundle); //$NON-NLS-1$
        registerImage(registry, ICON_WARNING.toString(),"Warning.png", 
        		bundle); //$NON-NLS-1$
    }

    /**
     * Registers an image from the bundle's icon folder under the given key.
     * 
     * @param registry - the ImageRegistry thats being initialized
     * @param key - the unique key for the image
     * @param fileName - the name of the image file
     * @param bundle - the bundle containing the image file
     */
    private static void registerImage(ImageRegistry registry, String key,
        String fileName, Bundle bundle) {

        // JFace ImageRegistry.put rejects a key that is already present. That failure and any
        // other runtime failure while locating the file are swallowed, so registering twice is a
        // no-op.
        try {
            // File names are resolved under icons/ relative to the bundle root.
            IPath path = new Path(GLOBAL_DIR + fileName);
            URL url = FileLocator.find(bundle, path, null);

            // A missing file registers nothing, and getImage then returns null for that key.
            if (url != null) {

                ImageDescriptor desc = ImageDescriptor.createFromURL(url);
                registry.put(key, desc);
            }
        } catch (RuntimeException e) {
            // => no image will be found
        }
    }

    /**
     * Convenience method for obtaining an image.
     * 
     * @param key - the key for the image to be retrieved.
     * @return an image corresponding to the key. If the key is not valid, this
     *         method will return null.
     */
    public static Image getImage(ConfigEditorImageRegistry key) {
        // Works only once the plug-in is started and its registry has been initialized.
        return ConfigComparisonEditorPlugin.getDefault().getImageRegistry()
            .get(key.toString());
    }

}
