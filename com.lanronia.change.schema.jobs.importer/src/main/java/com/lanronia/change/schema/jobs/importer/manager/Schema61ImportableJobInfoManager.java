package com.lanronia.change.schema.jobs.importer.manager;

import com.lanronia.change.common.jobs.importer.model.ApplicationVersion;

/**
 * 
 * Importable job info manager for schema job version 6.1
 * 
 */
public class Schema61ImportableJobInfoManager extends Schema60ImportableJobInfoManager {

    /**
     * Inherits the 6.0 descriptors and job ordering; only the reported version differs.
     */
    @Override
    public ApplicationVersion getApplicableVersion() {
        return ApplicationVersion.CM_6_1_X;
    }

}
