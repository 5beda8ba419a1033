package com.lanronia.change.common.jobs.importer.preference;

import java.io.File;
import java.util.List;

/**
 * This interface allows the import of different kinds of preferences from one
 * application to another.
 *
 */
public interface IPreferenceImport {
    /**
     * Sets the eclipse workspace used for plugin specific preference values.
     * @param workspace the directory of the workspace being managed
     */
    public void setWorkspace(File workspace);

    /**
     * Retrieves the preferences that will be imported
     *
     * This method lists all the preferences that are available for import.
     * @return a list of plugin preferences
     */
    public List<IPluginPreferences> getPreferences();

    /**
     * Some preferences require additional operations to be executed in order
     * to make them work.
     *
     * Performs the additional operations.
     */
    public void performAdditionalImports();

    /**
     * Signals that the application requires restart to let the preferences take place.
     * @return true if the application is required to restart
     */
    public boolean requiresRestart();
}
