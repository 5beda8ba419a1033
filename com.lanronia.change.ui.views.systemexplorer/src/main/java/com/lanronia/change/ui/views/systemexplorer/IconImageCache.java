package com.lanronia.change.ui.views.systemexplorer;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.resource.ImageDescriptor;

/**
 * The icons of the system explorer's node types, keyed by the class name of the type. A type's
 * icon is the file icons/&lt;simple class name&gt;.gif of this plug-in; it is looked up once and
 * kept.
 */
public final class IconImageCache {

	private static final String ICON_PATH = "/icons/"; //$NON-NLS-1$
	private static final String ICON_EXTENSION = ".gif"; //$NON-NLS-1$

	private static final Map<String, ImageDescriptor> DESCRIPTORS = new HashMap<String, ImageDescriptor>();

	private IconImageCache() {
	}

	/**
	 * @param typeName the class name of a node type
	 * @return the icon of that type, or null when the explorer has none for it
	 */
	public static synchronized ImageDescriptor getImageDescriptor(String typeName) {
		if (!DESCRIPTORS.containsKey(typeName)) {
			String simpleName = typeName.substring(typeName.lastIndexOf('.') + 1);
			URL url = IconImageCache.class.getResource(ICON_PATH + simpleName + ICON_EXTENSION);
			DESCRIPTORS.put(typeName, url == null ? null : ImageDescriptor.createFromURL(url));
		}
		return DESCRIPTORS.get(typeName);
	}
}
