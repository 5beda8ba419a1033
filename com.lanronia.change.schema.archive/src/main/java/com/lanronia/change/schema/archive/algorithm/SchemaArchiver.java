/*
 * Runs one schema archive job against the server adapted from the job's source item, then extracts
 * DDL for the selected results when the job's options ask for it. The constructor builds a
 * CommonSchemaArchiver, and execute runs four steps in order: pre-archive setup (run date, version
 * number, cache identifier, listeners, disk store, error observers), the archive itself with
 * filters from the refinement translator, DDL extraction, and post-archive bookkeeping. The class
 * listens to the archiver and to the DDL extraction observer. It routes errors to the version's
 * observers, turns progress events into percentages and remaining time through a TimeEstimator,
 * and forwards events to its own listeners. Callers read isJobFailed and getExtractionInformations
 * after execute returns.
 */
package com.lanronia.change.schema.archive.algorithm;

import com.lanronia.change.common.jobs.estimator.TimeEstimator;
import com.lanronia.change.common.jobs.model.CacheIdentifier;
import com.lanronia.change.common.jobs.model.RunType;
import com.lanronia.change.common.jobs.model.options.AbstractOption;
import com.lanronia.change.common.jobs.model.options.OptionsModel;
import com.lanronia.change.common.jobs.util.ChangeJobSaveService;
import com.lanronia.change.common.jobs.util.ChangeJobSaveUtils;
import com.lanronia.change.projects.ProjectsManager;
import com.lanronia.change.schema.archive.ddlextraction.DDLExtractionObserver;
import com.lanronia.change.schema.archive.ddlextraction.DDLExtractionService;
import com.lanronia.change.schema.common.project.SQLSchemaResourceType;
import com.lanronia.change.schema.common.project.SchemaResourceType;
import com.lanronia.change.schema.common.util.ObjectCount;
import com.lanronia.change.schema.emf.jobs.errorhandling.SchemaErrorObserverImpl;
import com.lanronia.change.schema.emf.jobs.errorhandling.SchemaObserversManager;
import com.lanronia.change.schema.emf.jobs.model.archive.EnumExtractOption;
import com.lanronia.change.schema.emf.jobs.model.archive.SchemaArchiveJob;
import com.lanronia.change.schema.emf.jobs.model.archive.results.IArchiveResultRepository;
import com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveVersion;
import com.lanronia.change.schema.emf.jobs.model.archive.results.cache.ResultNode;
import com.lanronia.change.schema.emf.jobs.model.archive.util.SchemaArchiveUtils;
import com.lanronia.change.schema.emf.jobs.model.errors.EnumErrorType;
import com.lanronia.change.schema.newrefinements.model.IRefinementManager;
import com.lanronia.change.schema.newrefinements.translator.RefinementTranslator;
import com.lanronia.change.schema.newrefinements.translator.RefinementTranslatorFactory;
import com.lanronia.change.util.CommonUtils;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbconnection.utils.Observer;
import com.lanronia.dbobject.facilities.change.schema.archive.algoritm.CommonSchemaArchiver;
import com.lanronia.dbobject.facilities.change.schema.archive.algoritm.ISchemaArchiveMonitor;
import com.lanronia.dbobject.facilities.change.schema.archive.listeners.ISchemaArchiveEventGenerator;
import com.lanronia.dbobject.facilities.change.schema.archive.listeners.ISchemaArchiveListener;
import com.lanronia.dbobject.facilities.change.schema.archive.listeners.SchemaArchiveEvent;
import com.lanronia.dbobject.facilities.objectpopulation.framework.filters.Filter;
import com.lanronia.dbobject.facilities.translatorprovider.TranslatorProvider;
import com.lanronia.dbobject.generic.EnumObjectType;
import com.lanronia.dbobject.generic.ObjectIdentifier;
import com.lanronia.dbobject.generic.ObjectRuntimeException;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;

public class SchemaArchiver implements ISchemaArchiveEventGenerator, ISchemaArchiveListener {

	private SchemaArchiveJob archiveJob;
	private IRefinementManager refinementManager;
	private IProgressMonitor monitor;
	private SchemaArchiveVersion archiveJobVersion;
	/**
	 * Listeners of this object, fed only through fireArchiveEvent. This list is separate from the
	 * archiver's own listener list.
	 */
	private List<ISchemaArchiveListener> listeners = new ArrayList<ISchemaArchiveListener>();
	private static final Logger LOG = Logger.getLogger(SchemaArchiver.class);
	/**
	 * Set only from the archiver's return value, so a DDL extraction failure never marks the job
	 * as failed.
	 */
	private boolean jobFailed;
	private SchemaObserversManager observersManager;
	/**
	 * Stays null until doArchive runs. It also stays null when the job is cancelled, the DDL
	 * option is absent or NONE, or extractToFile throws.
	 */
	private DDLExtractionService.ExtractionInformation extractionInformations;

	private CommonSchemaArchiver archiver;

	private ServerIdentifier server;

	/**
	 * Created twice per run: first with the filtered object count before archiving, then with the
	 * result cache size before DDL extraction, so progress restarts from zero for the second
	 * phase.
	 */
	private TimeEstimator timeEstimator;

	private DefaultDependencyFilterPopulator customFilterProvider;

	public SchemaArchiver(SchemaArchiveJob archiveJob, SchemaArchiveVersion archiveJobVersion, IRefinementManager refinementManager,
			IProgressMonitor monitor) {
		this.archiveJob = archiveJob;
		this.archiveJobVersion = archiveJobVersion;
		this.refinementManager = refinementManager;
		this.monitor = monitor;
		observersManager = new SchemaObserversManager();
		// Called last because initArchiver reads archiveJob and refinementManager, which must
		// already be assigned.
		initArchiver();
	}

	protected void initArchiver() {
		// The job's source item must adapt to a ServerIdentifier; the cast fails otherwise.
		server = (ServerIdentifier) archiveJob.getSourceItem().adapt(ServerIdentifier.class);
		customFilterProvider = new DefaultDependencyFilterPopulator(server);
		// The same filter populator is later passed to ObjectCount, so the object count and the
		// archive apply the same dependency filters.
		archiver = new CommonSchemaArchiver(server, new ArchiveDependencyStrategy(refinementManager), customFilterProvider);
	}

	/**
	 * The start time is taken before setup, so the elapsed time stored on the version covers
	 * setup, archiving and DDL extraction.
	 */
	public void execute() {
		long start = System.currentTimeMillis();
		doPreArchive();
		doArchive();
		doPostArchive(start);
	}

	private void doArchive() {
		RefinementTranslator translator = RefinementTranslatorFactory.create(refinementManager, includeDependencies());
		Map<EnumObjectType, List<Filter>> filters = translator.getFilters();
		archiver.setFilters(filters);
		// Must run before archiver.execute, because every PROGRESS event calls
		// timeEstimator.jobUnitFinished.
		this.initTimeEstimator(filters);
		// Registers the population translator under a fixed key, which the next line then selects
		// by name.
		TranslatorProvider.instance().registerProvider("DEFAULT_POPULATION_TRANSLATOR",
				"com/lanronia/change/schema/common/translator/defaultPopulationProperties.xml");
		archiver.setTranslatorProvider("DEFAULT_POPULATION_TRANSLATOR");
		// When there is no progress monitor, the archiver receives null.
		ISchemaArchiveMonitor archiveMonitor = null;
		if (monitor != null) {
			archiveMonitor = new SchemaArchiveMonitor(monitor);
		}
		// The archiver reports success as true, so a false return marks the job as failed.
		this.jobFailed = !archiver.execute(archiveMonitor);

		// DDL extraction is attempted even after a failed archive; only cancellation or the option
		// settings skip it.
		extractionInformations = doGenerateDDL(server);

	}

	private boolean includeDependencies() {
		OptionsModel model = archiveJob.getOptionsModel();
		// A missing option means no dependencies. Only a value equal to Boolean.TRUE enables them,
		// so a string "true" would not.
		AbstractOption option = model.findOption("SCHEMA_ARCHIVE_INCLUDE_DEPENDENCIES_OPTION_NAME");
		if (option != null) {
			return Boolean.TRUE.equals(option.getValue());
		}
		return false;
	}

	/**
	 * estimator is inited based on archive objects count
	 * 
	 * @param filters
	 */
	private void initTimeEstimator(Map<EnumObjectType, List<Filter>> filters) {
		Collection<Observer> observers = new LinkedList<Observer>();
		observers.add(new SchemaErrorObserverImpl(archiveJobVersion));
		// Errors raised while counting go to a fresh SchemaErrorObserverImpl on the version, not
		// through observersManager.
		int count = new ObjectCount(server, observers, customFilterProvider).getObjectCountUsingSimpleMapFilters(filters);
		initTimeEstimator(count);
	}

	private void initTimeEstimator(int count) {
		timeEstimator = new TimeEstimator(count);
	}

	private DDLExtractionService.ExtractionInformation doGenerateDDL(ServerIdentifier server) {
		DDLExtractionService.ExtractionInformation extractionInformations = null;
		// Cancellation or a missing options model returns null without touching the estimator or
		// the monitor.
		if (isCancelled() || archiveJob.getOptionsModel() == null || archiveJob.getOptionsModel().getOptions() == null) {
			return extractionInformations;
		}
		AbstractOption option = archiveJob.getOptionsModel().getOptions().findOption("SCHEMA_ARCHIVE_DDL_EXTRACT_OPTION_NAME");

		// Compares the option's string form with the NONE name, so the value may be any type whose
		// toString matches.
		if (option == null || option.getValue().toString().equals(EnumExtractOption.NONE.getName())) {
			return extractionInformations; // no ddl export option selected
		}

		IArchiveResultRepository resultRepository = archiveJobVersion.getChangeJobResultDetail()
				.getArchiveRepository();
		// Resets the estimator to the number of cached results; with 200 cached results, each
		// extraction PROGRESS event counts as one unit of 200.
		initTimeEstimator(resultRepository.getCacheHandler().getSize());
		// This zero-progress event goes straight to listeners and bypasses the estimator.
		SchemaArchiveEvent event = new SchemaArchiveEvent(SchemaArchiveEvent.SchemaArchiveEventType.PROGRESS, (float) 0,
				Messages.SchemaArchiver_ExtractingDDL);
		fireArchiveEvent(event);
		if (this.monitor != null) {
			this.monitor.subTask(Messages.SchemaArchiver_ExtractingDDL);
		}
		final ProjectsManager projectsManager = new ProjectsManager(archiveJob.getProject());
		// Any value other than MULTIPLE_FILES (and other than NONE, which already returned)
		// selects single-file output.
		DDLExtractionService.ExtractionOptions extractOptions = getExtractionOptions(projectsManager, !option.getValue().toString()
				.equals(EnumExtractOption.MULTIPLE_FILES.getName()));
		try {
			extractionInformations = DDLExtractionService.extractToFile(server, getObjectIds(), resultRepository.getCacheHandler(), extractOptions,
					getDDLExtractionObserver(server));

			// The base directory is recorded on the version, then the project is refreshed so the
			// workspace sees the written files.
			archiveJobVersion.setDDLExtractDirectory(extractionInformations.getBaseDirectory());
			projectsManager.refresh();
		} catch (Exception e) {
			LOG.error(e.getLocalizedMessage(), e);
		}
		return extractionInformations;
	}

	private DDLExtractionService.ExtractionOptions getExtractionOptions(ProjectsManager projectsManager, boolean singleFile) {
		IPath fsPath = projectsManager.getFolder(SQLSchemaResourceType.INSTANCE).getLocation();

		DDLExtractionService.ExtractionOptions extractOptions = new DDLExtractionService.ExtractionOptions(singleFile, fsPath);

		Date runDate = archiveJobVersion.getRunDate();
		// The version label contains the run date with colons replaced by underscores, so 10:15:30
		// becomes 10_15_30; it is empty when no run date is set.
		extractOptions.setVersion(Messages.bind(Messages.SchemaArchiver_NewUnsavedVersion,
				(runDate != null ? DateFormat.getDateTimeInstance().format(runDate).toString().replaceAll(":", "_") : ""))); //$NON-NLS-1$ //$NON-NLS-2$
		extractOptions.setArchiveName(archiveJob.getName());
		return extractOptions;
	}

	private List<ObjectIdentifier> getObjectIds() {
		// The tree is cast through Object to reach ResultNode.
		ResultNode resultNodeTree = (ResultNode) (Object) (archiveJobVersion.getChangeJobResultDetail())
				.getResultNodeRepository().getResultNodeTree();
		// Only results marked as selected in the tree are extracted.
		return SchemaArchiveUtils.getSelectedResults(resultNodeTree);
	}

	private Observer getDDLExtractionObserver(ServerIdentifier server) {
		DDLExtractionObserver observer = new DDLExtractionObserver(server);
		// Extraction events come back through archiveEventOccured, so they use the estimator just
		// reset in doGenerateDDL.
		observer.addListener(this);
		return observer;
	}

	private void doPreArchive() {
		// set runDate
		Date date = new Date();
		// The job and the version share the same Date instance, which getExtractionOptions later
		// formats into the version label.
		archiveJob.setRunDate(date);
		archiveJobVersion.setRunDate(date);
		// set Version number
		int nextAvailableVersionNumber = SchemaArchiveUtils.getNextAvailableVersionNumber(archiveJob);
		archiveJobVersion.setVersionNumber(nextAvailableVersionNumber);

		// This identifier drives both the disk store path and the cache name set below, so both
		// must come from the same identifier.
		CacheIdentifier identifier = ChangeJobSaveUtils.createCacheIdentifier(archiveJob);
		archiveJobVersion.getChangeJobResultDetail().setCacheIdentifier(identifier);

		// add listeners
		archiver.addListener(this);
		// ResultNodeListener fills the version's result detail from archive events; doPostArchive
		// does not remove it.
		archiver.addListener(new ResultNodeListener(archiveJobVersion.getChangeJobResultDetail()));
		archiver.setDiskStorePath(ChangeJobSaveService.getFullResultPath(SchemaResourceType.INSTANCE, identifier.getJobName(), identifier
				.getProjectName()));
		archiver.setCacheName(identifier.getCacheName());

		// The error observer is registered for this version first, so the adapted observers passed
		// to the archiver include it.
		observersManager.registerObserver(archiveJobVersion, new SchemaErrorObserverImpl(archiveJobVersion));
		archiver.addErrorObservers(observersManager.getAdaptedObservers(archiveJobVersion));
	}

	private void doPostArchive(long start) {
		// Elapsed time in milliseconds, stored only when a version exists.
		long archiveTime = System.currentTimeMillis() - start;
		if (archiveJobVersion != null) {
			archiveJobVersion.setRunElapsedTime(archiveTime);
			archiveJobVersion.setRunType(RunType.WORKBENCH);
			// set host name
			archiveJobVersion.setHostName(CommonUtils.getLocalHostName());
		}
		// Detaches only this object; other archiver listeners stay attached.
		archiver.removeListener(this);
	}

	private boolean isCancelled() {
		if (monitor != null && monitor.isCanceled()) {
			return true;
		}
		return false;
	}

	@Override
	public void addListener(ISchemaArchiveListener listener) {
		listeners.add(listener);
	}

	@Override
	public void removeListener(ISchemaArchiveListener listener) {
		listeners.remove(listener);
		// Detaches the listener from this object's list and also from the archiver.
		archiver.removeListener(listener);
	}

	public boolean isJobFailed() {
		return jobFailed;
	}

	/**
	 * @return the extractionInformations
	 */
	public DDLExtractionService.ExtractionInformation getExtractionInformations() {
		return extractionInformations;
	}

	@Override
	public void archiveEventOccured(SchemaArchiveEvent event) {
		// ERROR events are recorded on the version; PROGRESS events are rescaled before
		// forwarding; lifecycle events are forwarded unchanged.
		switch (event.getType()) {
		case ERROR:
			ObjectRuntimeException error = event.getException();
			// The failing object's identifier is set before handleError so the recorded error
			// names that object.
			observersManager.setObjectIdentifier(archiveJobVersion, error.getObjectIdentifier());
			observersManager.handleError(archiveJobVersion, error, EnumErrorType.ERROR, event.getMessage());
			break;
		case PROGRESS:
			// Each PROGRESS event counts one finished unit. The completion percentage is divided
			// by 100 to give the fraction listeners expect, so 25 percent becomes 0.25.
			timeEstimator.jobUnitFinished();
			event.setProgress(timeEstimator.getCompletionPercent() / 100.0F);
			event.setEstimatedTimeRemaining(timeEstimator.getRemainingJobTime());
			fireArchiveEvent(event);
			break;
		case START:
		case SUCCESS:
		case FAILURE:
		case CANCELED:
			fireArchiveEvent(event);
			break;
		// Any other event type is dropped.
		default:
			break;

		}
	}

	public void fireArchiveEvent(SchemaArchiveEvent archiveEvent) {
		// Listeners are called synchronously on the caller's thread, in the order they were added.
		for (ISchemaArchiveListener listener : listeners) {
			listener.archiveEventOccured(archiveEvent);
		}
	}
}
