/* Stand-in for the maker's connection UI plug-in (com.lanronia.dbconnection.ui): its plug-in object,
 * whose preference store (the instance preferences of that plug-in id) keeps where the data source
 * definitions (dsPathPreference) and their metadata (mdPathPreference) are stored; by default the
 * plug-in's folder in the workspace, .metadata/.plugins/com.lanronia.dbconnection.ui. */
package com.lanronia.dbconnection.ui;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.ui.preferences.ScopedPreferenceStore;

public final class Activator {

	private static final Logger LOG = Logger.getLogger(Activator.class);

	/** The plug-in id, which names its preferences. */
	public static final String PLUGIN_ID = "com.lanronia.dbconnection.ui"; //$NON-NLS-1$

	private static Activator plugin;

	private IPreferenceStore preferenceStore;

	private Activator() {
	}

	public static synchronized Activator getDefault() {
		if (plugin == null) {
			plugin = new Activator();
		}
		return plugin;
	}

	public synchronized IPreferenceStore getPreferenceStore() {
		if (preferenceStore == null) {
			preferenceStore = new ScopedPreferenceStore(InstanceScope.INSTANCE, PLUGIN_ID);
			File folder = new File(getWorkspace(), ".metadata/.plugins/" + PLUGIN_ID); //$NON-NLS-1$
			preferenceStore.setDefault("dsPathPreference", folder.getAbsolutePath()); //$NON-NLS-1$
			preferenceStore.setDefault("mdPathPreference", new File(folder, "metadata").getAbsolutePath()); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return preferenceStore;
	}

	/*
	 * The workspace: the platform's instance location, or (without a running platform) the
	 * osgi.instance.area setting, or the working directory.
	 */
	private static File getWorkspace() {
		String area;
		if (Platform.isRunning() && Platform.getInstanceLocation() != null
				&& Platform.getInstanceLocation().getURL() != null) {
			area = Platform.getInstanceLocation().getURL().getFile();
		} else {
			area = System.getProperty("osgi.instance.area"); //$NON-NLS-1$
			if (area != null && area.startsWith("file:")) { //$NON-NLS-1$
				try {
					area = new URL(area).getFile();
				} catch (MalformedURLException e) {
					LOG.error(e.getLocalizedMessage(), e);
				}
			}
		}
		return new File(area == null ? System.getProperty("user.dir") : area); //$NON-NLS-1$
	}
}
