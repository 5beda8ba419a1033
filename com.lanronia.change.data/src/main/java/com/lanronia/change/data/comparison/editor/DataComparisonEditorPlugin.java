package com.lanronia.change.data.comparison.editor;

import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The plug-in class of the data comparison editor: it holds the editor's images
 * ({@link DataEditorImageRegistry}) and its preferences (the general data preferences, the
 * decisions the user asked to remember, the severities of the mapping validators).
 */
public class DataComparisonEditorPlugin extends AbstractUIPlugin {

	private static DataComparisonEditorPlugin plugin;

	public DataComparisonEditorPlugin() {
		super();
		// getDefault() hands out this instance to the image lookups and the preference pages.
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
		DataEditorImageRegistry.initializeRegistry(registry, getBundle());
	}

	public static DataComparisonEditorPlugin getDefault() {
		return plugin;
	}
}
