/*
 * Runs the plug-in's lifecycle and seeds the filesystem notifier's default preferences. start and
 * stop set and clear the static instance that getDefault returns, so getDefault yields null
 * outside that window. initializeDefaultPreferences disables the notifier by default and gives the
 * report, log and script directories one shared templated path under the user's home directory.
 */
package com.lanronia.change.notifications.filesystem;

import com.lanronia.change.notifications.api.NotificationPropertyEnum;

import java.io.File;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle
 */
public class Activator extends AbstractUIPlugin {

    /** The plugin id. */
    public static final String PLUGIN_ID = "com.lanronia.change.notifications.filesystem";

    // The shared instance
    private static Activator plugin;
    private static final String CM_USER_SUBDIR = "DB Change Manager Results";

    @Override
    public void start(BundleContext context) throws Exception {
        super.start(context);
        plugin = this;
    }

    @Override
    public void stop(BundleContext context) throws Exception {
        plugin = null;
        super.stop(context);
    }

    /**
     * Returns the shared instance.
     * 
     * @return the shared instance
     */
    public static Activator getDefault() {
        return plugin;
    }

    @Override
    protected void initializeDefaultPreferences(IPreferenceStore store) {

        // When user.home is missing or empty no defaults are registered here, and the store falls
        // back to its own defaults for these keys.
        String userDir = System.getProperty("user.home");
        if (userDir != null && userDir.length() > 0) {
            // For a home of /home/u this is /home/u/DB Change Manager Results/<job name
            // tag>/<date-time tag>; the tags stay literal and are replaced per job when files are
            // copied.
            String defaultDir = userDir + File.separator + CM_USER_SUBDIR + File.separator + NotificationPropertyEnum.JOB_NAME.getTag()
                    + File.separator + NotificationPropertyEnum.DATE_TIME.getTag();

            store.setDefault("filesystem.default.enbabled", false);

            store.setDefault("filesystem.default.logdir", defaultDir);
            store.setDefault("filesystem.default.reportdir", defaultDir);
            store.setDefault("filesystem.default.scriptdir", defaultDir);

        }
    }
}
