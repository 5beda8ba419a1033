package com.lanronia.change.config.archive.job;

import com.lanronia.change.archive.model.ArchiveJobMessage;
import com.lanronia.change.common.licensing.CMLicenseManager;
import com.lanronia.change.common.ui.errorchecking.ErrorChecker;
import com.lanronia.change.common.ui.errorchecking.ErrorCheckerFactory;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJob;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJobVersion;
import com.lanronia.change.config.emf.jobs.model.archive.util.ArchiveUtils;
import com.lanronia.change.config.propertysource.api.PropertySourceException;
import com.lanronia.dbconnection.ServerIdentifier;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;

/** ConfigArchiveService is a public service for ConfigArchive jobs. */
public final class ConfigArchiveService {
  /**
   * Holds only static entry points, so it is never instantiated.
   */
  private ConfigArchiveService() {}

  /**
   * Executes an archive job on the current configuration.
   *
   * @param job The Archive job to execute.
   * @param monitor A progress monitor to use, if any (or null).
   * @param linkToArchiveJob If <code>true</code> the created version will be linked to the job, else
   *     the version will be not be linked to the job.
   * @param shouldNotify If <code>true</code> the created version will be notified to all listeners.
   * @return The resulting configuration version. null if the job failed.
   * @throws PropertySourceException
   */
  public static ConfigurationArchiveJobVersion executeArchiveJob(
      ConfigurationArchiveJob job, IProgressMonitor monitor, boolean linkToArchiveJob, boolean shouldNotify)
      throws PropertySourceException {
    // Each call builds a new ConfigArchiveJob, so no state carries over between executions.
    return new ConfigArchiveJob(job, monitor).execute(linkToArchiveJob, shouldNotify);
  }

  /**
   * Executes an archive job on the current configuration.
   *
   * @param job The Archive job to execute.
   * @return The resulting configuration version. null if the job failed.
   * @throws PropertySourceException
   */
  public static ConfigurationArchiveJobVersion executeArchiveJob(ConfigurationArchiveJob job)
      throws PropertySourceException {
    // Uses ConfigArchiveJob's no-argument execute, with no monitor and none of the link or notify
    // flags passed explicitly.
    return new ConfigArchiveJob(job).execute();
  }

  /**
   * Validates an archive job.
   *
   * @param job The job to validate.
   * @param stopAtFirstError Stop validating at the first error.
   * @return A list of errors for this job. Empty list is returned if no errors were found.
   */
  public static List<ArchiveJobMessage> validate(
      ConfigurationArchiveJob job, boolean stopAtFirstError) {
    List<ArchiveJobMessage> errors = new ArrayList<ArchiveJobMessage>();
    // A missing server id is recorded as an error; the remaining checks still run unless
    // stopAtFirstError is set.
    ServerIdentifier serverId = ArchiveUtils.getArchiveJobServerIdentifier(job);
    if (serverId == null) {
      errors.add(new ArchiveJobMessage(Messages.ConfigArchiveJob_ErrorNoSource));
      if (stopAtFirstError) return errors;
    }

    // An exclusive template with no refinements passes this check.
    if (job
            .getRefinementTemplate()
            .getRefinements()
            .isEmpty() // an inclusive refinement without any refinements selects nothing
        && job.getRefinementTemplate().isIsInclusive()) {
      errors.add(new ArchiveJobMessage(Messages.ConfigArchiveJob_ErrorNoProperties));
      if (stopAtFirstError) return errors;
    }

    // check if a user has any licenses
    CMLicenseManager licenseMgr = CMLicenseManager.get();
    // Because of short-circuiting, licenseDatasource is only attempted when the server is not
    // already licensed.
    if (!licenseMgr.isLicensed(serverId) && !licenseMgr.licenseDatasource(serverId)) {
      errors.add(new ArchiveJobMessage(Messages.ConfigArchiveJob_NoDatasourceLicensesAvailable));
      if (stopAtFirstError) return errors;
    }
    // The error checker runs only when every earlier check passed, so its fixes are never applied
    // to a job that already failed.
    if (errors.isEmpty()) { // run the error checker on the job
      ErrorChecker errorChecker = ErrorCheckerFactory.INSTANCE.createErrorChecker();
      errorChecker.checkErrors(job);
      String msg = errorChecker.getErrors();
      if (msg != null) { // check for errors
        // commitFixes may change the job, so validate can modify its argument. A fresh checker
        // then re-runs, and only problems left after the fixes are reported, as a single message.
        errorChecker.commitFixes(); // try to fix where necessary
        errorChecker =
            ErrorCheckerFactory.INSTANCE
                .createErrorChecker(); // check again in order to get new messages
        errorChecker.checkErrors(job);
        msg = errorChecker.getErrors(); // anything left behind?
        if (msg != null) errors.add(new ArchiveJobMessage(msg));
      }
    }
    return errors;
  }

  /**
   * The assert only runs when assertions are enabled; otherwise a failed job returns null here.
   */
  public static ConfigurationArchiveJobVersion createArchiveJobVersion(ConfigurationArchiveJob job)
      throws PropertySourceException {
    ConfigurationArchiveJobVersion newVersion = ConfigArchiveService.executeArchiveJob(job);
    assert newVersion != null;
    return newVersion;
  }
}
