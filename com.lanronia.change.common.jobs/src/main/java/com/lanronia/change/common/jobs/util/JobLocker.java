package com.lanronia.change.common.jobs.util;

import java.util.HashSet;

/**
 * A simple lock system for jobs in CT.
 * 
 */
public final class JobLocker
{
   /**
    * There is one instance per JVM, created on first use. Locks only exclude callers inside this
    * process.
    */
   private static JobLocker instance;
   /**
    * Every read and write of the set synchronizes on the set itself.
    */
   private HashSet<String> locks;

   /**
    * Cannot be created
    */
   private JobLocker()
   {
      locks = new HashSet<String>();
   }

   /**
    * Get the instance of the JobLocker object
    * 
    * @return the JobLocker for this JVM.
    */
   public static synchronized JobLocker getInstance()
   {
      if (instance == null)
      {
         instance = new JobLocker();
      }
      return instance;
   }

   /**
    * @return A string array of IDs that are locked
    */
   public String[] getIds()
   {
      String[] results = null;
      synchronized (locks)
      {
         // Returns a copy taken under the lock. Later lock changes do not show up in it.
         results = new String[locks.size()];
         locks.toArray(results);
      }
      return results;
   }

   /**
    * Attempts to clear a lock from this JVM.
    * 
    * @param id The ID to attempt to clear.
    * 
    * @return true if the lock was cleared. False otherwise.
    */
   public boolean clearLock(String id)
   {
      boolean lockCleared = false;
      if (id != null)
      {
         synchronized (locks)
         {
            // The id is removed only if present, so the result tells whether this call released
            // it.
            if (locks.contains(id))
            {
               locks.remove(id);
               lockCleared = true;
            }
         }
      }
      return lockCleared;
   }

   /**
    * Attempts to obtain a lock from this JVM.
    * 
    * @param id The ID to lock
    * 
    * @return true if the lock was obtained. False otherwise.
    */
   public boolean tryLock(String id)
   {
      boolean gotLock = false;
      if (id != null)
      {
         synchronized (locks)
         {
            // The check and the add happen under one lock, so two threads can never both obtain
            // the same id.
            if (!locks.contains(id))
            {
               locks.add(id);
               gotLock = true;
            }
         }
      }
      return gotLock;
   }

   /**
    * Clear the locks from this JVM.
    */
   public void clearAllLocks()
   {
      synchronized (locks)
      {
         locks.clear();
      }
   }

   /**
    * Attempts to aquire a lock from the JVM, retrying up to the given number of times. If the
    * retry count is -1, it will retry indefinitely.
    * 
    * @param id The ID to lock
    * @param sleepTime The amount of time to sleep between attempts, in milliseconds.
    * @param maxRetries The amount of retry attempts
    * 
    * @return true if the attempt succeeded, false otherwise.
    */
   public boolean waitLock(String id, int sleepTime, int maxRetries)
   {
      boolean finished = false;
      if (id != null)
      {
         int maxAttempts = maxRetries;
         boolean retry = true;

         // Any value below -1 is treated like 0, which allows a single attempt.
         if (maxAttempts < -1)
         {
            maxAttempts = 0;
         }
         while (retry)
         {
            if (!tryLock(id))
            {
               // With -1 there is no counter, and the loop keeps trying until the lock is
               // obtained.
               if (maxAttempts != -1)
               {
                  // maxRetries is the total number of attempts. For example, 3 gives three tries
                  // with two sleeps between them, and 0 or 1 gives one try and no sleep.
                  if (--maxAttempts <= 0)
                  {
                     finished = false;
                     retry = false;
                  }
                  else
                  {
                     try
                     {
                        // An interrupt does not end the wait. The loop goes on to the next
                        // attempt.
                        Thread.sleep(sleepTime);
                     }
                     catch (InterruptedException e)
                     {
                        // Do nothing.
                     }
                  }
               }
            }
            else
            {
               finished = true;
               retry = false;
            }
         }
      }
      return finished;
   }

   /**
    * Returns true if the ID passed is locked, false otherwise.
    * 
    * @param id The id to query
    * 
    * @return true if the ID is locked, false otherwise
    */
   public boolean isLocked(String id)
   {
      boolean isLocked = false;
      if (id != null)
      {
         synchronized (locks)
         {
            // The answer can be out of date as soon as the lock is released.
            isLocked = locks.contains(id);
         }
      }
      return isLocked;
   }
}
