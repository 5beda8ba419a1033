package com.lanronia.change.common.jobs.importer.preference;

import com.lanronia.change.common.jobs.importer.model.ApplicationVersion;

/**
 * This enumeration represents the supported preference types.
 *
 */
public enum PreferenceType {
    /**
     * Reading Messages here runs its static initializer first, so the names are already loaded
     * when the constants are built.
     */
    DATA_SOURCE(Messages.PreferenceImportPage_DataSource,
            Messages.PreferenceImportPage_DescDataSource) {
        @Override
        public boolean supportedByVersion(ApplicationVersion version) {
            // Not offered when the source is 4.0.x.
            return version != ApplicationVersion.CM_4_0_X;
        }

        @Override
        public boolean forPlugin(String pluginId) {
            // Matching is by plugin id prefix. A null pluginId throws here and in every other
            // type.
            return pluginId.startsWith("com.lanronia.dbconnection.ui")
                   || pluginId.startsWith("com.lanronia.common.datasource");
        }
    },
    LOGGING(Messages.PreferenceImportPage_Logging,
            Messages.PreferenceImportPage_DescLogging) {
        @Override
        public boolean supportedByVersion(ApplicationVersion version) {
            return version != ApplicationVersion.CM_4_0_X;
        }

        @Override
        public boolean forPlugin(String pluginId) {
            return pluginId.startsWith("com.lanronia.logging");
        }
    },
    NOTIFICATION(Messages.PreferenceImportPage_Notification,
            Messages.PreferenceImportPage_DescNotification) {
        @Override
        public boolean supportedByVersion(ApplicationVersion version) {
            return version != ApplicationVersion.CM_4_0_X;
        }

        @Override
        public boolean forPlugin(String pluginId) {
            return pluginId.startsWith("com.lanronia.change.notification");
        }
    },
    /**
     * Catch-all for change plugins that no other type claims. It is supported for every version.
     */
    CHANGE_MANAGER(Messages.PreferenceImportPage_Other,
            Messages.PreferenceImportPage_DescOtherCM) {
        @Override
        public boolean supportedByVersion(ApplicationVersion version) {
            return true;
        }

        @Override
        public boolean forPlugin(String pluginId) {
            boolean found = false;
            // Asks every other type first, so a plugin never belongs to both this type and a more
            // specific one. For example, "com.lanronia.change.notification.x" goes to
            // NOTIFICATION only. Skipping this type avoids endless recursion.
            for (PreferenceType t : PreferenceType.values().clone()) {
                if (t != this) {
                    found = t.forPlugin(pluginId);
                    if (found) {
                        break;
                    }
                }
            }
            return !found && pluginId.startsWith("com.lanronia.change");
        }
    };

    private String name;

    private String description;

    private PreferenceType(String name, String description) {
        this.name = name;
        this.description = description;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Checks whether the preference type is supported by the application version
     *
     * @param version the version of the application to be checked
     *
     * @return true if supported, false otherwise
     */
    abstract public boolean supportedByVersion(ApplicationVersion version);

    /**
     * Checks whether the pluginId is suited for this plugin
     * @param pluginId the id of the plugin
     * @return true if yes, false otherwise
     */
    abstract public boolean forPlugin(String pluginId);
}
