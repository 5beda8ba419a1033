/*
 * Builds the registry lazily on the first get call and caches it in a static field, so every later
 * call returns the same registry; get is synchronized so that concurrent first calls build it only
 * once.
 */
package com.lanronia.change.tests;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.jar.Manifest;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;

/**
 * Builds the extension registry from every plugin.xml on the test class path, without OSGi, and
 * makes it the registry that {@code Platform.getExtensionRegistry()} answers. Each plugin.xml is
 * contributed under the Bundle-SymbolicName of the MANIFEST.MF beside it.
 */
public final class TestRegistry {

    private static IExtensionRegistry registry;

    private TestRegistry() {
    }

    public static synchronized IExtensionRegistry get() {
        if (registry != null) {
            return registry;
        }
        Object token = new Object();
        // The same token is passed as master and user key, and addContribution below must be given
        // it to be accepted.
        IExtensionRegistry created = RegistryFactory.createRegistry(null, token, token);
        try {
            Enumeration<URL> plugins = TestRegistry.class.getClassLoader().getResources("plugin.xml");
            while (plugins.hasMoreElements()) {
                URL plugin = plugins.nextElement();
                // The manifest URL is resolved against the plugin.xml URL, so both come from the
                // same folder or jar root.
                String name = symbolicName(new URL(plugin, "META-INF/MANIFEST.MF"));
                try (InputStream in = plugin.openStream()) {
                    created.addContribution(in, ContributorFactorySimple.createContributor(name), false,
                            plugin.toString(), null, token);
                }
            }
            // Set as the default provider only after every contribution is added.
            RegistryFactory.setDefaultRegistryProvider(() -> created);
        } catch (IOException | org.eclipse.core.runtime.CoreException e) {
            throw new IllegalStateException(e);
        }
        registry = created;
        return registry;
    }

    private static String symbolicName(URL manifestUrl) throws IOException {
        try (InputStream in = manifestUrl.openStream()) {
            String name = new Manifest(in).getMainAttributes().getValue("Bundle-SymbolicName");
            // Drops directives, so "a.b; singleton:=true" gives "a.b".
            return name.split(";")[0].trim();
        }
    }
}
