package com.lanronia.change.schema.jobs.importer.manager;

import com.lanronia.change.common.jobs.importer.model.ApplicationVersion;

/**
 * 
 * Importable job info manager for schema job version 16.6
 * 
 */
public class Schema166ImportableJobInfoManager extends Schema165ImportableJobInfoManager {

    /**
     * Inherits everything from the 16.5 manager; only the reported version differs.
     */
    @Override
    public ApplicationVersion getApplicableVersion() {
        return ApplicationVersion.CM_16_6_X;
    }
}
