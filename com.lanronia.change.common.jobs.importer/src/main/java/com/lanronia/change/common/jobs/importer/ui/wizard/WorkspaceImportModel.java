package com.lanronia.change.common.jobs.importer.ui.wizard;

import com.lanronia.change.common.jobs.importer.manager.ManagerProvider;
import com.lanronia.change.common.jobs.importer.model.ApplicationVersion;
import com.lanronia.change.common.jobs.importer.model.IImportableJobInfoManager;
import com.lanronia.change.util.CommonUtils;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import org.eclipse.core.runtime.ListenerList;

/**
 * The model for importing elements from Eclipse workspaces into CM4Studio
 */
public class WorkspaceImportModel implements IWorkspaceImportModel
{

   /**
    * Provider of the job information managers, created on first use.
    */
   private ManagerProvider provider = null;
   
   /**
    * Location of a workspace.
    */
   private File workspace = null;

   /**
    * CM application version.
    */
   private ApplicationVersion version = null;

   /**
    * Denotes the presence of a CM eclipse workspace.
    */
   private boolean hasValidCMEclipseWorkspace = false;

   /**
    * Collection of all the listeners for this model.
    */
   private ListenerList listeners = new ListenerList();

   /**
    * Constructs a dialog model with a default value for the workspace.
    */
   public WorkspaceImportModel()
   {
      // Make the default values of the workspace the most recent version CM was using.
      setWorkspace(ApplicationVersion.getMostRecentVersion(),
            ApplicationVersion.getMostRecentVersion().getDefaultWorkspaceDirectory());
   }

   /**
    * Set the workspace data for the model. Each time the given information is different, all
    * attached listeners need to be notified.
    * 
    * @param version The CM application version
    * @param workspace The workspace path
    */
   public void setWorkspace(ApplicationVersion version, File workspace)
   {
      // Computed before the fields are overwritten, because the check compares against the old
      // values.
      boolean notify = notificationRequired(version, workspace);

      this.version = version;
      this.workspace = workspace;
      
      // Check for 4.0.x workspace
      if (version == ApplicationVersion.CM_4_0_X)
      {
         // For 4.0.x, validity depends on that version's default directory, not on the given
         // workspace.
         hasValidCMEclipseWorkspace = version.getDefaultWorkspaceDirectory().exists();
      } 
      else
      {
         // Assume selected directory is a valid workspace if it exists
         hasValidCMEclipseWorkspace = workspace != null && workspace.exists();
      }

      // Notify listeners that their data needs updating
      if (notify)
      {
         // Validity is recomputed on every call, but listeners hear about it only when the version
         // or workspace differs.
         notifyListeners();
      }
   }

   /**
    * Returns true if the current workspace is very probable to be a CM workspace.
    */
   public boolean hasValidCMEclipseWorkspace()
   {
      return hasValidCMEclipseWorkspace;
   }

   /**
    * Return the CM application version of the workspace.
    */
   public ApplicationVersion getCMVersion()
   {
      return version;
   }

   /**
    * Return the workspace location.
    */
   public File getWorkspace()
   {
      return workspace;
   }

   /**
    * Get the job information managers.
    *
    * @return the managers
    */
   public Set<IImportableJobInfoManager> getJobInfoManagers()
   {
      // The provider is created once and reused on later calls.
      if (provider == null)
      {
         provider = new ManagerProvider();
      }

      if (version != null)
      {
         return provider.getManagers(version);
      }
      else
      {
         // With no version, each call returns a new empty set.
         return new HashSet<IImportableJobInfoManager>();
      }
   }

   /**
    * Adds a listener to the model.
    *
    * @param l
    */
   public void addListener(IWorkspaceImportModelListener l)
   {
      listeners.add(l);
   }

   /**
    * Removes a listener from the model.
    *
    * @param l
    */
   public void removeListener(IWorkspaceImportModelListener l)
   {
      listeners.remove(l);
   }

   /**
    * Return whether notification is required for the given data.
    */
   private boolean notificationRequired(ApplicationVersion version, File workspace)
   {
      if (!CommonUtils.equals(this.version, version) || !CommonUtils.equals(this.workspace, workspace))
      {
         return true;
      }
      else
      {
         return false;
      }
   }

   /**
    * Notifies listeners to this model that the workspace data has changed.
    */
   private void notifyListeners()
   {
      // Iterates over a snapshot array, so listeners may add or remove listeners during
      // notification.
      Object[] ls = listeners.getListeners();
      for (Object l : ls)
      {
         ((IWorkspaceImportModelListener) l).workspaceChanged();
      }
   }
}
