package com.lanronia.change.masker.ui;

import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The plug-in class of the data masking user interface: it holds the images of the masker views,
 * editors and rules, and the preference store of the masking preferences.
 */
public class Activator extends AbstractUIPlugin {

	public static final String PLUGIN_ID = "com.lanronia.change.masker.ui"; //$NON-NLS-1$

	private static Activator plugin;

	public Activator() {
		super();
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
	 * Fills the registry with the images of MaskerUIImageRegistry and MaskingRuleImageRegistry
	 * from this bundle's icons folder.
	 */
	@Override
	protected void initializeImageRegistry(ImageRegistry registry) {
		MaskerUIImageRegistry.initializeRegistry(registry, getBundle());
		MaskingRuleImageRegistry.initializeRegistry(registry, getBundle());
	}

	public static Activator getDefault() {
		return plugin;
	}
}
