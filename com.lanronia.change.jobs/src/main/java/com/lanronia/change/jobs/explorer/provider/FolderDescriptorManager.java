/*
 * Loads folder descriptors from the folderDescriptor extension point once, when the shared
 * instance is first requested, and answers image and label lookups for workspace folders from
 * them. Both lookups scan the descriptors in the order the registry returned them and delegate to
 * the first one whose isForFolder accepts the folder, returning null when none does.
 */
package com.lanronia.change.jobs.explorer.provider;

import com.lanronia.change.jobs.explorer.model.IFolderDescriptor;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.swt.graphics.Image;

public final class FolderDescriptorManager
{

  // provider extension point id
  private static final String FOLDER_DESCRIPTOR = "com.lanronia.change.jobs.folderDescriptor"; //$NON-NLS-1$

  // attributes for provider extension point
  private static final String DESCRIPTOR_CLASS = "descriptorClass"; //$NON-NLS-1$

  // descriptors contributed to the extension point
  private List<IFolderDescriptor> folderDescriptors;

  /**
   * Filled by getInstance on its first call; the descriptor list is built in the constructor and
   * is not rebuilt afterwards by this class.
   */
  private static FolderDescriptorManager instance = null;

  public static FolderDescriptorManager getInstance()
  {
    if( instance == null )
    {
      instance = new FolderDescriptorManager();
    }
    return instance;
  }

  /**
   * Initialize the provider manager
   */
  private FolderDescriptorManager()
  {
    init();
  }

  private void init()
  {
    folderDescriptors = new ArrayList<IFolderDescriptor>();
    IExtensionRegistry reg = Platform.getExtensionRegistry();
    IExtensionPoint ep = reg.getExtensionPoint( FOLDER_DESCRIPTOR );
    IExtension[] extensions = ep.getExtensions();
    for( int i = 0; i < extensions.length; i++ )
    {
      IExtension ext = extensions[i];
      IConfigurationElement[] editorConfigs = ext.getConfigurationElements();
      // Each configuration element of each extension yields one descriptor, instantiated from its
      // descriptorClass attribute; only CoreException is caught, so a contribution whose class
      // cannot be created is dropped while the rest still load.
      for( IConfigurationElement editorConfig : editorConfigs )
      {
        try
        {
          folderDescriptors.add( (IFolderDescriptor)editorConfig.createExecutableExtension( DESCRIPTOR_CLASS ) );
        }
        catch( CoreException e )
        {
          // descriptors that cannot be created are skipped
        }
      }
    }
  }

  public Image getImage( IFolder folder )
  {
    // The first matching descriptor wins, so when several claim the same folder, contribution
    // order decides which image is used.
    for( IFolderDescriptor descriptor : folderDescriptors )
    {
      if( descriptor.isForFolder( folder ) )
      {
        return descriptor.getImageForFolder( folder );
      }
    }
    return null;
  }

  /**
   * Uses the same first-match rule as getImage, so a folder no descriptor claims gets null text as
   * well as a null image.
   */
  public String getDisplayText( IFolder folder )
  {
    for( IFolderDescriptor descriptor : folderDescriptors )
    {
      if( descriptor.isForFolder( folder ) )
      {
        return descriptor.getFolderDisplayName( folder );
      }
    }
    return null;
  }
}
