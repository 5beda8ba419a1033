package com.lanronia.change.data.jobs;

import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The plug-in class of the data comparison jobs: it holds the images of
 * {@link DataComparisonJobsImageRegistry} and the preferences of the data comparison jobs (the
 * default comparison options the options page stores and restores).
 */
public class DataJobsPlugin extends AbstractUIPlugin {

	private static DataJobsPlugin plugin;

	public DataJobsPlugin() {
		super();
		// getDefault() hands out this instance to the image lookups and the options page.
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
		DataComparisonJobsImageRegistry.initializeRegistry(registry, getBundle());
	}

	public static DataJobsPlugin getDefault() {
		return plugin;
	}
}
