package com.lanronia.change.config.propertysource.api;

/**
 * <code>IConfigurationProperty</code> types, used by applications to appropriately show the
 * value of an <code>{@link IConfigurationPropertyResult}</code>
 * 
 */
public enum ConfigurationPropertyType
{
	/** Used for string properties */
	STRING
	{
		// Labels come from the Messages bundle, so they are changed there, not by renaming the
		// constant.
		@Override
		public String getDisplayName()
		{
			return Messages.ConfigurationPropertyType_STRING_DISPLAY_NAME;
		}
	},

	/** Used for numeric properties */
	NUMERIC
	{
		@Override
		public String getDisplayName()
		{
			return Messages.ConfigurationPropertyType_NUMERIC_DISPLAY_NAME;
		}
	},

	/** Used for boolean properties */
	BOOLEAN
	{
		@Override
		public String getDisplayName()
		{
			return Messages.ConfigurationPropertyType_BOOLEAN_DISPLAY_NAME;
		}
	};

	/**
	 * A human readable name used by applications to display the type
	 * 
	 * @return the display name
	 */
	public abstract String getDisplayName();
}
