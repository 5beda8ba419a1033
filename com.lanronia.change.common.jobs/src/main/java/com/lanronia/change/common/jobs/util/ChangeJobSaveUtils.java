package com.lanronia.change.common.jobs.util;

import com.lanronia.change.common.jobs.model.CacheIdentifier;
import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobFactory;
import com.lanronia.change.util.CommonUtils;

import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.log4j.Logger;

/**
 * Utility class for the ChangeJob save service.
 * 
 */
public final class ChangeJobSaveUtils
{
   private static final Logger LOG = Logger.getLogger(ChangeJobSaveUtils.class);

   /**
    * The time part uses underscores instead of colons, so the formatted text has no colons and can
    * be used as a file name. Milliseconds are included, so identifiers created at least one
    * millisecond apart get different names.
    */
   private static final String DATE_FORMAT_PATTERN = "MMM dd, yyyy hh_mm_ss_SSS aaa"; //$NON-NLS-1$
   private static final String DATA_FILE_EXTENSION = ".data"; //$NON-NLS-1$
   private static final String INDEX_FILE_EXTENSION = ".index"; //$NON-NLS-1$

   private ChangeJobSaveUtils()
   {
   }

   /**
    * Create a new cache identifier.
    * 
    * @param job The ChangeJob for which we want a cache identifier
    * @return A cache identifier for the given job.
    */
   public static CacheIdentifier createCacheIdentifier(ChangeJob job)
   {
      // calculate file name
      final SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT_PATTERN);
      final Date currentDate = new Date();
      final String dateAsStr = dateFormat.format(currentDate);
      final String fileName = CommonUtils.getValidFileNameWithUnderspace(dateAsStr);

      // The job's result path, not its display name, becomes the identifier's job name.
      return createCacheIdentifier(fileName, ChangeJobSaveService.getResultPath(job), job.getProject());
   }

   /**
    * Create a new cache identifier.
    * 
    * @param cacheName    cache name
    * @param jobName      job name
    * @param projectName  project name
    * @return A cache identifier with the given arguments.
    */
   public static CacheIdentifier createCacheIdentifier(String cacheName, String jobName, String projectName)
   {
      final CacheIdentifier cacheIdentifier = ChangeJobFactory.eINSTANCE.createCacheIdentifier();
      cacheIdentifier.setCacheName(cacheName);
      // The index name is built from the cache name using the localized pattern, so the cache name
      // must be set first.
      cacheIdentifier.setIndexCacheName(MessageFormat.format(Messages.ChangeJobSaveService_Index, cacheIdentifier.getCacheName()));
      cacheIdentifier.setJobName(jobName);
      cacheIdentifier.setProjectName(projectName);

      return cacheIdentifier;
   }

   /**
    * Copy a cache file to a folder on the disk
    * 
    * @param fromCachePath    the path where we copy from
    * @param toCachePath      the path where we copy to
    * @param cacheName        cache name
    */
   public static void copyCache(String fromCachePath, String toCachePath, String cacheName)
   {
      // The data file and the index file are copied independently. A failure on the data file is
      // only logged, and the index copy still runs.
      File fromFile = new File(fromCachePath + File.separator + cacheName + DATA_FILE_EXTENSION);
      File toFile = new File(toCachePath + File.separator + cacheName + DATA_FILE_EXTENSION);
      copyCache(fromFile, toFile);

      fromFile = new File(fromCachePath + File.separator + cacheName + INDEX_FILE_EXTENSION);
      toFile = new File(toCachePath + File.separator + cacheName + INDEX_FILE_EXTENSION);
      copyCache(fromFile, toFile);
   }

   /**
    * Copy a cache file to a folder on the disk
    * 
    * @param fromFile      the file we copy from
    * @param toFile        the file we copy to
    */
   private static void copyCache(File fromFile, File toFile)
   {

      try
      {
         // toFile must have a parent path. Missing parent folders are created before the target
         // file.
         final File cacheFolder = new File(toFile.getParent());
         cacheFolder.mkdirs();

         toFile.createNewFile();

         CommonUtils.copyFile(fromFile, toFile);
      }
      catch (IOException exception)
      {
         // I/O errors are logged and not rethrown, so callers cannot tell whether the copy
         // happened.
         LOG.error(exception.getLocalizedMessage(), exception);
      }
   }
}
