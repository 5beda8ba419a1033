/*
 * Registers icon descriptors found under icons/ in a bundle, keyed by enum constant name, and
 * reads them back from the activator's image registry by the same name. Missing files and
 * registration errors are skipped silently.
 */
package com.lanronia.change.masker.ui;

import java.net.URL;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;
import org.osgi.framework.Bundle;

public enum MaskingRuleImageRegistry
{
	ICON_ADD_SOURCE,
	ICON_REMOVE_SOURCE,
	ICON_DATASOURCE,
	ICON_ARCHIVE_VERSION,
	ICON_STANDARD,
	ICON_CHECKMARK,
	ICON_UNCHECKMARK,
	ICON_XML_ATTRIBUTE,
	ICON_XML_ELEMENT,
	ICON_XML_TEXT,
	ICON_FF,
	ICON_LGEDIT,
	ICON_NEW,
	ICON_ALERT;
	
	private static final String GLOBAL_DIR = "icons/"; //$NON-NLS-1$
	
	/**
	 * Only eight of the fourteen constants get a file here. ICON_XML_ATTRIBUTE, ICON_XML_ELEMENT,
	 * ICON_XML_TEXT, ICON_FF, ICON_LGEDIT and ICON_NEW have no line, so lookups for them return
	 * null.
	 */
	public static void initializeRegistry(final ImageRegistry registry, final Bundle bundle)
	{
		registerImage(registry, ICON_ADD_SOURCE.toString(), "add-source.gif", bundle);
		registerImage(registry, ICON_REMOVE_SOURCE.toString(), "remove-source.gif", bundle);
		registerImage(registry, ICON_DATASOURCE.toString(), "datasource.gif", bundle);
		registerImage(registry, ICON_ARCHIVE_VERSION.toString(), "archive.gif", bundle);
		registerImage(registry, ICON_STANDARD.toString(), "standard.gif", bundle);
		registerImage(registry, ICON_CHECKMARK.toString(), "checked.gif", bundle);
		registerImage(registry, ICON_UNCHECKMARK.toString(), "unchecked.gif", bundle);
		registerImage(registry, ICON_ALERT.toString(), "alert.gif", bundle);
		
	}

	private static void registerImage(final ImageRegistry registry, final String key, final String fileName, final Bundle bundle)
	{	
		try
		{
			IPath path = new Path(GLOBAL_DIR + fileName);
			// A null URL means the file is not in the bundle, and the key is left unset.
			URL url = FileLocator.find(bundle, path, null);
			
			if (url != null)
			{
				ImageDescriptor desc = ImageDescriptor.createFromURL(url);
				registry.put(key, desc);
			}
		}
		catch (Exception e)
		{
		}
	}
	/**
	 * Returns null for any constant without a registered descriptor; the registry disposes the
	 * image.
	 */
	public static Image getImage(MaskingRuleImageRegistry key)
	{
		return Activator.getDefault().getImageRegistry().get(key.toString());
	}
	public static ImageDescriptor getImageDescriptor(MaskingRuleImageRegistry key)
	{
		return Activator.getDefault().getImageRegistry().getDescriptor(key.toString());
	}
}
