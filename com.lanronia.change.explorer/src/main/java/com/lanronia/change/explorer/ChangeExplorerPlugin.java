package com.lanronia.change.explorer;

import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The plug-in class of the Change Explorer: it holds the explorer's image registry.
 */
public class ChangeExplorerPlugin extends AbstractUIPlugin {

	public static final String PLUGIN_ID = "com.lanronia.change.explorer"; //$NON-NLS-1$

	private static ChangeExplorerPlugin plugin;

	public ChangeExplorerPlugin() {
		super();
		// getDefault() hands out this instance to the image registry lookups and the renderers.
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
	 * Fills the registry with the images of ChangeExplorerImageRegistry from this bundle's icons
	 * folder.
	 */
	@Override
	protected void initializeImageRegistry(ImageRegistry registry) {
		ChangeExplorerImageRegistry.initializeRegistry(registry, getBundle());
	}

	public static ChangeExplorerPlugin getDefault() {
		return plugin;
	}
}
