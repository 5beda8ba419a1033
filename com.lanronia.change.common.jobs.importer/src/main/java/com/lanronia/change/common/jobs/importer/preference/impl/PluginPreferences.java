package com.lanronia.change.common.jobs.importer.preference.impl;

import com.lanronia.change.common.jobs.importer.preference.IPluginPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * The preferences of one plug-in read from a workspace; callers fill the map.
 */
public class PluginPreferences implements IPluginPreferences {

	private final String pluginName;
	private final Map<String, String> preferences = new HashMap<String, String>();

	/**
	 * @param pluginName the plug-in id the preferences belong to
	 */
	public PluginPreferences(String pluginName) {
		this.pluginName = pluginName;
	}

	@Override
	public String getPluginName() {
		return pluginName;
	}

	/**
	 * Returns the map itself, so that entries put into it are kept.
	 */
	@Override
	public Map<String, String> getPreferences() {
		return preferences;
	}
}
