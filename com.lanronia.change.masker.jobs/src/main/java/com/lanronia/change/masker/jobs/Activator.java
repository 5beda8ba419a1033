package com.lanronia.change.masker.jobs;

import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The plug-in class of the data masking jobs in the job explorer: it holds the images of the
 * masker job nodes.
 */
public class Activator extends AbstractUIPlugin {

	public static final String PLUGIN_ID = "com.lanronia.change.masker.jobs"; //$NON-NLS-1$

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
	 * Fills the registry with the images of MaskerJobsImageRegistry from this bundle's icons
	 * folder.
	 */
	@Override
	protected void initializeImageRegistry(ImageRegistry registry) {
		MaskerJobsImageRegistry.initializeRegistry(registry, getBundle());
	}

	public static Activator getDefault() {
		return plugin;
	}
}
