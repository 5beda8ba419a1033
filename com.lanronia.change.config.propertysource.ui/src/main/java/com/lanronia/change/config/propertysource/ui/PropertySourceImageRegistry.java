/*
 * Maps each enum constant to a gif in the bundle's icons folder and stores its descriptor in a
 * JFace ImageRegistry under the constant's name. initializeRegistry fills the registry. getImage
 * and getDescriptor then look names up in the registry held by Activator, so they find an entry
 * only after initializeRegistry has filled that same registry.
 */
package com.lanronia.change.config.propertysource.ui;

import java.net.URL;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;
import org.osgi.framework.Bundle;

/**
 * Provides a means of registering known sets of images with SWT's internal
 * image registry.
 *
 *
 */
public enum PropertySourceImageRegistry {
  ICON_PROPERTY_SOURCE,
  ICON_PROPERTY,
  ICON_BUSY
  ;
  
  /**
   * Prefix joined to each file name, so "busy.gif" is resolved as "icons/busy.gif" from the bundle
   * root.
   */
  private static final String GLOBAL_DIR = "icons/"; //$NON-NLS-1$
  
  /**
   * Initializes and registers any known images on the image registry
   */
  public static void initializeRegistry(ImageRegistry registry, Bundle bundle) {
    registerImage(registry,
        ICON_PROPERTY_SOURCE.toString(),
        "property_source.gif",
        bundle
      );
    registerImage(registry,
        ICON_PROPERTY.toString(),
        "property_obj.gif",
        bundle
        );
    registerImage(registry,
        ICON_BUSY.toString(),
        "busy.gif",
        bundle
        );
  }
  
  private static void registerImage(
      ImageRegistry registry,
      String key,
      String fileName,
      Bundle bundle
    ) {
    // A missing file or a runtime error skips only this key; the remaining images still get
    // registered.
    try {
      IPath path = new Path(GLOBAL_DIR + fileName);
      URL url = FileLocator.find(bundle, path, null);
      if (url != null) {
        ImageDescriptor desc = ImageDescriptor.createFromURL(url);
        registry.put(key, desc);
      }
    } catch (RuntimeException re) {
      //just eat it
    }
  }
  
  public static Image getImage(PropertySourceImageRegistry key) {
    return Activator.getDefault().getImageRegistry().get(key.toString());
  }
  
  public static ImageDescriptor getDescriptor(PropertySourceImageRegistry key) {
    return Activator.getDefault().getImageRegistry().getDescriptor(key.toString());
  }
  
  

}
