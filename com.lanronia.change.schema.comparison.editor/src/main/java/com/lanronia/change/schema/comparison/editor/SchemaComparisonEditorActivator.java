/*
 * Plug-in activator of the schema comparison editor, kept in a static field from construction
 * until stop so that getDefault can hand it out. Its image registry is filled by the editor's
 * image registry class from this bundle.
 */
package com.lanronia.change.schema.comparison.editor;

import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The plug-in of the schema comparison editor: its preferences and the images of its pages.
 */
public class SchemaComparisonEditorActivator extends AbstractUIPlugin {

	public static final String PLUGIN_ID = "com.lanronia.change.schema.comparison.editor"; //$NON-NLS-1$

	private static SchemaComparisonEditorActivator plugin;

	public SchemaComparisonEditorActivator() {
		super();
		plugin = this;
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		// Cleared before the superclass stops, so getDefault answers null once the bundle has
		// stopped.
		plugin = null;
		super.stop(context);
	}

	public static SchemaComparisonEditorActivator getDefault() {
		return plugin;
	}

	@Override
	protected void initializeImageRegistry(ImageRegistry registry) {
		SchemaCompareEditorImageRegistry.initializeRegistry(registry, getBundle());
	}
}
