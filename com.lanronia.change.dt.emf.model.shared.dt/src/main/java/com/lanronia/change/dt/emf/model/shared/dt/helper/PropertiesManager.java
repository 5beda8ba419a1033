package com.lanronia.change.dt.emf.model.shared.dt.helper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The client settings of the transformation engine, read once from
 * &lt;default engine dir&gt;/config/DTClient.properties. Capability files refer to them by name in
 * defaults such as default="$TABLE_QUALIFIER".
 */
public final class PropertiesManager {

	private static PropertiesManager instance = null;

	private final Properties properties = new DTProperties();

	private PropertiesManager() {
		File file = new File(SharedConstants.getDefaultEngineDir() + File.separator + Constants.DT_CONFIG_DIR
				+ File.separator + Constants.DT_CLIENT_PROPERTIES_FILE);
		// Without the file there are no settings, and every lookup answers null.
		if (file.isFile()) {
			try (InputStream in = new FileInputStream(file)) {
				properties.load(in);
			} catch (IOException e) {
				properties.clear();
			}
		}
	}

	public static synchronized PropertiesManager getInstance() {
		if (instance == null) {
			instance = new PropertiesManager();
		}
		return instance;
	}

	/**
	 * Answers the setting of the given name, or null when there is none.
	 */
	public String getProperty(String key) {
		return properties.getProperty(key);
	}
}
