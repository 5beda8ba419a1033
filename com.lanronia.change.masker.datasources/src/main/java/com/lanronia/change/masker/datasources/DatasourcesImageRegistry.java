package com.lanronia.change.masker.datasources;

import java.net.URL;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;
import org.osgi.framework.Bundle;

/**
 * The constant names also serve as image registry keys. Each one is registered and looked up
 * through toString(), so renaming a constant changes its key on both sides at once.
 */
public enum DatasourcesImageRegistry {
	ICON_STANDARD,	ICON_XML_ATTRIBUTE, ICON_XML_ELEMENT, ICON_XML_TEXT, ICON_FF, ICON_LGEDIT, ICON_NEW,
	ICON_FF_DATASOURCES, ICON_XML_DATASOURCES;

	private static final String GLOBAL_DIR = "icons/"; //$NON-NLS-1$

	/**
     * Initialize the image registry with the images used in the UI
     * 
     * @param registry {@linkplain ImageRegistry} to populate
     * @param bundle bundle to find the images
     */
    public static void initializeRegistry(ImageRegistry registry, Bundle bundle) {
    	registerImage(registry, ICON_XML_ATTRIBUTE.toString(), "XSDAttributeDeclaration.gif", bundle);//$NON-NLS-1$
    	registerImage(registry, ICON_XML_ELEMENT.toString(), "XSDElementDeclaration.gif", bundle);//$NON-NLS-1$
    	registerImage(registry, ICON_XML_TEXT.toString(), "XSDText.gif", bundle);//$NON-NLS-1$
    	
     	registerImage(registry, ICON_FF.toString(), "InsertFlatFile.bmp", bundle);//$NON-NLS-1$
     	
    	registerImage(registry, ICON_STANDARD.toString(), "standard.gif", bundle);//$NON-NLS-1$
    	registerImage(registry, ICON_LGEDIT.toString(), "edit.gif", bundle);//$NON-NLS-1$
    	registerImage(registry, ICON_NEW.toString(), "new_wiz.gif", bundle);//$NON-NLS-1$
    	registerImage(registry, ICON_FF_DATASOURCES.toString(), "FlatFileSources.png", bundle);//$NON-NLS-1$
    	registerImage(registry, ICON_XML_DATASOURCES.toString(), "XMLSources.png", bundle);//$NON-NLS-1$
    }

    /**
     * Looks for icons/<fileName> in the bundle. If the file is not found, nothing is put under the
     * key, and a later getImage for that key returns null. Any exception is swallowed so that one
     * bad icon does not stop the rest from registering.
     */
    private static void registerImage(ImageRegistry registry, String key, String fileName, Bundle bundle) {
        try {
            // For example, "edit.gif" becomes the bundle path "icons/edit.gif".
            IPath path = new Path(GLOBAL_DIR + fileName);
            URL url = FileLocator.find(bundle, path, null);
            if (url != null) {
                ImageDescriptor desc = ImageDescriptor.createFromURL(url);
                registry.put(key, desc);
            }
        } catch (Exception e) {
            //ignore image setting
        }
    }
    
    /**
     * Convenience method to return the {@linkplain Image} from the central image registry
     * 
     * @param key {@linkplain DatasourcesImageRegistry} name
     * @return {@linkplain Image}
     */
    public static Image getImage(DatasourcesImageRegistry key) {
        // Reads from the activator's registry, so images are only found if initializeRegistry was
        // run against that same registry.
        return Activator.getDefault().getImageRegistry().get(key.toString());
    }
    
    /**
     * Convenience method to return the {@linkplain ImageDescriptor} from the central image registry
     * 
     * @param key {@linkplain DatasourcesImageRegistry} name
     * @return {@linkplain ImageDescriptor}
     */
    public static ImageDescriptor getImageDescriptor(DatasourcesImageRegistry key) {
        return Activator.getDefault().getImageRegistry().getDescriptor(key.toString());
    }

}
