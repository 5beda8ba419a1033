package com.lanronia.change.config.propertysource;

/**
 * Constants used by the configuration property source codebase.
 * 
 */
public final class PropertySourceConstants
{

	/**
	 * Attribute of PropertySource contribution to denote the fully qualified
	 * class name to instantiate
	 */
	public static final String ATTR_CLASS = "class"; //$NON-NLS-1$

	/**
	 * Attribute of PropertySource contribution to unique identify the source
	 */
	public static final String ATTR_SOURCE_IDENTIFIER = "source-identifier"; //$NON-NLS-1$

	/**
	 * Attribute of PropertySource contribution to denote the human readable
	 * name of the source
	 */
	public static final String ATTR_DISPLAY_NAME = "display-name"; //$NON-NLS-1$

	/**
	 * The id of the PropertySource extension point
	 */
	public static final String EXT_CONFIGURATION_PROPERTY_SOURCE = "com.lanronia.change.config.propertysource.contribution"; //$NON-NLS-1$

	/**
	 * Utility class, no accessible constructor
	 */
	private PropertySourceConstants()
	{
	}

}
