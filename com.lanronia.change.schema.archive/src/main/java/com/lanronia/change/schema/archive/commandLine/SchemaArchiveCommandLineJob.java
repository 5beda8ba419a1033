/*
 * Runs a schema archive job described in a command file and reports the outcome as a command-line
 * result. execute loads the job, validates it, tests the connection and checks refinements. Only
 * when all of these pass does it build a version detail and run the archiver. Results are then
 * saved or their cache files deleted, depending on the command file's store-results setting.
 * Errors from every step go into one error list; the finally block sets FAILED status whenever
 * that list is non-empty, records notification metadata and attaches any DDL zip. The protected
 * loading, validation, archiver and save-service methods can be overridden.
 */
package com.lanronia.change.schema.archive.commandLine;

import com.lanronia.change.archive.model.ArchiveJobMessage;
import com.lanronia.change.commandline.core.CommandLineJobStatus;
import com.lanronia.change.commandline.core.DefaultCommandLineJobResult;
import com.lanronia.change.commandline.core.ICommandLineJobResult;
import com.lanronia.change.commandline.internal.parser.CommandLineSaveService;
import com.lanronia.change.commandline.job.IFileJob;
import com.lanronia.change.common.editor.action.InspectConnectionJob;
import com.lanronia.change.common.jobs.model.CacheIdentifier;
import com.lanronia.change.common.jobs.model.ChangeJobResult;
import com.lanronia.change.common.jobs.model.RunType;
import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.common.jobs.util.ChangeJobSaveService;
import com.lanronia.change.common.jobs.util.MalformedXMLException;
import com.lanronia.change.common.ui.viewers.EnumTreeNodeScope;
import com.lanronia.change.notifications.api.NotificationPropertyEnum;
import com.lanronia.change.schema.archive.SchemaArchiveNotificationInfoFactory;
import com.lanronia.change.schema.archive.algorithm.SchemaArchiveValidator;
import com.lanronia.change.schema.archive.algorithm.SchemaArchiver;
import com.lanronia.change.schema.archive.util.SchemaArchiveSaveService;
import com.lanronia.change.schema.common.project.SchemaResourceType;
import com.lanronia.change.schema.common.util.Utils;
import com.lanronia.change.schema.emf.jobs.model.archive.SchemaArchiveJob;
import com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveResultsFactory;
import com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveVersion;
import com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveVersionDetail;
import com.lanronia.change.schema.emf.jobs.model.archive.util.SchemaArchiveUtils;
import com.lanronia.change.schema.newrefinements.model.IRefinementManager;
import com.lanronia.change.schema.newrefinements.model.internal.RefinementManager;

import java.text.DateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * Runs Schema Archive job from the command line.
 */
public class SchemaArchiveCommandLineJob implements IFileJob {

  /** the logger. */
  private static final Logger LOG = Logger.getLogger(SchemaArchiveCommandLineJob.class);

  /**
   * Executes a SchemaArchiveJob specified in command file of path.
   * 
   * @see com.lanronia.change.commandline.job.IFileJob#execute(java
   *      .lang.String)
   */
  public ICommandLineJobResult execute(final String filePath) {
    // Collects the errors from every step below; status is decided only at the end, from whether
    // this list is empty.
    DefaultCommandLineJobResult ret = new DefaultCommandLineJobResult();

    // load job from file
    SchemaArchiveJob archiveJob = loadJobFromFile(filePath);
    // Null means the file could not be parsed or its first content is not a SchemaArchiveJob. The
    // early return leaves no metadata, result object or notification factory on the result.
    if (archiveJob == null) {
      ret.getErrors().add(Messages.SchemaArchiveCommandLineJob_SchemaArchiveJobFailed);
      ret.setStatus(CommandLineJobStatus.FAILED);
      return ret;
    }
    ret.setJobName(archiveJob.getName());

    Map<String, String> additionalProperties = new HashMap<String, String>();

    // Holds the start timestamp until it is replaced by the duration after the archive step.
    Long elapsedTime = System.currentTimeMillis();

    // validate
    List<ArchiveJobMessage> errors = validateArchiveJob(archiveJob);

    // Created up front so the result object and notification factory get a version even when
    // nothing is archived.
    SchemaArchiveVersion version = SchemaArchiveResultsFactory.eINSTANCE.createSchemaArchiveVersion();

    IRefinementManager refinementManager = null;
    SchemaArchiver archiver = null;
    try {
      if (validateConnection(archiveJob)) {
        if (errors.isEmpty()) {

          // Only created when validation passed; otherwise it stays null and is still handed to
          // getSaveService below.
          refinementManager = getRefinementManager(archiveJob);

          // validate refinements
          boolean validateRefinements = validateRefinements(ret, refinementManager);

          // An unrefined job already has its error recorded, so it skips archiving but still goes
          // through save or cache deletion.
          if (validateRefinements) {
            // analyze job
            SchemaArchiveVersionDetail versionDetail = SchemaArchiveResultsFactory.eINSTANCE
                    .createSchemaArchiveVersionDetail();
            versionDetail.setSource(archiveJob.getSourceItem());
            versionDetail.setArchiveJob(archiveJob);
            // The detail links the source and job to the version before the archiver writes into
            // it.
            version.setChangeJobResultDetail(versionDetail);
            // Execute
            archiver = getArchiver(archiveJob, version, refinementManager, new NullProgressMonitor());
            // Runs synchronously; progress is discarded through the NullProgressMonitor.
            archiver.execute();

          }
        }

        elapsedTime = System.currentTimeMillis() - elapsedTime;

        version.setRunType(RunType.COMMANDLINE);

        // Reads the command file again to decide whether results should be stored.
        CommandLineSaveService cmdLineSaveService = new CommandLineSaveService(filePath);

        if (cmdLineSaveService.doStoreResults()) {
          // save
          SchemaArchiveSaveService service = getSaveService(refinementManager);
          service.setCurrentResult((ChangeJobResult) version);
          service.setRunFromCommandLine(true);

          service.save(archiveJob, new NullProgressMonitor(), false, true);
        } else {
          // When results are not stored, cache files from a static version are removed instead.
          deleteCacheFiles(version);
        }
      } else { // cannot connect
        // A failed connection also leaves archiver null, so the finally block adds a second,
        // generic failure message.
        ret.getErrors().add(Messages.SchemaArchiveCommandLineJob_Error_testing_connection);
      }
    } catch (Exception e) {
      // Any exception, including one thrown while saving, is recorded with its toString appended
      // to the localized prefix.
      ret.getErrors().add(Messages.SchemaArchiveCommandLineJob_ArchiveSaveError + e.toString());
    } finally {

      // if the archiver did not run or has failed
      if (archiver == null || archiver.isJobFailed()) {
        ret.getErrors().add(Messages.SchemaArchiveCommandLineJob_SchemaArchiveJobFailed);
      }

      additionalProperties.put(NotificationPropertyEnum.DATE_TIME.getTag(), DateFormat.getDateTimeInstance()
              .format(new Date()));

      // Fixed module tag used by the notification metadata.
      additionalProperties.put(NotificationPropertyEnum.MODULE.getTag(), "CM/Schema"); //$NON-NLS-1$

      additionalProperties.put(NotificationPropertyEnum.ELAPSED_TIME.getTag(), elapsedTime.toString());

      // The DDL zip is attached even on failure, as long as the archiver collected extraction
      // information.
      bindDDLOutputFile(ret, archiver);

      // set status within result
      String jobOutcome = null;
      // Any single error, for example only the generic failure message, makes the whole job
      // FAILED.
      if (ret.getErrors().size() > 0) {
        jobOutcome = Messages.SchemaArchiveCommandLineJob_Failed;
        ret.setStatus(CommandLineJobStatus.FAILED);
      } else {
        jobOutcome = Messages.SchemaArchiveCommandLineJob_Success;
        ret.setStatus(CommandLineJobStatus.SUCCESS);
      }
      additionalProperties.put(NotificationPropertyEnum.JOB_OUTCOME.getTag(), jobOutcome);
    }
    ret.setJob(archiveJob);

    ret.setJobMetadata(additionalProperties);

    // The notification factory gets the same job and version that are set as the result object.
    SchemaArchiveNotificationInfoFactory schemaArchiveNotificationInfoFactory = new SchemaArchiveNotificationInfoFactory(
            archiveJob, version);
    // add result to ret
    ret.setResultObject(version);
    ret.setNotificationInfoFactory(schemaArchiveNotificationInfoFactory);

    return ret;

  }

  /**
   * Deletes cache files only for a static version that has a detail and a cache identifier. The
   * result folder is resolved from the identifier's job and project names, and both the cache file
   * and the index cache file are removed.
   */
  private void deleteCacheFiles(final SchemaArchiveVersion version) {
    if (version.getChangeJobResultDetail() != null && SchemaArchiveUtils.isStaticVersion(version)) {
      CacheIdentifier cacheIdentifier = version.getChangeJobResultDetail()
              .getCacheIdentifier();
      if (cacheIdentifier != null) {
        String path = ChangeJobSaveService.getFullResultPath(SchemaResourceType.INSTANCE, cacheIdentifier
                .getJobName(), cacheIdentifier.getProjectName());
        Utils.deleteCacheFiles(path, cacheIdentifier.getCacheName(), cacheIdentifier.getIndexCacheName());
      }
    }

  }

  /**
   * Does nothing when no archiver ran or it gathered no extraction information; otherwise the
   * created zip becomes the result's DDL output file.
   */
  public void bindDDLOutputFile(final DefaultCommandLineJobResult commandLineJobResult, final SchemaArchiver archiver) {
    if (archiver != null && archiver.getExtractionInformations() != null) {
      commandLineJobResult.setDDLOuputFile(archiver.getExtractionInformations().createDDLZipFile());
    }

  }

  // load job
  protected SchemaArchiveJob loadJobFromFile(final String filePath) {
    try {
      // Loads the EMF resource for the command file; a MalformedXMLException is logged and turned
      // into a null return.
      Resource resource = ChangeEMFUtil.getResource(filePath, true);
      EObject obj = resource.getContents().get(0);
      // Only the first root object is inspected; any other type yields null, just as a parse
      // failure does.
      if (obj == null || !(obj instanceof SchemaArchiveJob)) {
        return null;
      }
      SchemaArchiveJob job = (SchemaArchiveJob) obj;
      return job;
    } catch (MalformedXMLException e) {
      LOG.error(e.getMessage(), e);
    }

    return null;
  }

  /**
   * test the connection.
   * 
   * @param archiveJob
   *          archive job
   * @return boolean
   */
  protected boolean validateConnection(final SchemaArchiveJob archiveJob) {
    // Runs the connection check as a scheduled job and blocks on join until it finishes.
    InspectConnectionJob inspectConnection = new InspectConnectionJob(archiveJob);
    inspectConnection.schedule();
    try {
      inspectConnection.join();
    } catch (InterruptedException e) {
      // After an interrupt the wait ends early, and whatever getSuccess reports at that moment is
      // returned.
      LOG.error(e.getMessage(), e);
    }
    return inspectConnection.getSuccess();
  }

  /**
   * get Validations from validator.
   * 
   * @param archiveJob
   *          archive job
   * @return list of ArchiveJobMessage. Empty if nothing
   */
  protected List<ArchiveJobMessage> validateArchiveJob(final SchemaArchiveJob archiveJob) {
    return SchemaArchiveValidator.validate(archiveJob, true);

  }

  private IRefinementManager getRefinementManager(final SchemaArchiveJob archiveJob) {
    // A new manager is built from the job on each call, so refinements reflect the job as loaded
    // from the file.
    return new RefinementManager(archiveJob);
  }

  protected SchemaArchiver getArchiver(final SchemaArchiveJob archiveJob, final SchemaArchiveVersion version,
          final IRefinementManager refinementManager, final IProgressMonitor monitor) {
    return new SchemaArchiver(archiveJob, version, refinementManager, new NullProgressMonitor());
  }

  protected SchemaArchiveSaveService getSaveService(final IRefinementManager refinementManager) {
    return new SchemaArchiveSaveService(refinementManager);
  }

  /**
   * Checks that the job has been refined; adds an error to the result otherwise.
   * 
   * @param ret
   *          command line job result
   * @param refinementManager
   *          refinement manager
   * @return true if the job is refined
   */
  private boolean validateRefinements(final DefaultCommandLineJobResult ret, final IRefinementManager refinementManager) {
    boolean validation = true;
    // are we refined at all ?
    if (refinementManager.getInstanceTree() == null || EnumTreeNodeScope.NONE == refinementManager.getInstanceTree().getScope()) {
      ret.getErrors().add(Messages.SchemaArchiveCommandLineJob_ArchiveNotRefinedError);

      validation = false;
    }
    return validation;
  }

}
