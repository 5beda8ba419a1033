package com.lanronia.change.config.ui;

import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The plug-in class of the configuration UI: it holds the configuration preference store and the
 * configuration image registry.
 */
public class Activator extends AbstractUIPlugin {

	public static final String PLUGIN_ID = "com.lanronia.change.config.ui"; //$NON-NLS-1$

	private static Activator plugin;

	public Activator() {
		super();
		// getDefault() hands out this instance to the preference page and the image registry.
		plugin = this;
	}

	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}

	/**
	 * Fills the registry with the images of ConfigImageRegistry from this bundle's icons folder.
	 */
	@Override
	protected void initializeImageRegistry(ImageRegistry registry) {
		ConfigImageRegistry.initializeRegistry(registry, getBundle());
	}

	public static Activator getDefault() {
		return plugin;
	}
}
