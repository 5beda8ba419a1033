package com.lanronia.change.common.jobs.util;

import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobItem;

import java.util.List;

import org.eclipse.core.runtime.Status;

/**
 * Checks ChangeJobs and their items for consistency and can repair them. Problems come back as
 * Status values rather than exceptions.
 */
public interface IChangeJobConsistencyUtil
{
   /**
    * Validate the consistency for a single job.
    * 
    * @param job The job to validate
    * 
    * @return A list of all errors
    */
   List<Status> validateConsistency(ChangeJob job);

   /**
    * Validate the consistency for an object.
    * 
    * @param object The object to validate
    * 
    * @return A list of all errors
    */
   List<Status> validateConsistency(Object object);

   /**
    * Fix any issues in the job. Returns as a list of statuses.
    * 
    * @param job The job to fix
    * 
    * @return A list of statuses
    */
   List<Status> fixJob(ChangeJob job);

   /**
    * Validate a single item
    * 
    * @param item The thing to validate
    * 
    * @return A status for the item
    */
   Status validateConsistency(ChangeJobItem<?> item);

   /**
    * Concatenate errors from the list of statuses.
    * 
    * @param errors The list of errors to concatenate
    * 
    * @return A string version of the errors.
    */
   String conctenateErrors(List<Status> errors);
}
