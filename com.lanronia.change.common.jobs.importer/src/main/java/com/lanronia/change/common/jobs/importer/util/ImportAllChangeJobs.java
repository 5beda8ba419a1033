package com.lanronia.change.common.jobs.importer.util;

import com.lanronia.change.common.editor.action.ProjectHelper;
import com.lanronia.change.common.jobs.importer.model.IImportableJobInfo;
import com.lanronia.change.common.jobs.importer.model.IImportableJobInfoContainer;
import com.lanronia.change.common.jobs.importer.model.IImportableJobInfoManager;
import com.lanronia.change.common.jobs.importer.ui.wizard.IWorkspaceImportModel;

import java.util.Set;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;

/**
 * This class imports all ChangeJobs selected from the project import wizard.
 * To ensure that we don't block the UI thread reading a heavy workspace file,
 * we do this part asynchronously.
 *
 */
public class ImportAllChangeJobs extends Job
{
    private IWorkspaceImportModel model;
    
    /**
     * Construct a new ImportAllChangeJobs.
     * @param model The model for the workspace import
     */
    public ImportAllChangeJobs(IWorkspaceImportModel model)
    {
        super(Messages.ImportAllChangeJobs_SetupJobs);
        this.model = model;
    }
    
    
    /**
     * Each job is given the default project and the workspace's absolute path, replacing earlier
     * values, before its container is imported. OK is returned even when model is null or nothing
     * is imported.
     */
    @Override
    public IStatus run(IProgressMonitor monitor)
    {        
        if (model != null)
        {
            String project = ProjectHelper.getDefaultProject();
            
            for (IImportableJobInfoManager manager : model.getJobInfoManagers())
            {
                for (IImportableJobInfoContainer container : manager.getImportableJobs(model.getWorkspace()))
                {
                    Set<IImportableJobInfo> importableJobs = container.getImportableJobs();
                    
                    for (IImportableJobInfo jobInfo : importableJobs)
                    {
                        jobInfo.setProject(project);
                        jobInfo.setWorkspace(model.getWorkspace().getAbsolutePath());
                    }
                    
                    // Import runs one container at a time, with the same monitor for every
                    // container. Cancellation is not checked here.
                    manager.importJobs(importableJobs, monitor);
                }            
            }
        }
        
        return Status.OK_STATUS;
    }    
}
