/*
 * Tracks notification infos as active or finished. When the last active info finishes, it deletes
 * the report and log files of every finished info and marks each script for deletion on exit.
 * addInfo registers an info as active, and disposeInfo marks it finished. setDisposeInJob chooses
 * whether cleanup runs in a background system job or right away on the caller's thread.
 */
package com.lanronia.change.common.jobs.util;

import com.lanronia.change.notifications.api.INotificationInfo;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;

public class NotificationInfoDisposeManager
{
   private static final Logger LOG = Logger.getLogger(NotificationInfoDisposeManager.class);
   private Map<INotificationInfo, Boolean> notifierActiveMap = new HashMap<INotificationInfo, Boolean>();
   
   private boolean disposeInJob = true;

   public synchronized void addInfo(INotificationInfo info)
   {
      notifierActiveMap.put(info, true);
   }
   
   public void setDisposeInJob(boolean disposeInJob)
   {
      this.disposeInJob = disposeInJob;
   }

   public synchronized void disposeInfo(INotificationInfo info)
   {
      notifierActiveMap.put(info, false);
      // Cleanup starts only when no entry is still true. For example, after adding A and B,
      // disposing A leaves B active and nothing happens; disposing B then triggers cleanup.
      boolean allFinished = true;
      for (Boolean value : notifierActiveMap.values())
      {
         if (value != null && value == true)
         {
            allFinished = false;
            break;
         }
      }

      if (allFinished)
      {
         DisposeJob job = new DisposeJob();

         // schedule(20) returns at once and runs the job after a 20 ms delay. The else branch runs
         // it on the caller's thread, which already holds this manager's lock. That is allowed
         // because Java locks are reentrant.
         if (disposeInJob)
         {
            job.schedule(20);
         }
         else
         {
            job.run(new NullProgressMonitor());
         }
      }
   }

   private class DisposeJob extends Job
   {
      public DisposeJob()
      {
         super(""); //$NON-NLS-1$
         // Marks the job as a system job, so the workbench does not show it in progress views.
         setSystem(true);
      }

      @Override
      protected IStatus run(IProgressMonitor monitor)
      {
         if(LOG.isDebugEnabled())
         {
            LOG.debug("Deleting notifier resources from disk."); //$NON-NLS-1$
         }
         
         // Holds the manager's lock, as addInfo and disposeInfo do, while it walks the map. An
         // info added again since the job was scheduled is active, and keeps its files.
         synchronized (NotificationInfoDisposeManager.this)
         {
            for (INotificationInfo n : notifierActiveMap.keySet())
            {
               if (Boolean.TRUE.equals(notifierActiveMap.get(n)))
               {
                  continue;
               }
               removeFileReference(n.getReport());
               removeFileReference(n.getLog());
               
               if (n.getScript() != null)
               {
                  // Scripts are only marked for removal when the JVM exits, unlike the report and
                  // log, which are deleted immediately.
                  n.getScript().deleteOnExit();
               }
            }
         }
         
         return Status.OK_STATUS;
      }
   }

   private void removeFileReference(File file)
   {
      deleteFile(file);
   }

   private static void deleteFile(File file)
   {
      if (file != null)
      {
         try
         {
            // File.delete reports failure through its return value rather than by throwing. The
            // catch handles exceptions such as a SecurityException.
            file.delete();
         }
         catch (Exception ex)
         {
            LOG.error(ex.getLocalizedMessage(), ex);
         }
      }
   }
}
