package com.lanronia.change.tests;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.MalformedURLException;
import java.net.URL;

import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.Bundle;

/**
 * Gives a plug-in class that a test created without OSGi the part of its bundle that the
 * framework would hand it: the bundle's symbolic name and its entries (icons, sounds), answered
 * from the class path location that the plug-in class was loaded from.
 */
public final class TestPlugins {

    private TestPlugins() {
    }

    /**
     * @return the plug-in, whose getBundle() now answers getSymbolicName and getEntry
     */
    public static <T extends Plugin> T withBundle(T plugin, String symbolicName) {
        URL root = root(plugin.getClass());
        Bundle bundle = (Bundle) Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class<?>[] {Bundle.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                    case "getSymbolicName":
                        return symbolicName;
                    case "getEntry":
                        return entry(root, (String) args[0]);
                    case "toString":
                        return symbolicName;
                    default:
                        return null;
                    }
                });
        try {
            Field field = Plugin.class.getDeclaredField("bundle");
            field.setAccessible(true);
            field.set(plugin, bundle);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return plugin;
    }

    /**
     * The class path root (folder or jar) that holds the plug-in's own class, the first one above
     * the anonymous subclasses a test may make of it.
     */
    private static URL root(Class<?> pluginClass) {
        Class<?> c = pluginClass;
        while (c.isAnonymousClass()) {
            c = c.getSuperclass();
        }
        try {
            URL location = c.getProtectionDomain().getCodeSource().getLocation();
            return location.getPath().endsWith(".jar") ? new URL("jar:" + location + "!/") : location;
        } catch (MalformedURLException e) {
            throw new IllegalStateException(e);
        }
    }

    private static URL entry(URL root, String path) {
        try {
            URL url = new URL(root, path.startsWith("/") ? path.substring(1) : path);
            if (!path.equals("/")) {
                // like Bundle.getEntry: null for an entry the bundle does not hold
                url.openStream().close();
            }
            return url;
        } catch (java.io.IOException e) {
            return null;
        }
    }
}
