package com.lanronia.change.config.archive.editor;

import java.net.URL;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;
import org.osgi.framework.Bundle;

/**
 * Keys for the editor images; the constant's name is its registry key.
 */
public enum ConfigArchiveEditorImageRegistry
{

    /** archive title image */
    ICON_ARCHIVE_TITLE,
    /** image to denote the root node in the explorer */
    ICON_ROOT_NODE,
    /** image to denote an archive version */
    ICON_ARCHIVE_NODE,
    /** image to denote an archive job */
    ICON_ARCHIVE_JOB_NODE,
    /** datasource image **/
    ICON_DATASOURCE,
    /** image to denote valid results **/
    ICON_SUCCESS,
    /** image to denote not valid results **/
    ICON_WARNING;

    /** base directory for the icons */
    private static final String GLOBAL_DIR = "icons/"; //$NON-NLS-1$

    /**
     * @param registry - {@link ImageRegistry}
     * @param bundle - {@link Bundle}
     */
    public static void initializeRegistry(ImageRegistry registry, Bundle bundle)
    {
        // Each file is looked up under icons/ in the bundle; until this runs, getImage returns
        // null.
        registerImage(registry, ICON_ARCHIVE_TITLE.toString(), "ConfigArchiveTitle.png", bundle); //$NON-NLS-1$
        registerImage(registry, ICON_ROOT_NODE.toString(), "ExplorerRootNode.gif", bundle); //$NON-NLS-1$
        registerImage(registry, ICON_ARCHIVE_NODE.toString(), "ConfigurationArchiveVersion.gif", bundle); //$NON-NLS-1$
        registerImage(registry, ICON_ARCHIVE_JOB_NODE.toString(), "ConfigArchiveJobNode.gif", bundle); //$NON-NLS-1$
        registerImage(registry, ICON_DATASOURCE.toString(), "datasource.gif", bundle); //$NON-NLS-1$
        registerImage(registry, ICON_SUCCESS.toString(), "Success.png", bundle); //$NON-NLS-1$
        registerImage(registry, ICON_WARNING.toString(), "Warning.png", bundle); //$NON-NLS-1$
    }

    /**
     * helper method to interrogate an icon and register an ImageDescriptor object so that we can re-use it when
     * needed
     * 
     * @param registry The ImageRegistry for the Activator
     * @param key The key we will be using to get the ImageDescriptor out of the Activator ImageRegistry
     * @param fileName The name of the icon file
     * @param bundle The Bundle for the Activator
     */
    private static void registerImage(ImageRegistry registry, String key, String fileName, Bundle bundle)
    {
        try
        {
            IPath path = new Path(GLOBAL_DIR + fileName);

            // find returns null when the file is not in the bundle, and the key then stays
            // unregistered.
            URL url = FileLocator.find(bundle, path, null);

            if (url != null)
            {
                ImageDescriptor desc = ImageDescriptor.createFromURL(url);
                registry.put(key, desc);
            }
        }
        catch (Exception e)
        {
            // the image is left unregistered
        }
    }

    /**
     * @param key - enum
     * @return image for key
     */
    public static Image getImage(ConfigArchiveEditorImageRegistry key)
    {
        // Null for any key whose image could not be registered.
        return Activator.getDefault().getImageRegistry().get(key.toString());
    }

}
