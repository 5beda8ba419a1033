package com.lanronia.change.common.startdialog;

import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The welcome dialog's plug-in: it sets the defaults of the welcome preferences and holds the
 * dialog's images.
 */
public class Activator extends AbstractUIPlugin {
    private static Activator plugin;

    public Activator() {
        super();
        // getDefault() hands out this instance; WelcomePreferences and the image registry read
        // through it.
        plugin = this;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void start(BundleContext context) throws Exception {
        super.start(context);
        WelcomePreferences.initDefaults(getPluginPreferences());
    }

    @Override
    protected void initializeImageRegistry(ImageRegistry registry) {
        WelcomeDialogImageRegistry.initializeRegistry(registry, getBundle());
    }

    @Override
    public void stop(BundleContext context) throws Exception {
        plugin = null;
        super.stop(context);
    }

    public static Activator getDefault() {
        return plugin;
    }
}
