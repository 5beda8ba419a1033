package com.lanronia.change.common.ui.systemtray;

import com.lanronia.change.common.ui.systemtray.options.SystemTrayOptionsManager;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The plug-in class of the system tray. Its preference store holds the tray options, its image
 * registry the images of {@link SystemTrayImageRegistry}, and its bundle the notification icons.
 */
public class Activator extends AbstractUIPlugin {

    private static Activator plugin;

    public Activator() {
        super();
        plugin = this;
    }

    @Override
    public void stop(BundleContext context) throws Exception {
        plugin = null;
        super.stop(context);
    }

    @Override
    protected void initializeImageRegistry(ImageRegistry registry) {
        SystemTrayImageRegistry.initializeRegistry(registry, getBundle());
    }

    /**
     * The tray options' defaults, the values the preference page restores.
     */
    @Override
    protected void initializeDefaultPreferences(IPreferenceStore store) {
        SystemTrayOptionsManager.getInstance().storeDefaults(store);
    }

    public static Activator getDefault() {
        return plugin;
    }
}
