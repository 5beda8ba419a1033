/*
 * Base for import populators: it keeps the import model for subclasses and forwards duplicate
 * checks, by job name or by file name, to the verifier given at construction. Each subclass names
 * the container its groups belong to.
 */
package com.lanronia.change.common.jobs.importer.ui.wizard.populator;

import com.lanronia.change.common.jobs.importer.ui.wizard.IWorkspaceImportModel;
import com.lanronia.change.common.jobs.importer.util.DuplicateResourceVerifier;
import com.lanronia.change.common.jobs.model.EnumResourceExtension;
import com.lanronia.change.common.ui.jobs.tree.AbstractJobsPopulator;

public abstract class ImportJobsPopulator extends AbstractJobsPopulator {
    protected IWorkspaceImportModel model;
    private DuplicateResourceVerifier verifier;

    public ImportJobsPopulator(IWorkspaceImportModel model, String projectName, DuplicateResourceVerifier verifier) {
        super(projectName);
        this.model = model;
        this.verifier = verifier;
    }

    /**
     * Name used to group imported jobs: the workspace populators use the source version name, and
     * the zip one uses the project name.
     */
    public abstract String getGroupsContainer();

    public boolean isDuplicatedByName(EnumResourceExtension type, String jobName) {
        return verifier.isDuplicatedByName(type, jobName);
    }

    public boolean isDuplicatedByFileName(EnumResourceExtension type, String jobName) {
        return verifier.isDuplicatedByFileName(type, jobName);
    }

}
