package com.lanronia.change.jobs.explorer.provider;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;
import org.osgi.framework.Bundle;

/**
 * This class manages the collection of job node descriptors.
 */
public final class NodeDescriptorManager 
{
	private static NodeDescriptorManager instance = null;
	/**
	 * Maps nodeType to objectType to the declaring configuration element; built on first lookup.
	 */
	private Map<String, Map<String, IConfigurationElement>> nodeTypeMap = null;
	/**
	 * Images stay cached for the lifetime of the singleton, so callers must not dispose an image
	 * returned by getIcon.
	 */
	private Map<String, Image> cachedIconsMap = null;
	
	// The Id for this extension point.
	private static final String EXTENSION_POINT = "com.lanronia.change.jobs.jobNodeDescriptor";
	
	// Configuration element Attributes
	private static final String ATTR_NODETYPE = "nodeType";
	private static final String ATTR_OBJECTTYPE = "objectType";
	private static final String ATTR_NAME = "name";
	private static final String ATTR_ICON = "icon";
	
	public static final String NODE_TYPE_GROUP = "group";
	
	/**
	 * Constructor (private)
	 */
	private NodeDescriptorManager()
	{
	}

	/**
	 * Access method for singleton object
	 * 
	 * @return
	 */
	public static NodeDescriptorManager getInstance()
	{
		if (instance == null)
		{
			instance = new NodeDescriptorManager();
		}
		
		return instance;
	}
	
	/**
	 * Get the name for the node.
	 * 
	 * @param nodeType The node type
	 * @param objectType The object type
	 * 
	 * @return
	 */
	public String getName(String nodeType, String objectType)
	{
		// An unknown nodeType or objectType gives null rather than an exception.
		Map<String, IConfigurationElement> objectMap = getNodeTypeMap().get(nodeType);
		if (objectMap != null)
		{
			IConfigurationElement element = objectMap.get(objectType);
			if (element != null)
			{
				return element.getAttribute(ATTR_NAME);
			}
		}
		
		return null;
	}
	
	/**
	 * Get the icon for the node.
	 * 
	 * @param nodeType The node type
	 * @param objectType The object type
	 * 
	 * @return
	 */
	public Image getIcon(String nodeType, String objectType)
	{
		// Stays null when no descriptor matches or the icon file cannot be found.
		Image image = null;
		
		Map<String, IConfigurationElement> objectMap = getNodeTypeMap().get(nodeType);
		if (objectMap != null)
		{
			IConfigurationElement element = objectMap.get(objectType);
			if (element != null)
			{
				String iconPath = element.getAttribute(ATTR_ICON);
				
				// With nodeType "group", objectType "table" and icon "icons/t.gif", the key is
				// "group/table/icons/t.gif".
				String key = nodeType + "/" + objectType + "/" + iconPath; //$NON-NLS-1$
				image = getCachedIconsMap().get(key);
				if (image == null)
				{
					image = loadImage(iconPath, element);
					// Failed loads are not cached, so a missing icon is searched for again on
					// every call.
					if( image!=null)
					  getCachedIconsMap().put(key, image);
				}
			}
		}
		
		return image;
	}
	
	/**
	 * Access to cached list of icons.
	 * 
	 * @return the map of cached icons.
	 */
	private Map<String, Image> getCachedIconsMap()
	{
		if (cachedIconsMap == null)
		{
			cachedIconsMap = new HashMap<String, Image>();
		}
		
		return cachedIconsMap;
	}
	
	/**
	 * This method loads an image from the declaring plugin
	 * 
	 * @param iconPath - the relative path for the image
	 * @param configElement - the configuration element in which the icon is configured
	 * 
	 * @return 
	 */
	private Image loadImage(String iconPath, IConfigurationElement configElement)
	{
		Image image = null;
		
        // The icon path is resolved against the plug-in that declared the extension, not this one.
        String pluginId = configElement.getDeclaringExtension().getNamespaceIdentifier();

        Bundle bundle = Platform.getBundle(pluginId);
        IPath path = new Path(iconPath);
        
        // find returns null when the file is not in that bundle, and then no image is created.
        URL url = FileLocator.find( bundle , path, null);

        if (url != null)
        {
            ImageDescriptor desc = ImageDescriptor.createFromURL(url);
            // createImage allocates an SWT resource, and the icon cache here holds it.
            image = desc.createImage();
        }
		
		return image;
	}
	
	/**
	 * This method accesses the node Type Map which is lazy loaded.
	 * 
	 * @return the node Type Map
	 */
	private Map<String, Map<String, IConfigurationElement>> getNodeTypeMap()
	{
		if (nodeTypeMap == null)
		{
			populateDescriptors();
		}
		
		return nodeTypeMap;
	}
	/**
	 * Initialize the configuration elements contributed to the job node descriptor extension point.
	 */
	private void populateDescriptors()
	{
		// Repeats the check in getNodeTypeMap, so a second call leaves the existing map alone.
		if (nodeTypeMap == null)
		{
			nodeTypeMap = new HashMap<String, Map<String, IConfigurationElement>>();
			
			IExtensionRegistry reg = Platform.getExtensionRegistry();
			IExtensionPoint ep = reg.getExtensionPoint(EXTENSION_POINT);
			
			// If the extension point is not registered, the map stays empty and every lookup
			// returns null.
			if (ep != null)
			{
				IExtension[] extensions = ep.getExtensions();
				
				for (int i=0; i<extensions.length; i++)
				{
					IExtension ext = extensions[i];
					IConfigurationElement[] configElements = ext.getConfigurationElements();
					
					// there is just one configuration element for each extension
					String nodeType = configElements[0].getAttribute(ATTR_NODETYPE);
					String objectType = configElements[0].getAttribute(ATTR_OBJECTTYPE);
					
					Map<String, IConfigurationElement> objectTypeMap = nodeTypeMap.get(nodeType);
					if (objectTypeMap == null)
					{
						objectTypeMap = new HashMap<String, IConfigurationElement>();
						nodeTypeMap.put(nodeType, objectTypeMap);
					}
					
					// A later extension with the same nodeType and objectType replaces the earlier
					// one, so registry order decides.
					objectTypeMap.put(objectType, configElements[0]);
				}
			}
		}
	}
	
}
