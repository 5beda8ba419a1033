package com.lanronia.change.common.jobs.importer.preference;

import java.util.Map;

/**
 * This interface provides properties about one eclipse plugin.
 *
 */
public interface IPluginPreferences {
    /**
     * Retrieves the name of the plugin
     * @return the name of the plugin
     */
    public String getPluginName();

    /**
     * Retrieves a map of preferences for this plugin
     * @return a map of preferences
     */
    public Map<String, String> getPreferences();
}
