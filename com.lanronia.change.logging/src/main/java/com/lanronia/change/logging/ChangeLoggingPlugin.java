package com.lanronia.change.logging;

import com.lanronia.change.logging.internal.listener.ChangeLicenseListener;

import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;

/** Change Logging plugin.
 * 
 * This class contains lifecycle methods.
 */
public class ChangeLoggingPlugin extends Plugin
{
    
    /** Plugin id. */
    public static final String PLUGIN_ID = "com.lanronia.change.logging"; //$NON-NLS-1$
    
    /**
     * Set by the constructor and cleared in stop, so getDefault returns null outside the bundle's
     * active life.
     */
    private static ChangeLoggingPlugin plugin;
    
    private ChangeLicenseListener changeLicenseListener;
    
	/** The constructor. */
	public ChangeLoggingPlugin()
	{
		plugin = this;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
	 */
	@Override
	public void start(BundleContext context) throws Exception
	{
	    super.start(context);
	    // The listener is registered only after super.start, so the bundle is started before
	    // licence errors can reach it.
	    changeLicenseListener = new ChangeLicenseListener();
	    Platform.addLogListener(changeLicenseListener);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
	 */
	@Override
	public void stop(BundleContext context) throws Exception
	{
	    // Undoes start in reverse order: the listener is removed before the shared instance is
	    // cleared and before super.stop.
	    Platform.removeLogListener(changeLicenseListener);
	    plugin = null;
        super.stop(context);
	}

	/** 
     * Returns the shared instance.
     * 
     * @return The shared instance. 
     */
	public static ChangeLoggingPlugin getDefault() {
		// Null before construction and after stop.
		return plugin;
	}

}
