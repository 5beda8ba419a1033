package com.lanronia.change.data.jobs.importer;

import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The plug-in class of the data comparison job importers: it holds the images of
 * {@link DataJobsImportImageRegistry}.
 */
public class Activator extends AbstractUIPlugin {

	private static Activator plugin;

	public Activator() {
		super();
		// getDefault() hands out this instance to the image lookups of the importers.
		plugin = this;
	}

	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		// Cleared before super.stop, so getDefault() returns null once stopping begins.
		plugin = null;
		super.stop(context);
	}

	@Override
	protected void initializeImageRegistry(ImageRegistry registry) {
		DataJobsImportImageRegistry.initializeRegistry(registry, getBundle());
	}

	public static Activator getDefault() {
		return plugin;
	}
}
