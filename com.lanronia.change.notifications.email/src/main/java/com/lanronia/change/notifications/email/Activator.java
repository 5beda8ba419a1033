package com.lanronia.change.notifications.email;

import com.lanronia.change.notifications.email.importers.EMailSettingsImporter;
import com.lanronia.change.notifications.email.importers.EmailSettingsLoaderCM40;

import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The plug-in class of the e-mail notifier. Its preference store holds the mail host settings,
 * its state location the templates, settings and contacts files, and its image registry the
 * images of {@link NotificationsImageRegistry}.
 */
public class Activator extends AbstractUIPlugin {

    private static Activator plugin;

    public Activator() {
        super();
        plugin = this;
    }

    /**
     * On the first start that finds the mail settings of the earlier version, they are taken
     * over into this plug-in's preferences and contacts.
     */
    @Override
    public void start(BundleContext context) throws Exception {
        super.start(context);
        EMailSettingsImporter importer = new EMailSettingsImporter(new EmailSettingsLoaderCM40());
        if (importer.shouldImport()) {
            importer.importSettings();
        }
    }

    @Override
    public void stop(BundleContext context) throws Exception {
        plugin = null;
        super.stop(context);
    }

    @Override
    protected void initializeImageRegistry(ImageRegistry registry) {
        NotificationsImageRegistry.initializeRegistry(registry, getBundle());
    }

    public static Activator getDefault() {
        return plugin;
    }
}
