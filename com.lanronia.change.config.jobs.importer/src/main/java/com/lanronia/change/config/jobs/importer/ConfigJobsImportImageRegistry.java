package com.lanronia.change.config.jobs.importer;

import java.net.URL;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;
import org.osgi.framework.Bundle;

/**
 * Image keys for the config job importers.
 *
 */
public enum ConfigJobsImportImageRegistry {
    
    /** icon for the config importer */
    ICON_CONFIG_COMPARISON_JOBS,
    ICON_CONFIG_ARCHIVE_JOBS,
    ICON_CONFIG_STANDARD_JOBS;

    /** graphics directory */
    private static final String GLOBAL_DIR = "icons/"; //$NON-NLS-1$

    /**
     * Fill the image registry for the config job importers
     * @param reg The registry
     * @param bundle The bundle
     */
    public static void initializeRegistry(ImageRegistry reg, Bundle bundle) {
        // Keys are the enum constant names, because toString is not overridden; getImage looks
        // them up with the same key.
        registerImage(reg, ICON_CONFIG_COMPARISON_JOBS.toString(), "ConfigComparison.gif", bundle);
        registerImage(reg, ICON_CONFIG_ARCHIVE_JOBS.toString(), "ConfigArchive.gif", bundle);
        registerImage(reg, ICON_CONFIG_STANDARD_JOBS.toString(), "standard.gif", bundle);
    }

    /**
     * Create an image global to all the comparison project and insert it to the
     * provided registry using the specified key.
     * @param reg The registry
     * @param key The key
     * @param fileName The file with the image description
     * @param bundle The bundle to search in
     */
    private static void registerImage(ImageRegistry reg, String key,
            String fileName, Bundle bundle) {
        try {
            // Icons are read from the bundle's icons/ folder, e.g. icons/standard.gif.
            IPath path = new Path(GLOBAL_DIR + fileName);
            URL url = FileLocator.find(bundle, path, null);
            // A file that is not found in the bundle is skipped, so the key stays unregistered.
            if (url != null) {
                ImageDescriptor desc = ImageDescriptor.createFromURL(url);
                reg.put(key, desc);
            }
        }
        // The try-catch prevent exceptions thrown from the FileLocator (null
        // bundle) from aborting the image registry initialization.
        catch (Exception e) {
        }
    }

    /**
     * gets image
     * @param key is key
     * @return image
     */
    public static Image getImage(ConfigJobsImportImageRegistry key) {
        // Returns null for a key whose icon was never registered, as the JFace registry does for
        // unknown keys.
        return Activator.getDefault().getImageRegistry().get(key.toString());
    }

}
