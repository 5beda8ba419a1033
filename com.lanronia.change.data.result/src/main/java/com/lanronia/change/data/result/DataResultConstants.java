/*
 * Shared constants: the plug-in identifier, two preference keys for the comparison cache location,
 * and a boolean default that is true.
 */
package com.lanronia.change.data.result;

public class DataResultConstants {
	public static final String PLUGIN_ID = "com.lanronia.change.data.result"; //$NON-NLS-1$

	public static final String PREF_COMPARISON_CACHE_LOCATION = "comparison.cache.location"; //$NON-NLS-1$
	public static final String PREF_COMPARISON_CACHE_DEFAULT_LOCATION = "comparison.cache.default.location"; //$NON-NLS-1$
	public static final boolean DEFAULT_COMPARISON_CACHE_DEFAULT_LOCATION = true;
}
