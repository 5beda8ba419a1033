package com.lanronia.change.schema.archive.editor;

import java.net.URL;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;
import org.osgi.framework.Bundle;

/**
 * Enum which built up the image registry.
 */
public enum SchemaArchiveEditorImageRegistry
{
    //Map to the associated file name.
	
    ICON_CHECKED,
	
    ICON_UNCHECKED,
    
    /**
     * Each constant's name, via toString, is its registry key. A new constant also needs a
     * registerImage call in initializeRegistry, or getImage returns null for it.
     */
    ICON_WARNING;

    private SchemaArchiveEditorImageRegistry()
    {
    }

    private static final String GLOBAL_DIR = "icons/"; //$NON-NLS-1$

    /**
     * Store a Bundles images in an ImageRegistry by specifying the image file and associate it with the key used in the enumeration
     */
    private static void registerImage(ImageRegistry registry, String key, String fileName,
            Bundle bundle)
    {
        // A missing file is skipped and any loading failure is swallowed, so a bad image leaves
        // its key unregistered instead of stopping the other registrations.
        try
        {
            IPath path = new Path(GLOBAL_DIR + fileName);
            URL url = FileLocator.find(bundle, path, null);
            if( url != null )
            {
                final ImageDescriptor desc = ImageDescriptor.createFromURL(url);
                registry.put(key, desc);
            }
        }
        catch( Exception e )
        {
        }
    }

    /**
     * Initialize the registry's images.
     * @param registry the image registry
     * @param bundle the bundle holding the image files
     */
    public static void initializeRegistry(final ImageRegistry registry, final Bundle bundle)
    {
        // register all defined images
        registerImage(registry, ICON_CHECKED.toString(), "checked.gif", bundle); //$NON-NLS-1$
        registerImage(registry, ICON_UNCHECKED.toString(), "unchecked.gif", bundle); //$NON-NLS-1$
        registerImage(registry, ICON_WARNING.toString(), "Warning.png", bundle); //$NON-NLS-1$
    }

    /**
     * Obtain the image registered for the key.
     * @param key the key
     * @return an image
     */
    public static Image getImage(SchemaArchiveEditorImageRegistry key)
    {
        // Requires initializeRegistry to have run on the Activator's registry; an unregistered key
        // yields null.
        return Activator.getDefault().getImageRegistry().get(key.toString());
    }

}
