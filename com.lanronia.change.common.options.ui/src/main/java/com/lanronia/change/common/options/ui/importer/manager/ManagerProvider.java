/*
 * Finds the import/export managers contributed to the extension point named in
 * ImportableCustomOptionInfoConstants and keeps them in one static list. The first getManagers
 * call runs loadManagers, which creates an instance of the class named by the manager attribute of
 * each configuration element. Later calls return that same list without reading the extension
 * registry again.
 */
package com.lanronia.change.common.options.ui.importer.manager;

import com.lanronia.change.common.options.ui.importer.model.ImportableCustomOptionInfoConstants;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * Utility to provide custom option managers
 * 
 */
public final class ManagerProvider
{
	private final static Logger LOG = Logger.getLogger(ManagerProvider.class);
	/**
	 * Null until the first getManagers call. After loading it holds one entry per configuration
	 * element whose class could be created, so it may be empty.
	 */
	private static List<IImportableCustomOptionInfoManager> managers;

	private ManagerProvider()
	{
	}

	/**
	 * @return all custom option managers that provides a pluggable import/export mechanism
	 */
	public static List<IImportableCustomOptionInfoManager> getManagers()
	{
		if (managers == null)
		{
			loadManagers();
		}
		return managers;
	}

	private static void loadManagers()
	{
		managers = new ArrayList<IImportableCustomOptionInfoManager>();
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		IExtensionPoint ep = registry.getExtensionPoint(ImportableCustomOptionInfoConstants.EXT_PT_CUSTOM_OPTION_MANAGER);
		IExtension[] extensions = ep.getExtensions();
		for (int i = 0; i < extensions.length; i++)
		{
			IExtension ext = extensions[i];
			IConfigurationElement[] editorConfigs = ext.getConfigurationElements();
			for (IConfigurationElement editorConfig : editorConfigs)
			{
				try
				{
					// A CoreException from one contribution is logged and skipped, so the
					// remaining contributions are still loaded.
					IImportableCustomOptionInfoManager manager = (IImportableCustomOptionInfoManager) editorConfig.createExecutableExtension(ImportableCustomOptionInfoConstants.ATTR_CUSTOM_OPTION_MANAGER);
					managers.add(manager);
				}
				catch (CoreException e)
				{
					LOG.warn(e.getLocalizedMessage(), e);
				}
			}
		}
	}
}
