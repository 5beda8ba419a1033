package com.lanronia.change.schema.jobs.importer.manager;

import com.lanronia.change.common.jobs.importer.model.ApplicationVersion;

/**
 * 
 * Importable job info manager for schema job version 17.0
 * 
 */
public class Schema170ImportableJobInfoManager extends Schema166ImportableJobInfoManager {

    /**
     * Inherits everything from the 16.6 manager; only the reported version differs.
     */
    @Override
    public ApplicationVersion getApplicableVersion() {
        return ApplicationVersion.CM_17_0_X;
    }
}
