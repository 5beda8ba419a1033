package com.lanronia.change.schema.jobs.importer.manager;

import com.lanronia.change.common.jobs.importer.model.ApplicationVersion;

/**
 * 
 * Importable job info manager for schema job version 5.1
 * 
 *
 */
public class Schema51ImportableJobInfoManager extends Schema50ImportableJobInfoManager {

    /**
     * Inherits the 5.0 descriptors and job ordering; only the reported version differs.
     */
    @Override
    public ApplicationVersion getApplicableVersion() {
        return ApplicationVersion.CM_5_1_X;
   }
}
