/*
 * Plugin lifecycle. start records the running instance and starts the shared IndexManager with a
 * full rebuild. stop clears the instance and shuts the manager down.
 */
package com.lanronia.change.common.index;

import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;

public class IndexPlugin extends Plugin {
	
	/**
	 * The plugin Id
	 */
	public static final String PLUGIN_ID = "com.lanronia.change.common.index";
	
	private static IndexPlugin plugin;
	
	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		// This must come before the INSTANCE access, because the default index directory is
		// computed from getDefault() when IndexManager is first loaded.
		plugin = this;
		IndexManager.INSTANCE.startup(true);
		
	}
	
	@Override
	public void stop(BundleContext context) throws Exception {
		plugin = null;
		IndexManager.INSTANCE.shutdown();
		super.stop(context);
	}
	
	public static IndexPlugin getDefault() {
		return plugin;
	}
}
