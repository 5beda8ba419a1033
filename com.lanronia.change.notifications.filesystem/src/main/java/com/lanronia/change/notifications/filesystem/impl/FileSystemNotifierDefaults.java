package com.lanronia.change.notifications.filesystem.impl;

import com.lanronia.change.notifications.api.NotifierDefaults;
import com.lanronia.change.notifications.filesystem.Activator;
import com.lanronia.change.notifications.filesystem.FileSystemNotifierConstants;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.preference.IPreferenceStore;

/**
 * <p>FileSystemNotifierDefaults class.</p>
 */
public class FileSystemNotifierDefaults extends NotifierDefaults {

    /**
     * Obtained through Activator.getDefault(), so constructing this class before the plug-in has
     * started throws a NullPointerException.
     */
    private IPreferenceStore preferenceStore;

    /**
     * <p>Constructor for FileSystemNotifierDefaults.</p>
     */
    public FileSystemNotifierDefaults() {
        preferenceStore = Activator.getDefault().getPreferenceStore();

        // ensure that the super class gets the updated map of properties next time they're requested
        // as in the default case, the 'isEnabled()' and 'getNotificationProperties()' methods
        // will return values from the preference store
        this.properties = null;
    }

    /**
     * <p>isEnabled.</p>
     *
     * @return a boolean.
     */
    @Override
    public boolean isEnabled() {
        // Read from the store on every call, unlike the cached property map below.
        return preferenceStore.getBoolean(FileSystemNotifierConstants.PREF_DEFAULT_ENABLED);
    }

    /** {@inheritDoc} */
    @Override
    public Map<String, String> getNotificationProperties() {

        // Built once from the preference store and reused. Later preference edits are not seen
        // until properties is reset to null.
        if (this.properties == null) {
            this.properties = new HashMap<String, String>();

            String defLogDir = this.preferenceStore.getString(FileSystemNotifierConstants.PREF_DEFAULT_LOG_DIR);
            String defReportDir = this.preferenceStore.getString(FileSystemNotifierConstants.PREF_DEFAULT_REPORT_DIR);
            String defScriptDir = this.preferenceStore.getString(FileSystemNotifierConstants.PREF_DEFAULT_SCRIPT_DIR);

            this.properties.put(FileSystemNotifierConstants.FILE_LOG, defLogDir);
            this.properties.put(FileSystemNotifierConstants.FILE_REPORT, defReportDir);
            this.properties.put(FileSystemNotifierConstants.FILE_DDL, defScriptDir);
        }
        return this.properties;
    }
}
