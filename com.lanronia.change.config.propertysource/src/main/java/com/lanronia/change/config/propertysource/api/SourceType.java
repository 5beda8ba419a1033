package com.lanronia.change.config.propertysource.api;

/**
 * Defines the types of <code>ConfigurationPropertySource</code> available
 * 
 */
public enum SourceType
{
	/**
	 * A property source that pulls directly from the live system
	 */
	LIVE,

	/**
	 * A property source that pulls from a previously archived state
	 */
	ARCHIVE;
}
