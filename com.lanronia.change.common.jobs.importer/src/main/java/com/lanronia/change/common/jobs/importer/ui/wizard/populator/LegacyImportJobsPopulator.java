/*
 * Collects importable jobs for 4.0.x sources, which the factory routes here, from the model's job
 * info managers instead of a search index. Everything else is reused from the workspace populator.
 */
package com.lanronia.change.common.jobs.importer.ui.wizard.populator;

import com.lanronia.change.common.jobs.importer.model.IImportableJobInfo;
import com.lanronia.change.common.jobs.importer.model.IImportableJobInfoContainer;
import com.lanronia.change.common.jobs.importer.model.IImportableJobInfoManager;
import com.lanronia.change.common.jobs.importer.ui.wizard.IWorkspaceImportModel;
import com.lanronia.change.common.jobs.importer.util.DuplicateResourceVerifier;
import com.lanronia.change.common.jobs.model.EnumResourceExtension;
import com.lanronia.change.common.jobs.util.ResourceExtensionUtil;

import java.util.LinkedList;
import java.util.List;

public class LegacyImportJobsPopulator extends WorkspaceImportJobsPopulator {

    public LegacyImportJobsPopulator(IWorkspaceImportModel aModel, String aProjectName, DuplicateResourceVerifier verifier) {
        super(aModel, aProjectName, verifier);
    }

    /**
     * @see com.lanronia.change.common.ui.jobs.tree.IJobsPopulator#getChangeJobs(com.lanronia.change.common.jobs.model.EnumResourceExtension)
     */
    public List<Object> getChangeJobs(EnumResourceExtension aType) {
        return populateJobs(aType);
    }

    private List<Object> populateJobs(EnumResourceExtension aType) {
        List<Object> jobs = new LinkedList<Object>();
        // Walks every manager and every container it reports. It keeps only containers whose job
        // type matches the type mapped from aType and adds each of their jobs in the order met;
        // with no managers or no match the list stays empty.
        for (IImportableJobInfoManager manager : model.getJobInfoManagers()) {
            for (IImportableJobInfoContainer container : manager.getImportableJobs(null)) {
                // This is an identity comparison, so the container's type must be the exact
                // constant returned for aType.
                if (container.getJobType() == ResourceExtensionUtil.getEnumJobType(aType)) {
                    for (IImportableJobInfo jobInfo : container.getImportableJobs()) {
                        jobs.add(jobInfo.getJobToImport());
                    }
                }
            }
        }
        return jobs;
    }
    
}
