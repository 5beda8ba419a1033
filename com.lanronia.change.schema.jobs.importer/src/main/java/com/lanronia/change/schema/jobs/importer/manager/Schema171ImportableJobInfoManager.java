package com.lanronia.change.schema.jobs.importer.manager;

import com.lanronia.change.common.jobs.importer.model.ApplicationVersion;

/**
 * 
 * Importable job info manager for schema job version 17.1
 * 
 */
public class Schema171ImportableJobInfoManager extends Schema166ImportableJobInfoManager {

    /**
     * Extends the 16.6 manager directly, not 17.0; only the version differs.
     */
    @Override
    public ApplicationVersion getApplicableVersion() {
        return ApplicationVersion.CM_17_1_X;
    }
}
