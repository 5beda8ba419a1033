package com.lanronia.change.common.jobs.importer.preference.impl;

import com.lanronia.change.common.jobs.importer.model.ApplicationVersion;
import com.lanronia.change.common.jobs.importer.preference.IPluginPreferences;
import com.lanronia.change.common.jobs.importer.preference.IPreferenceImport;
import com.lanronia.change.common.jobs.importer.preference.PreferenceType;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.Platform;

/**
 * Provides the easiest way to import preferences without worrying about copying too many preferences over.
 */
public class DefaultPreferenceImport implements IPreferenceImport {
	/**
	 * Logger for this class.
	 */
	private static final Logger LOG = Logger.getLogger(DefaultPreferenceImport.class);
	
	/**
	 * The version to import preferences from.
	 */
	protected ApplicationVersion version;
	
	/**
	 * The type of preferences to import.
	 */
	protected PreferenceType type;
	
	/**
	 * The workspace that contains the preferences.
	 */
	protected java.io.File workspaceDir;
	
	/**
	 * Constructs a default preference import job.
	 * @param version The version to import preferences from.
	 * @param type The type of preferences to import.
	 */
	public DefaultPreferenceImport(ApplicationVersion version, PreferenceType type) {
		assert (version != null);
    assert (type != null);
		this.version = version;
    this.type = type;
	}

  @Override
  public void setWorkspace(java.io.File workspaceDir) {
    this.workspaceDir = workspaceDir;
  }
	
	@Override
	public List<IPluginPreferences> getPreferences() {
    // setWorkspace must be called before this. The assert only fires when assertions are enabled.
    assert (workspaceDir != null);
		List<IPluginPreferences> prefs = new ArrayList<IPluginPreferences>();
    for (java.io.File f : getPluginFiles()) {
      String name = getPluginNameForPrefFile(f);
      if (name != null) {
        IPluginPreferences p = new PluginPreferences(name);
        Properties props = getProperties(f);
        // Every key passes through shouldImportPreference, so subclasses can drop keys or capture
        // their values.
        for (Object o : props.keySet()) {
          String key = (String)o;
          String value = (String)props.get(key);
          if (shouldImportPreference(key, value)) {
            p.getPreferences().put(key, value);
          }
        }
        // Plugins whose keys were all filtered out are left out of the result.
        if (!p.getPreferences().isEmpty()) {
          prefs.add(p);        
        }
      }
    }
		return prefs;
	}
	
	@Override
	public boolean requiresRestart() {
	  return false;
	}
	
	/**
	 * Some preferences may need to be skipped because it could mess up the member preferences. This method
	 * filters the imported preferences.
	 * @param key The preference key.
	 * @param value The preference value.
	 * @return true if this particular preference should be imported.
	 */
	protected boolean shouldImportPreference(String key, String value) {
	  return true;
	}
  
  /**
   * Gets the plugin name for the specified preference file.
   * @param file The plugin preference store.
   * @return The plugin name. Null if the file is null.
   */
  protected String getPluginNameForPrefFile(java.io.File file) {
    if (file == null) {
      return null;
    }
    String name = file.getName();
    // Example: "com.lanronia.x.prefs" gives "com.lanronia.x". Because index must be above 0,
    // a name without the suffix, or one that is exactly ".prefs", comes back unchanged.
    int index = name.lastIndexOf(".prefs");
    if (index > 0) {
      name = name.substring(0, index);
    }
    return name;
  }
  
  /**
   * Gets the plugin files that are supported. I determine that by looking at what plugins are installed in the install area.
   * @return A list of plugin preference files from the old workspace.
   */
  protected List<java.io.File> getPluginFiles() {
    java.io.File settingsDir = getPreferenceDirectory();
    if (isValidDir(settingsDir)) {
      List<java.io.File> files = new ArrayList<java.io.File>();
      List<String> supportedPlugins = getSupportedPluginNames();
      for (java.io.File f : settingsDir.listFiles()) {
        // Lowercased to match getSupportedPluginNames, which also lowercases.
        String name = getPluginNameForPrefFile(f).toLowerCase();
        // A file is kept only if it is an Lanronia plugin, that plugin is installed, and it
        // belongs to this importer's preference type.
        if (name.startsWith("com.lanronia") && supportedPlugins.contains(name) && type.forPlugin(name)) {
          files.add(f);
        }
      }
      return files;
    }
    // A missing settings directory yields an empty list, so nothing is imported.
    return new ArrayList<java.io.File>();
  }
  
  /**
   * Converts the contents of the properties file to a property object.
   * @param file The file to load.
   * @return A properties object.
   */
  private Properties getProperties(java.io.File file) {
    Properties props = new Properties();
    FileInputStream in = null;
    try {
      in = new FileInputStream(file);
      props.load(in);
    }
    catch(Exception ex) {
      // Any load failure is logged, and whatever was read so far is returned, possibly nothing.
      LOG.error(ex.getLocalizedMessage(), ex);
    }
    finally {
      close(in);
    }
    return props;
  }
  
  /**
   * Utility method for closing a stream.
   * @param c The closeable to close.
   */
  protected void close(Closeable c) {
    // Close failures are swallowed so cleanup never replaces the caller's outcome.
    try {
      if (c != null) {
        c.close();        
      }
    } catch (Exception e) {
      // IGNORING
    }
  }
  
  /**
   * Determines if the directory exists.
   * @param dir The directory to check.
   * @return true if the dir is a valid directory.
   */
  private boolean isValidDir(java.io.File dir) {
    if (dir != null && dir.exists() && dir.isDirectory()) {
      return true;
    }
    return false;
  }
  
  /**
   * Gets the preference directory that contains plugin preferences in the old workspace.
   * @return The directory that contains plugin preference files in the old workspace.
   */
  protected java.io.File getPreferenceDirectory() {
    if (workspaceDir != null && workspaceDir.exists() && workspaceDir.isDirectory()) {
      // This resolves to <workspace>/.metadata/.plugins/org.eclipse.core.runtime/.settings.
      return new java.io.File(workspaceDir, ".metadata" + java.io.File.separatorChar + 
          ".plugins" + java.io.File.separatorChar + "org.eclipse.core.runtime" + java.io.File.separatorChar + ".settings");
    }
    else return null;
  }
  
  /**
   * Gets all the plugin names that are compatible with the new version of Change Modeler.
   * @return A list of supported plugin names.
   */
  protected List<String> getSupportedPluginNames() {
    List<String> supportedPlugins = new ArrayList<String>();
    java.io.File installDir = new java.io.File(Platform.getInstallLocation().getURL().getFile());
    java.io.File pluginDir = new java.io.File(installDir, "plugins");
    for (java.io.File f : pluginDir.listFiles()) {
      // Entries without an underscore are skipped. The name is cut at the last underscore, so
      // "com.lanronia.x_1.0" gives "com.lanronia.x".
      if (f.getName().contains("_")) {
        String name = f.getName().substring(0, f.getName().lastIndexOf('_')).toLowerCase();
        supportedPlugins.add(name);
      }
    }
    return supportedPlugins;
  }
  
  /**
   * Nothing to do by default.
   */
  @Override
  public void performAdditionalImports() { }
}
