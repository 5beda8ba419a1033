package com.lanronia.change.schema.emf.jobs;

import com.lanronia.change.tests.TestRegistry;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.emf.ecore.EFactory;
import org.eclipse.emf.ecore.EPackage;

/**
 * Registers the model packages the project's parts contribute to EMF's generated_package extension point, as
 * the running platform does (each as a descriptor, made the first time it is asked for), so that
 * each package is made and initialized whichever of them is asked for first.
 */
public final class SchemaPackages {

	private static boolean registered;

	private SchemaPackages() {
	}

	public static synchronized void register() {
		if (registered) {
			return;
		}
		for (IConfigurationElement element : TestRegistry.get().getConfigurationElementsFor("org.eclipse.emf.ecore.generated_package")) {
			final String className = element.getAttribute("class");
			// the project's packages; EMF registers its own
			if (!element.getContributor().getName().startsWith("com.lanronia.")
					|| EPackage.Registry.INSTANCE.containsKey(element.getAttribute("uri"))) {
				continue;
			}
			EPackage.Registry.INSTANCE.put(element.getAttribute("uri"), new EPackage.Descriptor() {
				public EPackage getEPackage() {
					try {
						return (EPackage) Class.forName(className).getField("eINSTANCE").get(null);
					} catch (ReflectiveOperationException e) {
						throw new IllegalStateException(e);
					}
				}

				/** As the platform's descriptors: the factory comes with the package. */
				public EFactory getEFactory() {
					return null;
				}
			});
		}
		registered = true;
	}
}
