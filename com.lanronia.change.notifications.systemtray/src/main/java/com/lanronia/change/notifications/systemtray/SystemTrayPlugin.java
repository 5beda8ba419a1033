package com.lanronia.change.notifications.systemtray;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The plug-in class of the system tray notifier. Its preference store holds the pop-up
 * notification settings that the preference pages edit and the notifier reads.
 */
public class SystemTrayPlugin extends AbstractUIPlugin {

    private static SystemTrayPlugin plugin;

    public SystemTrayPlugin() {
        super();
        plugin = this;
    }

    @Override
    public void stop(BundleContext context) throws Exception {
        plugin = null;
        super.stop(context);
    }

    public static SystemTrayPlugin getDefault() {
        return plugin;
    }
}
