package com.lanronia.change.schema.comparison.editor;

import com.lanronia.change.schema.emf.jobs.model.comparison.SchemaComparisonPackage;

import org.eclipse.ui.IStartup;

/**
 * Force activation of this plugin at startup
 */
public class Startup implements IStartup
{

	/**
	 * Reading eINSTANCE initializes and registers the EMF package early, so models of that package
	 * can be loaded.
	 */
	@Override
	public void earlyStartup()
	{
		// Accessing the singleton here will ensure that the Object graph is properly initialized
		SchemaComparisonPackage eINSTANCE = SchemaComparisonPackage.eINSTANCE;
	}

}
