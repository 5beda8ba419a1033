package com.lanronia.change.config.archive.job;

import com.lanronia.change.archive.model.ArchiveJobMessage;
import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.common.jobs.model.RunType;
import com.lanronia.change.common.jobs.model.options.AbstractOption;
import com.lanronia.change.common.jobs.util.ChangeJobNotificationService;
import com.lanronia.change.common.jobs.util.INotificationService;
import com.lanronia.change.common.licensing.CMLicenseManager;
import com.lanronia.change.config.archive.resolution.ArchiveDDLGenCallback;
import com.lanronia.change.config.archive.resolution.ArchiveDDLGenManager;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigArchiveFactory;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJob;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJobVersion;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationPropertyArchive;
import com.lanronia.change.config.emf.jobs.model.archive.util.ArchiveUtils;
import com.lanronia.change.config.propertysource.api.IConfigurationProperty;
import com.lanronia.change.config.propertysource.api.IConfigurationPropertyResult;
import com.lanronia.change.config.propertysource.api.PropertySourceException;
import com.lanronia.change.config.propertysource.descriptor.IPropertySourceDescriptor;
import com.lanronia.change.config.propertysource.descriptor.PropertySourceDescriptorFactory;
import com.lanronia.change.config.propertysource.helpers.ConfigurationPropertyResultHelper;
import com.lanronia.change.config.propertysource.helpers.DefaultConnectionService;
import com.lanronia.change.config.propertysource.readers.DefaultSystemSourceReader;
import com.lanronia.change.config.propertysource.refinements.IRefinementsHandler;
import com.lanronia.change.config.propertysource.refinements.RefinementsHandlerFactory;
import com.lanronia.change.config.propertysource.resolution.IDDLGenManager;
import com.lanronia.change.notifications.api.NotificationPropertyEnum;
import com.lanronia.change.notifications.api.NotificationRunForEnum;
import com.lanronia.change.util.CommonUtils;
import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.ServerIdentifier;

import java.io.File;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Implementation of the ConfigArchiveJob. Collects the properties and launches the archive process.
 * 
 */
public class ConfigArchiveJob {
	
	/**
	 * The descriptor source name which should be part of the created archive.
	 */
	private static final String CORE_SOURCE_IDENTIFIER = "com.lanronia.change.config.coreproperties"; //$NON-NLS-1$
	
	private ConfigurationArchiveJob archiveJob;
	private IProgressMonitor monitor;
	private IPropertySourceDescriptor descriptor = null;

	private static final Logger LOG = Logger.getLogger(ConfigArchiveJob.class);

	private DefaultConnectionService connectionService = null;

	/**
	 * The notification service of this job.
	 */
	protected INotificationService notificationService = null;

	/**
	 * The file location for the ddl source.
	 */
	private File ddlLocation = null;

	/** true if the progress monitor reports cancellation */
	private boolean isCanceled() {
		// Without a monitor, a run can never be canceled.
		if (monitor == null) {
			return false;
		}

		return monitor.isCanceled();
	};

	/**
	 * Constructor for at the command line or other.
	 * 
	 * @param archiveJob
	 *            the underlying archive job model.
	 * 
	 */
	public ConfigArchiveJob(final ConfigurationArchiveJob archiveJob) {
		this.archiveJob = archiveJob;
		notificationService = new ChangeJobNotificationService();
	}

	/**
	 * Constructor for the workbench
	 * 
	 * @param archiveJob
	 *            the archive job model
	 * @param monitor
	 *            the progress monitor for the operation
	 */
	public ConfigArchiveJob(final ConfigurationArchiveJob archiveJob, final IProgressMonitor monitor) {
		this(archiveJob);
		// The monitor is assigned after this(...), so the shared constructor never sees it.
		this.monitor = monitor;
	}
	
	/**
	 * @return
	 * 			the archive job version resulting from this operation
	 * @throws PropertySourceException
	 */
	public ConfigurationArchiveJobVersion execute() throws PropertySourceException {
		// Workbench defaults: the version is added to the job's results and a notification is
		// sent.
		ConfigurationArchiveJobVersion version = execute(true, true);
		return version;
	}

	protected void init() {
		// Initialize the connection service and the descriptor factory
		connectionService = new DefaultConnectionService();
		// The descriptor is built on the same connection service that generateResults and
		// generateDDL later reuse, so that service must be created first.
		descriptor = PropertySourceDescriptorFactory.createPropertySourceDescriptor(connectionService);
	}

	/**
	 * Collects the properties, creates the archive version and, if requested, generates DDL and sends a notification.
	 */
	public ConfigurationArchiveJobVersion execute(final boolean linkToArchiveJob, final boolean shoudNotify) throws PropertySourceException {
		
		Map<String, String> aditionalProperties = new HashMap<String, String>();
		Long elapsedTime = 0L;
		String jobOutcome = ""; //$NON-NLS-1$
		Long startTime = System.currentTimeMillis();
		boolean passed = false;
		ConfigurationArchiveJobVersion archiveJobVersion = null;

		try {

			// The job's run date is set even when the run is canceled immediately afterwards.
			archiveJob.setRunDate(new Date());
			if (isCanceled()) {
				// The finally block still runs; because the monitor is canceled, no notification
				// is sent.
				return null;
			}

			// Initialize the connection service and the descriptor factory
			init();

			// Collect the results from the properties
			Set<IConfigurationPropertyResult> results = generateResults(descriptor);
			
			// results is null only when cancellation was seen during generation, and in that case
			// no version is created.
			if (!isCanceled() && results != null) {

				// Create the archive from the results
				ConfigurationPropertyArchive configArchive = ConfigurationPropertyResultHelper.createConfigurationPropertyArchive(descriptor,
						results);

				// create the archive job version
				archiveJobVersion = linkArchiveJobVersion(configArchive, archiveJob, linkToArchiveJob);

			}

			// Generate DDL script if requested
			if (results != null && isDDLGenerated()) {

				// Collect archive DDL results
				Set<IConfigurationPropertyResult> filteredResults = filterResults(results);
				// DDL is built only from core-source results, and its location is kept for
				// getDDLOutputFile and the notification.
				ddlLocation = generateDDL(filteredResults);
			}
			
			if (!isCanceled() && archiveJobVersion != null) {
				// Outside this branch the outcome stays an empty string unless an exception set
				// the failure message.
				jobOutcome = Messages.ConfigArchiveJob_Succes;
				passed = true;
			}

		} catch (Exception e) {
			jobOutcome = Messages.ConfigArchiveJob_Failure;

			if (monitor != null) {
				// Marking the monitor canceled makes isCanceled true in the finally block, so a
				// failed workbench run sends no notification; a run without a monitor still does.
				monitor.setCanceled(true);
			}
			if (e instanceof PropertySourceException) {
				// The finally block runs before the rethrow; any other exception is only logged,
				// and the method returns whatever version was built.
				throw (PropertySourceException) e;
			}
			LOG.error(e.getLocalizedMessage(), e);
		} finally {
			// Measured in finally so that failure and cancellation paths also record an elapsed
			// time.
			elapsedTime = System.currentTimeMillis() - startTime;
			
			// set elapsed time in archive job version just for consistency with cl run.
			if (archiveJobVersion != null) {
				archiveJobVersion.setRunElapsedTime(elapsedTime);
			}
			

			if (shoudNotify && !isCanceled()) {
				// Send the notification.
				aditionalProperties.put(NotificationPropertyEnum.ELAPSED_TIME.getTag(), Long.toString(elapsedTime));
				aditionalProperties.put(NotificationPropertyEnum.JOB_OUTCOME.getTag(), jobOutcome);
				aditionalProperties.put(NotificationPropertyEnum.DATE_TIME.getTag(), DateFormat.getDateTimeInstance()
						.format(new Date()));
				aditionalProperties.put(NotificationPropertyEnum.MODULE.getTag(), "CM/Config"); //$NON-NLS-1$
				aditionalProperties.put(NotificationPropertyEnum.COMPLIANCE_LEVEL.getTag(), "N/A"); //$NON-NLS-1$
				aditionalProperties.put(NotificationPropertyEnum.COMPARE_INDEX.getTag(), "N/A"); //$NON-NLS-1$
				ChangeJobNotificationService service = new ChangeJobNotificationService();
				service.sendNotification(archiveJob, aditionalProperties, 
						ddlLocation, new ConfigArchiveNotificationInfoFactory(archiveJobVersion), 
						passed, true,NotificationRunForEnum.WORKBENCH);
			}

		}
		return archiveJobVersion;
	}
	
	/**
	 * Filters the results by their sources. Here we filter only those results for which the source identifier matches the core source identifier. 
	 * @param results
	 * 			the complete set of results with associated sources
	 * @return
	 * 			the filtered results
	 */
	private static Set<IConfigurationPropertyResult> filterResults(Set<IConfigurationPropertyResult> results) {
		Set<IConfigurationPropertyResult> filteredResults = new HashSet<IConfigurationPropertyResult>();
		for(IConfigurationPropertyResult result : results) {
			// Keeps only results from the core source; the property's source identifier must not
			// be null.
			if (result.getConfigurationProperty().getSourceIdentifier().equals(CORE_SOURCE_IDENTIFIER)) {
				filteredResults.add(result);
			}
		}
		return filteredResults;
	}


	/**
	 * Checks if DDL should be generated.
	 * 
	 * @return true if generate ddl is set.
	 */
	private boolean isDDLGenerated() {
		// DDL requires an options model, the option itself, a source that adapts to
		// ServerIdentifier and a server type other than DB2.
		if (archiveJob.getOptionsModel() != null) {
			AbstractOption option = archiveJob.getOptionsModel().findOption("GenerateDDLOption"); //$NON-NLS-1$
			if (option != null) {
				ChangeJobItem<?> item = archiveJob.getSourceItem();
				if (item != null && item.getSupportedTypes().contains(ServerIdentifier.class)){

					EnumServerType type = ((ServerIdentifier) item.adapt(ServerIdentifier.class)).getServerType();
					if (option != null && !type.equals(EnumServerType.DB2)) {
						// The option value must be a Boolean; a null value fails on unboxing.
						return (Boolean) option.getValue();
					}
				}
			}
		}
		return false;
	}


	/**
	 * Generates the DDL for the archive.
	 * @param results
	 * 			the collected results
	 */
	protected File generateDDL(Set<IConfigurationPropertyResult> results) {
		// The source item must adapt to ServerIdentifier, which isDDLGenerated has already
		// checked.
		IDDLGenManager genManager = new ArchiveDDLGenManager(
				(ServerIdentifier) archiveJob.getSourceItem().adapt(ServerIdentifier.class),
				results, descriptor, connectionService);
		ArchiveDDLGenCallback callback = new ArchiveDDLGenCallback(archiveJob);
		genManager.generateScripts(callback);
		return callback.getOutputZipFile();
	}



	/**
	 * @param descriptor
	 * @return the property results, or null if canceled
	 * @throws PropertySourceException
	 */
	protected Set<IConfigurationPropertyResult> generateResults(IPropertySourceDescriptor descriptor)
			throws PropertySourceException {

		Set<IConfigurationProperty> propsToBeRead = null;
		Set<IConfigurationPropertyResult> results = null;
		// The system reader is the one who pull values from the propertysources
		DefaultSystemSourceReader reader = new DefaultSystemSourceReader(ArchiveUtils.getArchiveJobServerIdentifier(archiveJob), descriptor,
				connectionService);

		// Step 1. We gather all properties supported by the system.
		propsToBeRead = reader.getAvailableProperties();

		// Cancellation is checked once, between gathering and refining; returning null tells
		// execute that the run was canceled.
		if (!isCanceled()) {

			// Create a refinement handler
			IRefinementsHandler handler = RefinementsHandlerFactory.buildRefinementsHandler(archiveJob.getRefinementTemplate());

			// Step 2. We refine the templates
			propsToBeRead = handler.getRefinedProperties(propsToBeRead);

			// Step 3. Read properties
			results = reader.getPropertyResults(propsToBeRead);
		}
		return results;
	}

	/**
	 * Creates and fills a ConfigurationArchiveJobVersion, and if requested links is to the job.
	 * @param configArchive
	 * 				the archive containing the results
	 * @param archiveJob
	 * 				the associated job
	 * @param linkToArchiveJob
	 * 				indicates whether the created version should be added to the job's results.
	 *				See <code>CommandLineSaveService</code> to see how we 
	 *				handle it when run from the command line. 
	 * @return
	 * 		the populated version
	 */
	private ConfigurationArchiveJobVersion linkArchiveJobVersion(final ConfigurationPropertyArchive configArchive,
			final ConfigurationArchiveJob archiveJob, final boolean linkToArchiveJob) {
		ConfigurationArchiveJobVersion jobVersion = ConfigArchiveFactory.eINSTANCE.createConfigurationArchiveJobVersion();
		jobVersion.setChangeJobResultDetail(ConfigArchiveFactory.eINSTANCE.createConfigurationArchiveJobVersionDetail());
		jobVersion.getChangeJobResultDetail().setConfigurationPropertyArchive(configArchive);
		// The back reference to the job is always set; only the job's results list depends on
		// linkToArchiveJob.
		jobVersion.setConfigArchiveJob(archiveJob);
		// The size is the number of archived properties; for example, an archive of 120 properties
		// stores 120.
		jobVersion.setConfigurationPropertyArchiveSize(jobVersion.getChangeJobResultDetail().getConfigurationPropertyArchive().getArchiveProperties().size());
		jobVersion.setRunType(RunType.WORKBENCH);
		String hostName = CommonUtils.getLocalHostName();
		jobVersion.setHostName(hostName);
		jobVersion.setRunDate(new Date());

		if (linkToArchiveJob) {
			archiveJob.getResults().add(jobVersion);
		}
		return jobVersion;
	}

	/**
	 * Retrieves the zip file containing the generated DDL.
	 * 
	 * @return the generated DDL scripts as a zip file
	 */
	public File getDDLOutputFile() {
		return ddlLocation;
	}
	
	/**
	 * Validates the archive job model.
	 * 
	 * @param stopAtFirstError
	 *            if true, stops at the first error found
	 * @return a list of messages for a failed job.
	 */
	public List<ArchiveJobMessage> validate(boolean stopAtFirstError) {
		List<ArchiveJobMessage> errors = new ArrayList<ArchiveJobMessage>();

		ServerIdentifier serverId = ArchiveUtils.getArchiveJobServerIdentifier(archiveJob);

		// check that an archive job source is chosen
		if (serverId == null) {
			errors.add(new ArchiveJobMessage(Messages.ConfigArchiveJob_ErrorNoSource));

			// With stopAtFirstError false, the license check below still runs with a null server
			// id.
			if (stopAtFirstError) {
				return errors;
			}
		}

		// check we have a license for the selected archive job source, or have an available node to license one.
		CMLicenseManager licenseMgr = CMLicenseManager.get();
		// Licensing a new datasource is attempted only when the server is not already licensed.
		if (!licenseMgr.isLicensed(serverId) && !licenseMgr.licenseDatasource(serverId)) {
			errors.add(new ArchiveJobMessage(Messages.ConfigArchiveJob_NoDatasourceLicensesAvailable));
		}

		return errors;
	}
}
