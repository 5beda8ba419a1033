package com.lanronia.change.common.options.ui.importer.model;

/**
 * Util class for holding the names of constants defined in the plugin.xml
 * 
 */
public final class ImportableCustomOptionInfoConstants
{
	/**
	 * Must match exactly the extension point id declared in plugin.xml.
	 */
	public static final String EXT_PT_CUSTOM_OPTION_MANAGER = "com.lanronia.change.common.options.ui.importableCustomOptionInfoManager";

	/**
	 * Attribute on each configuration element that names the manager class.
	 */
	public static final String ATTR_CUSTOM_OPTION_MANAGER = "manager";

	private ImportableCustomOptionInfoConstants()
	{
	}
}
