/*
 * Holds a shared type key for configuration standards; never instantiated.
 */
package com.lanronia.change.config.jobs.importer;

public final class ConfigImporterConstants {
    
    public static final String CONFIG_STANDARD_TYPE = "CONFIG_STANDARD";

    private ConfigImporterConstants() {
        
    }
}
