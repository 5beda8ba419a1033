package com.lanronia.change.common.jobs.importer.ui.wizard;

import com.lanronia.change.common.jobs.importer.model.ApplicationVersion;
import com.lanronia.change.common.jobs.importer.model.IImportableJobInfoManager;

import java.io.File;
import java.util.Set;

/**
 * Interface to the model for importing elements from Eclipse workspaces into CM4Studio
 */
public interface IWorkspaceImportModel
{

   /**
    * Set the workspace data for the model. Each time the given information is different, all
    * attached listeners need to be notified.
    *
    * @param version The CM application version
    * @param workspace The workspace path
    */
   public void setWorkspace(ApplicationVersion version, File workspace);

   /**
    * Return the workspace location.
    */
   public File getWorkspace();

   /**
    * Returns true if the current workspace is very probable to be a CM workspace.
    */
   public boolean hasValidCMEclipseWorkspace();

   /**
    * Return the CM application version of the workspace.
    */
   public ApplicationVersion getCMVersion();

   /**
    * Get the job information managers.
    *
    * @return the managers
    */
   public Set<IImportableJobInfoManager> getJobInfoManagers();

   /**
    * Adds a listener to the model.
    *
    * @param l
    */
   public void addListener(IWorkspaceImportModelListener l);

   /**
    * Removes a listener from the model.
    *
    * @param l
    */
   public void removeListener(IWorkspaceImportModelListener l);
}
