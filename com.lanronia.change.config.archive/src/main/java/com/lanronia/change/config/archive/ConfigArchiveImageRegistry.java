package com.lanronia.change.config.archive;

import java.net.URL;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;
import org.osgi.framework.Bundle;

/**
 * Icon registry for Archive Job specific icons. Additionally, provides methods for 
 * initializing images. 
 */
public enum ConfigArchiveImageRegistry {

  /**
   * The constant names double as registry keys through toString(), so renaming a constant changes
   * its key; initializeRegistry and getImage both derive keys this way and stay in step.
   */
  ICON_ARCHIVE_TITLE,
  ICON_ROOT_NODE,
  ICON_ARCHIVE_NODE,  
  ICON_ARCHIVE_JOB_NODE,
  ICON_DATASOURCE,
  ICON_VIEW_REPORT,
  ICON_ERROR,
  ICON_WARNING;
  
  /** The global icon directory */
  private static final String GLOBAL_DIR = "icons/"; //$NON-NLS-1$

  /**
   * Register all Archive Job images in an image registry.
   *
   * @param registry The ImageRegistry to receive the images
   * @param bundle The bundle that provided this module
   */
  public static void initializeRegistry(ImageRegistry registry, final Bundle bundle) {

    // register each image
    registerImage(registry, ICON_ARCHIVE_TITLE.toString(), "ConfigArchiveTitle.png", bundle);
    registerImage(registry, ICON_ROOT_NODE.toString(), "ExplorerRootNode.gif", bundle);
    registerImage(registry, ICON_ARCHIVE_NODE.toString(), "ConfigurationArchiveVersion.gif", bundle);
    registerImage(registry, ICON_ARCHIVE_JOB_NODE.toString(), "ConfigArchiveJobNode.gif", bundle);
    registerImage(registry, ICON_DATASOURCE.toString(), "datasource.gif", bundle);
    registerImage(registry, ICON_VIEW_REPORT.toString(), "PreviewReport.png", bundle);
    registerImage(registry, ICON_ERROR.toString(), "Error.png", bundle);
    registerImage(registry, ICON_WARNING.toString(), "Warning.png", bundle);
  }

  /**
   * Register the specified image in an image registry.
   *
   * @param registry The ImageRegistry to receive the image
   * @param key The String key to use for getting the image
   * @param iconName The filename of the image
   * @param bundle The bundle that provided this module
   */
  private static void registerImage(
    final ImageRegistry registry,
    final String key,
    final String iconName,
    final Bundle bundle) {

    // Any failure while locating or describing an icon is swallowed, so plugin start-up never
    // fails over an icon; that key simply stays unregistered and getImage returns null for it.
    try {
      final IPath path = new Path(GLOBAL_DIR + iconName);
      // FileLocator.find returns null when the path is absent from the bundle; nothing is
      // registered in that case.
      final URL url = FileLocator.find(bundle, path, null);
      if (url != null) {
        final ImageDescriptor desc = ImageDescriptor.createFromURL(url);
        registry.put(key, desc);
      }
    } catch (final Exception e) {
      // do nothing...
    }
  }

  /**
   * Return an image from the registry.
   *
   * @param key the registry key
   * @return the Image that was stored in the registry for the specified
   * key.
   */
  public static Image getImage(ConfigArchiveImageRegistry key) {
    // Works only while the plugin is started: getDefault() is null after stop() and this line then
    // throws NullPointerException.
    return ConfigArchivePlugin.getDefault().getImageRegistry().get(key.toString());
  }
}
