/*
 * Imports data-source settings from an old 5.0.X workspace. While the base class filters
 * preferences, the old "pathPreference" value is captured as the data-source directory instead of
 * being imported. getPreferences then points the dbconnection plugin's data-source and metadata
 * path preferences at that directory, but only if they differ from the current store.
 * performAdditionalImports copies or merges the old dsuri.xml into that directory's metadata
 * folder. getPreferences should run before performAdditionalImports, or the default directory is
 * used, and setWorkspace must be called first.
 */
package com.lanronia.change.common.jobs.importer.preference.impl;

import com.lanronia.change.common.jobs.importer.model.ApplicationVersion;
import com.lanronia.change.common.jobs.importer.preference.IPluginPreferences;
import com.lanronia.change.common.jobs.importer.preference.PreferenceType;
import com.lanronia.change.common.jobs.importer.preference.ds.IDSManager;
import com.lanronia.change.common.jobs.importer.preference.ds.IDSRoot;
import com.lanronia.dbconnection.ui.Activator;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.jface.preference.IPreferenceStore;

/**
 * Changes the path on where metadata is stored to what it was in 5.0.X.
 * Stores it to the ChangeModeler workspace.
 * 
 * It also merges 5.0.X data sources with ChangeModeler.
 */
public class DataSource50PreferenceImport extends DefaultPreferenceImport {
  private static final Logger LOG = Logger.getLogger(DataSource50PreferenceImport.class);
  private static final String OLD_PATH_PREF_KEY = "pathPreference";
  private java.io.File dsDirectory;
  private boolean updatedPreferences = false;
  private boolean addedDatasources = false;
  
	public DataSource50PreferenceImport() {
		super(ApplicationVersion.CM_5_0_X, PreferenceType.DATA_SOURCE);
    // Starts as the store's default data-source path, and is replaced only when the old workspace
    // names an existing directory.
    this.dsDirectory = getDefaultDSDirectory();
	}
		
  @Override
	protected boolean shouldImportPreference(String key, String value) {
    // The old path key is matched ignoring case and is never imported itself. An empty or null
    // value, or a path that is not an existing directory, leaves dsDirectory unchanged.
    if (OLD_PATH_PREF_KEY.equalsIgnoreCase(key)) {
      if (value != null && value.length() > 0) {
        java.io.File dir = new java.io.File(value);
        if (dir.exists() && dir.isDirectory()) {
          dsDirectory = dir;
        } 
      }
      return false;
    }
    return super.shouldImportPreference(key, value);
	}
  
  @Override
  public List<IPluginPreferences> getPreferences() {
    // The base call runs shouldImportPreference for every key, so dsDirectory is settled once it
    // returns.
    List<IPluginPreferences> prefs = super.getPreferences();
    java.io.File defaultDSDir = getDefaultDSDirectory();
    String pluginId = "com.lanronia.dbconnection.ui";
    java.io.File metadataDir = new java.io.File(dsDirectory, "metadata");
    java.io.File metadataOldDir = new java.io.File(defaultDSDir, "metadata");
    IPreferenceStore store = Activator.getDefault().getPreferenceStore();
    java.io.File currentDSPath = new java.io.File(store.getString("dsPathPreference"));
    java.io.File currentMetadataPath = new java.io.File(store.getString("mdPathPreference"));
    // Uses File.equals, which compares the path strings rather than resolved locations.
    // Preferences are written, and updatedPreferences set, only when either path differs.
    if (!currentDSPath.equals(dsDirectory) || !currentMetadataPath.equals(metadataDir)) {
      // An entry the base class already returned for this plugin is reused, so the path keys join
      // its other imported keys instead of making a second entry.
      IPluginPreferences pref = getPluginPrefForProject(pluginId, prefs);
      if (pref == null) {
        pref = new PluginPreferences(pluginId);
        prefs.add(pref);
      }
      Map<String, String> prefMap = pref.getPreferences();
      prefMap.put("dsPathPreference", dsDirectory.getAbsolutePath());
      prefMap.put("dsPathPreference.0", dsDirectory.getAbsolutePath());
      prefMap.put("mdPathPreference", metadataDir.getAbsolutePath());
      prefMap.put("mdPathPreference.0", metadataDir.getAbsolutePath());
      // The metadata folder under the default directory is kept as a second entry.
      prefMap.put("mdPathPreference.1", metadataOldDir.getAbsolutePath());
      updatedPreferences = true;
    }
    return prefs;
  }
  
  @Override
  public void performAdditionalImports() {
    java.io.File oldMetaData = getOldMetadataFile();
    // Reset on each call so a later run without old metadata does not report earlier additions.
    addedDatasources = false;
    if (oldMetaData != null && oldMetaData.exists()) {
      java.io.File metadataDir = new java.io.File(dsDirectory, "metadata");
      metadataDir.mkdirs();
      java.io.File newMetaData = new java.io.File(metadataDir, "dsuri.xml");
      // A fresh copy counts as adding data sources once it is complete. An existing file is merged,
      // and counts only if the merge added any.
      if (!newMetaData.exists()) {
        copyFile(oldMetaData, newMetaData);
        // copyFile logs and swallows IOException, so a partial copy, detected here by differing
        // lengths, counts as nothing added.
        addedDatasources = newMetaData.exists() && newMetaData.length() == oldMetaData.length();
      } else {
        addedDatasources = mergeFiles(oldMetaData, newMetaData);
      }
    }
  }
  
  @Override
  public boolean requiresRestart() {
    // For example, when data sources were added (true) and no path was changed (false), this
    // returns true. Any path change returns false.
    if (!updatedPreferences && addedDatasources) {
      return true;
    }
    else {
      return false;
    }
  }
  
  /**
   * Loads both files, adds the old data sources into the new root, and writes the new file back
   * even when nothing was added. Returns the manager's report of whether any were added.
   */
  private boolean mergeFiles(java.io.File oldMetaData, java.io.File newMetaData) {
    IDSManager manager = IDSManager.INSTANCE;
    IDSRoot fromRoot = manager.createDSRoot(oldMetaData);
    IDSRoot toRoot = manager.createDSRoot(newMetaData);
    boolean addedDS = manager.addAll(fromRoot, toRoot);
    manager.storeDSRoot(toRoot, newMetaData);
    return addedDS;
  }
  
  private void copyFile(java.io.File in, java.io.File out) {
    FileChannel inChannel = null;
    FileChannel outChannel = null;
    try {
      inChannel = new FileInputStream(in).getChannel();
      outChannel = new FileOutputStream(out).getChannel();
      // A single transferTo call, sized by the old file's length.
      inChannel.transferTo(0, inChannel.size(), outChannel);
    }
    catch (IOException e) {
      LOG.error(e.getLocalizedMessage(), e);
    }
    finally {
      // Both channels are closed even when opening the second one failed.
      close(inChannel);
      close(outChannel);
    }
  }
  
  private java.io.File getOldMetadataFile() {
    // Returns null when the workspace is unset or not a directory, and then
    // performAdditionalImports does nothing.
    if (workspaceDir != null && workspaceDir.exists() && workspaceDir.isDirectory()) {
      return new java.io.File(workspaceDir, ".metadata" + java.io.File.separatorChar + 
          ".plugins" + java.io.File.separatorChar + "com.lanronia.dbconnection.ui" + 
          java.io.File.separatorChar + "dsuri.xml");
    }
    else return null;
  }
  
  /**
   * Gets the plugin preferences for a specific plugin. If they aren't found then null is returned.
   * @param pluginId The plugin id.
   * @param prefs A list of preferences to search.
   * @return The preference if it is found or null if it is not.
   */
  private IPluginPreferences getPluginPrefForProject(String pluginId, List<IPluginPreferences> prefs) {
    assert (prefs != null);
    assert (pluginId != null);
    for (IPluginPreferences pref : prefs) {
      // Matches ignoring case, and the first match wins.
      if (pref.getPluginName().equalsIgnoreCase(pluginId)) {
        return pref;
      }
    }
    return null;
  }
  
  private static java.io.File getDefaultDSDirectory() {
    IPreferenceStore store = Activator.getDefault().getPreferenceStore();
    // The default value is read, not the current one, so user changes to the path do not move this
    // directory.
    String defaultPath = store.getDefaultString("dsPathPreference");
    return new java.io.File(defaultPath);
  }
}
