package com.lanronia.change.jobs;

import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The plug-in class of the job explorer: it holds the explorer's image registry and the preference
 * store of its label decorations.
 */
public class JobsPlugin extends AbstractUIPlugin {

	public static final String PLUGIN_ID = "com.lanronia.change.jobs"; //$NON-NLS-1$

	private static JobsPlugin plugin;

	public JobsPlugin() {
		super();
		// getDefault() hands out this instance to the image registry, the decorators and the
		// preference page.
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
	 * Fills the registry with the images of JobsImageRegistry from this bundle's icons folder.
	 */
	@Override
	protected void initializeImageRegistry(ImageRegistry registry) {
		JobsImageRegistry.initializeRegistry(registry, getBundle());
	}

	public static JobsPlugin getDefault() {
		return plugin;
	}
}
