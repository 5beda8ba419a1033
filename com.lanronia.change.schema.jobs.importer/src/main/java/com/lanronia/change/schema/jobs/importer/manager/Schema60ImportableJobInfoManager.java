package com.lanronia.change.schema.jobs.importer.manager;

import com.lanronia.change.common.jobs.importer.model.ApplicationVersion;

/**
 * 
 * Importable job info manager for schema job version 6.0
 * 
 */
public class Schema60ImportableJobInfoManager extends Schema50ImportableJobInfoManager {

    /**
     * Inherits the 5.0 descriptors and job ordering; only the reported version differs.
     */
    @Override
    public ApplicationVersion getApplicableVersion() {
        return ApplicationVersion.CM_6_0_X;
    }
}
