package com.lanronia.change.schema.comparison.customoptions.ui;

import java.net.URL;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;
import org.osgi.framework.Bundle;

/**
 * Use this registry to get icons for your navigator tree views.  To add an image, simply add a new constant and then 
 * add the image name and constant to the initializeRegistry(ImageRegistry reg, Bundle bundle) method.  You can also get a Image object
 * directly for a defined CustomOptionImageRegistry by using the getImage(CustomOptionImageRegistry type) method.
 */
public enum CustomOptionImageRegistry
{
    ICON_CUSTOM_OPTION;

    private static final String GLOBAL_DIR = "icons/";

    /**
     * Initialize the image registery with our images
     * @param reg ImageRegistry
     */
    public static void initializeRegistry(ImageRegistry reg, Bundle bundle)
    {
        // The registry key is the enum constant's toString(), the same key getImage and
        // getImageDescriptor use, so the lookup keys stay in step with the constant names.
        registerImage(reg, ICON_CUSTOM_OPTION.toString(), "customOption.png", bundle);

    }

    private static void registerImage(ImageRegistry reg, String name, String imagePath, Bundle bundle)
    {
        // Any failure is swallowed so that one bad icon cannot stop initialization. The image is
        // then simply absent.
        try
        {
            IPath path = new Path(GLOBAL_DIR + imagePath);
            // FileLocator.find returns null when the file is not in the bundle. In that case
            // nothing is registered and later lookups for this key return null.
            URL url = FileLocator.find(bundle, path, null);
            if (url != null)
            {
                ImageDescriptor desc = ImageDescriptor.createFromURL(url);
                reg.put(name, desc);
            }
        }
        catch (Exception ex)
        {
        }
    }

    /**
     * Get an image for the given type
     * @param type CustomOptionImageRegistry
     * @return org.eclipse.swt.graphics.Image
     */
    public static Image getImage(CustomOptionImageRegistry type)
    {        
        // Returns null unless an image was registered under this key in the registry that
        // Activator returns.
        return Activator.getDefault().getImageRegistry().get(type.toString());
    }
    
    /**
     * Get an image desc for the given type
     * @param type CustomOptionImageRegistry
     * @return ImageDescriptor
     */
    public static ImageDescriptor getImageDescriptor(CustomOptionImageRegistry type)
    {        
        return Activator.getDefault().getImageRegistry().getDescriptor(type.toString());
    }

}
