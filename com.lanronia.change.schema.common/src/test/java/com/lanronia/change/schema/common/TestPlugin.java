/*
 * Starts the schema plug-in outside the platform by building it and handing it a proxy bundle
 * through reflection. Code that asks the plug-in's bundle for resources then reads them from the
 * test class path.
 */
package com.lanronia.change.schema.common;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;

import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.Bundle;

/** Makes the schema plug-in as the platform would, its bundle answering resources from the class path. */
public final class TestPlugin {

	private TestPlugin() {
	}

	public static synchronized void start() throws Exception {
		// Once getDefault returns a plug-in, later calls do nothing, so each test class may call
		// start.
		if (SchemaCommonPlugin.getDefault() != null) {
			return;
		}
		Bundle bundle = (Bundle) Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class<?>[] { Bundle.class },
				(proxy, method, args) -> {
					// The proxy answers resource lookups and the symbolic name; every other bundle
					// method returns null.
					switch (method.getName()) {
					case "getResource":
						return TestPlugin.class.getClassLoader().getResource((String) args[0]);
					case "getSymbolicName":
						return SchemaCommonPlugin.PLUGIN_ID;
					default:
						return null;
					}
				});
		SchemaCommonPlugin plugin = new SchemaCommonPlugin();
		// The bundle field of Plugin is private, so it is reached by reflection and set on the new
		// plug-in after construction.
		Field bundleField = Plugin.class.getDeclaredField("bundle");
		bundleField.setAccessible(true);
		bundleField.set(plugin, bundle);
	}
}
