package com.lanronia.change.common.jobs.util;

import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobResult;
import com.lanronia.change.projects.IResourceType;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * This service is in charge of saving a job resource.
 * 
 * @param <T>
 *          The job type persisted by this service
 */
public interface IChangeJobSaveService<T extends ChangeJob>
{
   /**
    * @return The resource type that we are saving
    */
   IResourceType getResourceType();

   /**
    * Returns a new unique name that can be used when saving the given file
    * 
    * @param attemptedName
    *          The name that was desired
    * @return The new name
    */
   String getNewFileName(String attemptedName);

   /**
    * Save the given resource/job's children
    * 
    * @param resource The resource we want to save
    * @param job The job we want to save
    * @param monitor The progress monitor
    * @param useCache Whether to use a cache or not
    * @throws ChangeJobSaveException Thrown if there is an error during the save process
    */
   void saveChildren(Resource resource, T job, IProgressMonitor monitor, boolean useCache)
      throws ChangeJobSaveException;

   /**
    * Set the ChangeJobResult.
    * 
    * @param result The result to set
    */
   void setCurrentResult(ChangeJobResult<?> result);

   /**
    * Actual save method
    * 
    * @param job The job we want to save
    * @param monitor The progress monitor
    * @param useCache whether to use a cache or not
    * @param ignoreOwnership Whether to ignore the ownership of the file
    * @throws ChangeJobSaveException Thrown when there is some kind of error during the save process
    */
   void save(final T job, IProgressMonitor monitor, boolean useCache, boolean ignoreOwnership)
      throws ChangeJobSaveException;

   /**
    * Notify the service that we are running from the command line.
    * 
    * @param runFromCommandLine Whether we ran from the command line
    */
   void setRunFromCommandLine(boolean runFromCommandLine);
}
