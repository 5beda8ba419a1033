package com.lanronia.change.schema.emf.jobs;

import com.lanronia.change.tests.TestRegistry;

import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * Registers the model packages the parts contribute to EMF's generated_package extension point, as
 * the running platform does, so that each package is made and initialized the first time any of
 * them is asked for, whichever it is.
 */
public final class SchemaPackages {

	private static boolean registered;

	private SchemaPackages() {
	}

	public static synchronized void register() {
		if (!registered) {
			TestRegistry.get();
			EcorePlugin.ExtensionProcessor.process(SchemaPackages.class.getClassLoader());
			registered = true;
		}
	}
}
