/*
 * Adapts the generic job save service to configuration comparison jobs by supplying the
 * configuration resource type, the "ccr" extension for result files and the "ccj" extension added
 * to new job file names.
 */
package com.lanronia.change.config.comparison.util;

import com.lanronia.change.common.jobs.util.ChangeJobSaveService;
import com.lanronia.change.config.emf.jobs.model.comparison.ConfigComparisonJob;
import com.lanronia.change.config.project.ConfigResourceType;
import com.lanronia.change.projects.IResourceType;

/**
 * A save service for ChangeJob models
 * 
 */
public class ConfigComparisonSaveService extends ChangeJobSaveService<ConfigComparisonJob> {

    /**
     * Constant used for the results file extension when saving comparison jobs.
     */
    public static final String RESULT_EXTENSION = "ccr"; //$NON-NLS-1$

    @Override
    public IResourceType getResourceType() {
        return ConfigResourceType.INSTANCE;
    }

    @Override
    protected String getResultExtension() {
        return RESULT_EXTENSION;
    }

    @Override
    public String getNewFileName(final String filename) {
        final String fileExtension = "ccj"; //$NON-NLS-1$
        // Surrounding whitespace is trimmed before the extension is appended, so " report "
        // becomes "report.ccj"; an existing extension is kept, so "a.ccj" becomes "a.ccj.ccj".
        final String fileName = new StringBuilder(filename.trim()).append(".").append(fileExtension).toString(); //$NON-NLS-1$
        return fileName;
    }

}
