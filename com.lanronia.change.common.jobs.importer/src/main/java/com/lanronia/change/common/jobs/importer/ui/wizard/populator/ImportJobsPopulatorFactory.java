package com.lanronia.change.common.jobs.importer.ui.wizard.populator;

import com.lanronia.change.common.jobs.importer.model.ApplicationVersion;
import com.lanronia.change.common.jobs.importer.ui.wizard.IWorkspaceImportModel;
import com.lanronia.change.common.jobs.importer.util.DuplicateResourceVerifier;
import com.lanronia.change.common.ui.jobs.tree.IJobsPopulator;

public final class ImportJobsPopulatorFactory {
    private ImportJobsPopulatorFactory() {}

    /**
     * Order matters: a path ending in ".zip" wins whatever the version, and the suffix check
     * ignores case; otherwise 4.0.x gets the legacy populator and every other version the
     * workspace one.
     */
    public static IJobsPopulator getPopulator(IWorkspaceImportModel model, String projectName, DuplicateResourceVerifier verifier) {
        if (model.getWorkspace().getAbsolutePath().toLowerCase().endsWith(".zip")) {
            return new ZipImportJobsPopulator(model, projectName, verifier);
        }
        else if (model.getCMVersion().equals(ApplicationVersion.CM_4_0_X)) {
            return new LegacyImportJobsPopulator(model, projectName, verifier);
        }
        return new WorkspaceImportJobsPopulator(model, projectName, verifier);
    }
}
