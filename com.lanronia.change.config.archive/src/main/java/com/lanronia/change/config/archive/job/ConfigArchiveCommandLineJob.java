package com.lanronia.change.config.archive.job;

import com.lanronia.change.archive.model.ArchiveJobMessage;
import com.lanronia.change.commandline.core.CommandLineJobStatus;
import com.lanronia.change.commandline.core.DefaultCommandLineJobResult;
import com.lanronia.change.commandline.core.ICommandLineJobResult;
import com.lanronia.change.commandline.internal.parser.CommandLineSaveService;
import com.lanronia.change.commandline.job.IFileJob;
import com.lanronia.change.common.jobs.model.ChangeJobResult;
import com.lanronia.change.common.jobs.model.RunType;
import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.common.jobs.util.ChangeJobSaveException;
import com.lanronia.change.common.jobs.util.INotificationInfoFactory;
import com.lanronia.change.common.jobs.util.MalformedXMLException;
import com.lanronia.change.config.archive.save.ConfigArchiveSaveService;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigArchivePackage;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJob;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJobVersion;
import com.lanronia.change.notifications.api.NotificationPropertyEnum;
import com.lanronia.change.util.CommonUtils;

import java.io.File;
import java.text.DateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * Runs a config archive job from the command line.
 */
public class ConfigArchiveCommandLineJob implements IFileJob {

	/** our logger */
	private static final Logger LOG = Logger.getLogger(ConfigArchiveCommandLineJob.class);

	/* (non-Javadoc)
	 * @see com.lanronia.change.commandline.job.IFileJob#execute(java.lang.String)
	 */
	@Override
	public ICommandLineJobResult execute(final String filePath) {
		// The result starts as SUCCESS and is only downgraded, either by validation messages or by
		// any Throwable, so the finally block reports success unless one of those paths ran.
		DefaultCommandLineJobResult jobResult = new DefaultCommandLineJobResult();
		Map<String, String> additionalProperties = new HashMap<String, String>();
		List<ArchiveJobMessage> errMsgs = null;
		long elapsedTime = 0;
		long start = 0;
		long end = 0;

		jobResult.setJobName(getJobName(filePath));
		jobResult.setStatus(CommandLineJobStatus.SUCCESS);

		ConfigurationArchiveJob job = null;
		ConfigurationArchiveJobVersion version = null;
		try {
			job = resolveArchiveJob(filePath);
			// A job file with malformed XML yields a null job here, because resolveArchiveJob logs
			// the error instead of throwing.
			errMsgs = validate(job);
			if (!errMsgs.isEmpty()) {
				jobResult.setStatus(CommandLineJobStatus.FAILED);
				for (ArchiveJobMessage msg : errMsgs) {
					jobResult.addError(msg.getMessage());
				}
				// Returning here still runs the finally block, so a rejected job still gets
				// metadata, an elapsed time of 0 and a notification factory with a null version.
				return jobResult;
			}

			// Timing covers only the archive run and stamping the version, not loading, validation
			// or saving.
			start = System.currentTimeMillis();
			ConfigArchiveJob archiveJob = createArchiveJob(job);
			// execute
			version = archiveJob.execute(false, false);
			// Overrides the WORKBENCH run type that the archive run stamps on every version it
			// creates.
			version.setRunType(RunType.COMMANDLINE);
			version.setHostName(CommonUtils.getLocalHostName());
			end = System.currentTimeMillis();
			elapsedTime = (end - start);
			// Replaces the elapsed time recorded inside the run with the one measured here.
			version.setRunElapsedTime(elapsedTime);
			version.setConfigArchiveJob(job);

			// Save Results
			saveJobAfterRun(job, version);

			// build output from run
			if (doDDLGen(job)) {
				// May be null even when the option is on, because the archive run also skips DDL
				// for DB2 sources and for sources that do not adapt to ServerIdentifier.
				File ddlZipFile = archiveJob.getDDLOutputFile();
				jobResult.setDDLOuputFile(ddlZipFile);
			}

			jobResult.setResultObject(version);

		} catch (Throwable e) {
			// Catching Throwable turns every error, including ones thrown by the run, into a
			// FAILED result instead of letting it escape execute.
			jobResult.addError(e.getLocalizedMessage());
			jobResult.setStatus(CommandLineJobStatus.FAILED);
		} finally {
			// fill out additional properties
			additionalProperties.put(NotificationPropertyEnum.JOB_OUTCOME.getTag(), jobResult
					.getStatus() == CommandLineJobStatus.SUCCESS ? Messages.ConfigArchiveCommandLineJob_Success
					: Messages.ConfigArchiveCommandLineJob_Failed);
			additionalProperties.put(NotificationPropertyEnum.DATE_TIME.getTag(), DateFormat.getDateTimeInstance()
					.format(new Date()));
			additionalProperties.put(NotificationPropertyEnum.ELAPSED_TIME.getTag(), new Long(elapsedTime).toString());
			additionalProperties.put(NotificationPropertyEnum.MODULE.getTag(), "CM/Config"); //$NON-NLS-1$

			// The job is null when the file could not be parsed, and the version is null whenever
			// the run did not complete.
			jobResult.setJob(job);
			jobResult.setJobMetadata(additionalProperties);
			jobResult.setNotificationInfoFactory(createNotificationInfoFactory(version));
		}
		return jobResult;
	}

	/**
	 * Creates a new archive job.
	 * 
	 * @param archiveJob
	 *            the archive job to create results and archive.
	 * @return the archive job runner
	 */
	protected ConfigArchiveJob createArchiveJob(final ConfigurationArchiveJob archiveJob) {
		// A null monitor means the run is never reported as canceled, and a failure inside the run
		// marks nothing as canceled.
		return new ConfigArchiveJob(archiveJob, null);
	}

	/**
	 * Creates an info factory for notification purposes.
	 * 
	 * @param version
	 *            the archive job version produced by the run.
	 * 
	 * @return the notification info factory.
	 */
	protected INotificationInfoFactory createNotificationInfoFactory(final ConfigurationArchiveJobVersion version) {
		return new ConfigArchiveNotificationInfoFactory(version);
	}

	/**
	 * Returns true if the DDL should be generated along with the results, as set in the job options.
	 * 
	 * @return true if DDL should be generated.
	 */
	protected boolean doDDLGen(final ConfigurationArchiveJob job) {
		// Checks only the job option; the archive run applies further conditions before it
		// generates DDL.
		return ChangeEMFUtil.isOptionEnabled(job, "GenerateDDLOption"); //$NON-NLS-1$
	}

	/**
	 * Saves the given job and version.
	 * 
	 * @param job
	 *            the archive job
	 * @param version
	 *            the version to save.
	 * @throws ChangeJobSaveException
	 */
	protected void saveJobAfterRun(final ConfigurationArchiveJob job,
			final ConfigurationArchiveJobVersion version) throws ChangeJobSaveException {
		
		// Requires the job to have been loaded from a file-based resource, because the save
		// options are read from that same path.
		String filePath = URI.decode(job.eResource().getURI().devicePath());
		// read the save options
		CommandLineSaveService cmdLineSaveService = new CommandLineSaveService(filePath);
		// When the save options say not to store results, neither the job nor the version is
		// saved.
		if (!cmdLineSaveService.doStoreResults()) {
			return;
		}
		ConfigArchiveSaveService service = new ConfigArchiveSaveService();
		service.setRunFromCommandLine(true);
		// The cast requires the version to be a ChangeJobResult.
		service.setCurrentResult((ChangeJobResult) version);
		service.save(job, new NullProgressMonitor(), false, true);
	}

	/**
	 * Validates the given job.
	 * 
	 * @param model
	 * @return a list of messages for a failed job.
	 */
	protected List<ArchiveJobMessage> validate(final ConfigurationArchiveJob model) {
		return ConfigArchiveService.validate(model, true);
	}

	/**
	 * Retrieves the underlying archive model.
	 * 
	 * @param filePath
	 *            the file path of the archive model on disk.
	 * 
	 * @return the archive model
	 */
	protected ConfigurationArchiveJob resolveArchiveJob(final String filePath) {
		ConfigurationArchiveJob job = null;
		try {
			// load the model
			ConfigArchivePackage eINSTANCE = ConfigArchivePackage.eINSTANCE;
			// The package's eINSTANCE is touched just before this so the EMF package is
			// initialized and registered before the file is loaded.
			Resource resource = ChangeEMFUtil.getResource(filePath, true);
			// Assumes the first root object is the archive job; an empty resource or another root
			// type throws, and execute catches it.
			job = (ConfigurationArchiveJob) resource.getContents().get(0);
		} catch (MalformedXMLException e) {
			// Only malformed XML is absorbed here; the method then returns null.
			LOG.error(e.getMessage(), e);
		}

		return job;
	}

	private static String getJobName(final String filePath) {
		return Messages.bind(Messages.ConfigArchiveCommandLineJob_JobName, filePath);
	}
}
