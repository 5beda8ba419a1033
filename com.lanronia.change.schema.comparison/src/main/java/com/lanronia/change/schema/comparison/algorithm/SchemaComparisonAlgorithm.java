/*
 * Compares one source system with one or more target systems and stores a result for each target
 * in a new comparison version, optionally auto-synchronizing each target afterwards. The
 * constructor fixes the source, targets, mapping, options and selected types. compare() then
 * builds the version and one result per target, and builds source and target populators from the
 * translator's filter pairs. It wires an alter generator and its observers, runs generation in a
 * background job and waits for it, and finally records status, elapsed time and match percentage.
 * The per-target results must exist before the populators are built, and the time estimator must
 * be set before generation starts, because the observers read it.
 */
package com.lanronia.change.schema.comparison.algorithm;

import com.lanronia.change.common.jobs.estimator.TimeEstimator;
import com.lanronia.change.common.jobs.model.CacheIdentifier;
import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.common.jobs.model.options.AbstractOption;
import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.common.jobs.util.ChangeJobSaveService;
import com.lanronia.change.common.jobs.util.ChangeJobSaveUtils;
import com.lanronia.change.common.licensing.edition.EFeature;
import com.lanronia.change.common.licensing.edition.EditionManager;
import com.lanronia.change.common.mapping.model.ICatalogMapping;
import com.lanronia.change.common.mapping.model.IMappingManager;
import com.lanronia.change.common.ui.util.BusyQueue;
import com.lanronia.change.schema.common.filters.SchemaDefaultFilterFactory;
import com.lanronia.change.schema.common.project.SchemaResourceType;
import com.lanronia.change.schema.common.util.ObjectCount;
import com.lanronia.change.schema.comparison.options.manager.SchemaComparisonOptionsManager;
import com.lanronia.change.schema.comparison.translator.FiltersPair;
import com.lanronia.change.schema.comparison.translator.MappingRefinementTranslator;
import com.lanronia.change.schema.comparison.translator.RefinementTranslatorFactory;
import com.lanronia.change.schema.emf.jobs.errorhandling.SchemaErrorObserverImpl;
import com.lanronia.change.schema.emf.jobs.errorhandling.SchemaObserversManager;
import com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveVersion;
import com.lanronia.change.schema.emf.jobs.model.archive.util.SchemaArchiveUtils;
import com.lanronia.change.schema.emf.jobs.model.comparison.EnumSynchronizationType;
import com.lanronia.change.schema.emf.jobs.model.comparison.SchemaComparisonJob;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.EnumSchemaComparisonStatus;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResult;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResultsFactory;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonVersion;
import com.lanronia.change.schema.emf.jobs.model.errors.EnumErrorType;
import com.lanronia.change.schema.emf.jobs.model.errors.IErrorContainer;
import com.lanronia.change.schema.mapping.model.SchemaMapping;
import com.lanronia.change.schema.newrefinements.model.IRefinementManager;
import com.lanronia.change.schema.newrefinements.population.internal.type.TypePopulationUtils;
import com.lanronia.change.schema.newrefinements.population.util.RefinementNodeUtil;
import com.lanronia.change.util.ChangeCommonRepoConstants;
import com.lanronia.change.util.CommonUtils;
import com.lanronia.common.datasource.core.ETDatasourceImpl;
import com.lanronia.common.datasource.core.support.IETDatasource;
import com.lanronia.common.datasource.sqlfilter.manager.ui.preferences.ETFilterProvider;
import com.lanronia.comparison.framework.api.IComparisonAlgorithm;
import com.lanronia.connection.utils.resolution.AuthenticationCallbackFactory;
import com.lanronia.dbconnection.ConnectionWrapper;
import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbconnection.utils.Observer;
import com.lanronia.dbobject.facilities.alter.AlterOptionsManager;
import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.AlterDBPopulation;
import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.AlterResultRepository;
import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.DatasourceAlterNotification;
import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.DatasourceAlterResult;
import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.DatasourcesAlterGenerator;
import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.emf.repository.AlterResultInfo;
import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.marshaller.SchemaMappingComparator;
import com.lanronia.dbobject.facilities.comparison.AlterType;
import com.lanronia.dbobject.facilities.dependencymanager.framework.FilterContainer;
import com.lanronia.dbobject.facilities.objectpopulation.cache.archive.CachedPopulationIdentifierFactory;
import com.lanronia.dbobject.facilities.objectpopulation.framework.filters.Filter;
import com.lanronia.dbobject.generic.EnumObjectType;
import com.lanronia.dbobject.generic.FactoryGenericUtilities;
import com.lanronia.dbobject.generic.ObjectIdentifier;
import com.lanronia.dbobject.generic.ObjectRoot;
import com.lanronia.dbobject.generic.ObjectTypeElement;
import com.lanronia.ems.connection.ConnectException;
import com.lanronia.ems.connection.InvalidConnectionParamsException;
import com.lanronia.ems.connection.SystemConnectionUtil;
import com.lanronia.ems.connection.TargetSystemConnection;
import com.lanronia.utils.naming.FactoryFullNameUtility;
import com.lanronia.utils.naming.FullNameUtility;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.IterableMap;
import org.apache.commons.collections.map.LinkedMap;
import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Algoritm that is able to compare a source system to a list of target systems
 * and store the results for each target system.
 */
public class SchemaComparisonAlgorithm implements IComparisonAlgorithm<SchemaComparisonVersion>, ISchemaComparator {

	private static final Logger LOG = Logger.getLogger(SchemaComparisonAlgorithm.class);

	/**
	 * Item being compared; its server identifier also selects the display-name map and the
	 * progress observer's naming utility.
	 */
	private ChangeJobItem<?> source;
	/**
	 * Either every target of the job or, when the edition disallows one-to-many comparison, at
	 * most the first one.
	 */
	private List<ChangeJobItem<?>> targets;
	private IRefinementManager refinementManager;
	private IMappingManager<?> mapping;
	private ICatalogMapping schemaMapping;
	private IProgressMonitor monitor;
	private AlterOptionsManager options;
	private List<EnumObjectType> selectedTypes;
	/**
	 * Keyed by one source populator per filter pair from the translator, in translator order. Each
	 * value maps that pair's target populators to the alter repository of the matching target
	 * result.
	 */
	private Map<AlterDBPopulation, Map<AlterDBPopulation, AlterResultRepository>> populators;
	private DatasourcesAlterGenerator alterGenerator;
	private List<ISchemaComparisonListener> listenerList;
	/**
	 * Routes errors per target result to the error observer registered for it in
	 * createTargetResults.
	 */
	private SchemaObserversManager errorManager = new SchemaObserversManager();
	/**
	 * Maps object types to display names for progress messages; taken from the source server's
	 * generic factory.
	 */
	private Map<?, ?> displayNameMap;
	private BusyQueue busyQueue;
	private SchemaComparisonJob comparisonJob;
	/**
	 * Shared by the progress observer and listeners. It is set in initTimeEstimator for the
	 * comparison and replaced in synchronizeResults for the auto-sync phase.
	 */
	private TimeEstimator timeEstimator;

	/**
	 * @param comparisonJob
	 *            the comparison job
	 * @param refinementManager
	 *            the refinements
	 * @param mappingManager
	 *            the schema mapping
	 * @param optionsManager
	 *            the options used in comparison
	 * @param monitor
	 *            the progress monitor
	 */
	public SchemaComparisonAlgorithm(SchemaComparisonJob comparisonJob, IRefinementManager refinementManager,
			IMappingManager<?> mappingManager, SchemaComparisonOptionsManager optionsManager, IProgressMonitor monitor) {
		// All fields except the busy queue, listeners and generator-related state are fixed here,
		// once per instance.
		setupAlgoritm(comparisonJob, refinementManager, mappingManager, optionsManager, monitor);
	}

	/**
	 * Targets are chosen before the SchemaMapping is built, because the mapping is keyed by the
	 * target unique identifiers.
	 */
	protected void setupAlgoritm(SchemaComparisonJob comparisonJob, IRefinementManager refinementManager,
			IMappingManager<?> mappingManager, SchemaComparisonOptionsManager optionsManager, IProgressMonitor monitor) {
		this.comparisonJob = comparisonJob;
		this.source = comparisonJob.getSourceItem();
		// Without the one-to-many feature only the first target is kept; an empty target list
		// stays empty rather than failing.
		if (EditionManager.isAllowed(EFeature.ONE_TO_MANY_SCHEMA_COMPARE)) {
			this.targets = comparisonJob.getTargetItems();
		} else {
			this.targets = new ArrayList<ChangeJobItem<?>>();
			if (!comparisonJob.getTargetItems().isEmpty()) {
				this.targets.add(comparisonJob.getTargetItems().get(0));
			}
		}

		this.refinementManager = refinementManager;
		this.mapping = mappingManager;
		this.schemaMapping = new SchemaMapping(this.mapping, getTargetUids());
		this.options = optionsManager.getAlterOptionsManager();
		// The selected types come from the refinement type tree and are copied into a list owned
		// by this instance.
		Collection<EnumObjectType> types = RefinementNodeUtil.getSelectedTypes(refinementManager.getTypeTree());
		this.selectedTypes = new ArrayList<EnumObjectType>(types);
		this.monitor = monitor;

		this.displayNameMap = FactoryGenericUtilities.get(ChangeEMFUtil.getServerId(source)).getDisplayNameMap();
	}

	public BusyQueue getBusyQueue() {
		return busyQueue;
	}

	public void setBusyQueue(BusyQueue busyQueue) {
		this.busyQueue = busyQueue;
	}

	/**
	 * Runs the whole comparison. Listeners are told it started, the version and target results are
	 * created, populators and the generator are set up, and results are generated. Per-target
	 * statuses are then settled, version metadata and match percentage are filled in, and
	 * auto-sync runs if enabled. A version is returned even after a failure or cancel.
	 */
	@Override
	public SchemaComparisonVersion compare() {
		notifyComparisonStarted();

		// get a compare version object
		SchemaComparisonVersion version = createVersion();
		// Starts empty so that, if setup throws before the target results exist, the percentage
		// below falls back to 0 instead of dividing by zero.
		List<SchemaComparisonResult> targetResults = new ArrayList<SchemaComparisonResult>();
		try {
			// setup refinement mapping
			setupRefinementsMapping();

			// Stays 0 when there is no busy queue, so setBusyEnd is only called with an id the
			// queue handed out.
			long busyId = 0;
			if (getBusyQueue() != null) {
				busyId = getBusyQueue().setBusyStart(Messages.SchemaComparisonAlgorithm_PreparingSourceAndTargets);
			}

			// create a result for each target
			targetResults = createTargetResults(version);

			// create source and target populators
			createPopulators(options, targetResults);

			// setup the AlterGenerator
			this.alterGenerator = new DatasourcesAlterGenerator(populators, options, schemaMapping);
			// Objects are matched through the schema mapping rather than by identical names.
			alterGenerator.setObjectComparator(new SchemaMappingComparator(schemaMapping));
			alterGenerator.setSupportedObjectTypes(getSupportedObjectTypes());
			alterGenerator.setSelectedTypes(selectedTypes);
			// One overall progress observer plus one observer per target. Every observer sees
			// every notification, and the per-target ones filter by target name.
			alterGenerator.addObserver(new ComparisonProgressObserver(monitor));

			// setup progress monitoring using observer design pattern (observing
			// the alterGenerator)
			for (SchemaComparisonResult targetResult : targetResults) {
				alterGenerator.addObserver(new AlterGenerationObserver(monitor, targetResult));
			}

			// The busy indicator only covers preparation; generation, which may take long, reports
			// through the progress observers instead.
			if (getBusyQueue() != null) {
				getBusyQueue().setBusyEnd(busyId);
			}

			// start the compare
			Collection<DatasourceAlterResult> results = compareTargets();
			// A null result means the comparison was canceled before generation or generation
			// failed; then the statuses are left as they were.
			if (results != null) {
				// set results to each target
				for (SchemaComparisonResult comparisonResult : targetResults) {
					// A cancel overrides whatever status a target reached, so every target is
					// reported as canceled.
					if (monitor.isCanceled()) {
						// if the monitor is canceled, cancel all targets
						comparisonResult.setStatus(EnumSchemaComparisonStatus.CANCELED);
					}

					// FAILED targets get no notification; every other status is turned into DONE
					// by notifyTargetComparisonEnded.
					switch (comparisonResult.getStatus()) {
					case CANCELED:
						notifyTargetComparisonCanceled(comparisonResult);
						break;
					case FAILED:
						break;
					default:
						notifyTargetComparisonEnded(comparisonResult);
						break;
					}
				}
			}
		} catch (Exception e) {
			// Any failure in setup or generation is logged and reported, and execution continues
			// so the version still gets its timing and detail.
			LOG.error(e.getLocalizedMessage(), e);
			notifyComparisonFailed();
		}

		// Elapsed time is measured from the run date stamped in createVersion.
		version.setRunElapsedTime(System.currentTimeMillis() - version.getRunDate().getTime());
		version.getChangeJobResultDetail().setSchemaComparisonJob(comparisonJob);

		// Mean of per-target match percentages, each truncated to int before summing and divided
		// with integer division. For example, indexes 50.7 and 80.2 give (50 + 80) / 2 = 65.
		version.setPercentMatched(targetResults.isEmpty() ? 0 : getAllResultCompareIndex(targetResults) / targetResults.size());

		// synchronize results if the case
		synchronizeResults(targetResults);

		// Exactly one of the two final notifications is sent, chosen by the monitor's cancel flag
		// at the very end.
		if (monitor.isCanceled()) {
			notifyComparisonCanceled();
		} else {
			notifyComparisonEnded(version);
		}

		return version;
	}

	/**
	 * The synchronization type is recorded from the job's options at creation, before any work
	 * runs.
	 */
	private SchemaComparisonVersion createVersion() {
		SchemaComparisonVersion version = SchemaComparisonResultsFactory.eINSTANCE.createSchemaComparisonVersion();

		version.setJobSynchronizationType(doAutosync() ? EnumSynchronizationType.AUTOMATIC : EnumSynchronizationType.MANUAL);
		version.setChangeJobResultDetail(SchemaComparisonResultsFactory.eINSTANCE.createSchemaComparisonResultDetail());
		// A copy of the source is stored so the saved version does not share the job's item.
		version.getChangeJobResultDetail().setSource(cloneItem(source));
		version.setHostName(CommonUtils.getLocalHostName());
		// The source name is only copied when present; otherwise the version's source name is left
		// untouched.
		if (version.getChangeJobResultDetail().getSource().getName() != null) {
			version.setSourceName(version.getChangeJobResultDetail().getSource().getName());
		}
		version.setRunDate(new Date(System.currentTimeMillis()));
		return version;
	}

	/**
	 * Creates, in target order, one result per target and adds it to the version detail. It marks
	 * each result IN_PROGRESS and attaches a repository observer and a per-result error observer.
	 * createPopulators depends on this order, because the first result receives the source
	 * populator's errors.
	 */
	private List<SchemaComparisonResult> createTargetResults(SchemaComparisonVersion version) {
		List<SchemaComparisonResult> targetResults = new LinkedList<SchemaComparisonResult>();
		for (ChangeJobItem<?> target : targets) {
			SchemaComparisonResult targetResult = SchemaComparisonResultsFactory.eINSTANCE.createSchemaComparisonResult();
			targetResult.setTarget(cloneItem(target));
			version.getChangeJobResultDetail().getResults().add(targetResult);
			// Each result gets its own cache identifier built from the same job.
			targetResult.setCacheIdentifier(ChangeJobSaveUtils.createCacheIdentifier(comparisonJob));
			if ((targetResult != null && targetResult.getTarget() != null)) {
				version.getTargetNames().add(targetResult.getTarget().getName());
			}
			notifyTargetComparisonStarted(targetResult);
			targetResult.getAlterRepository().addObserver(new ResultNodeObserver(monitor, targetResult));
			errorManager.registerObserver(targetResult, new SchemaErrorObserverImpl(targetResult));
			targetResults.add(targetResult);
		}
		return targetResults;
	}

	/**
	 * Sums the integer parts of each result's compare index; the caller divides by the count.
	 */
	private int getAllResultCompareIndex(List<SchemaComparisonResult> results) {
		int totalCount = 0;
		for (SchemaComparisonResult result : results) {
			totalCount += (int) result.getCompareIndex();
		}
		return totalCount;
	}

	/**
	 * The first run populates the refinements; later runs only refresh the mapping's inclusion
	 * state.
	 */
	private void setupRefinementsMapping() {
		if (!refinementManager.isPopulated()) {
			refinementManager.populate();
		} else {
			mapping.updatedInclusionState();
		}
	}

	/**
	 * Runs only for automatic synchronization. A first pass adds up the script counts of all
	 * targets for the overall estimator. A second pass synchronizes each target with its own
	 * estimator, so the overall and per-target progress are reported separately.
	 */
	private void synchronizeResults(List<SchemaComparisonResult> results) {
		if (!doAutosync()) {
			return;
		}

		try {
			// find the total number of scripts for each target and aggregate
			int objectCount = 0;
			for (SchemaComparisonResult result : results) {
				ComparisonResultsSynchronization autosync = new ComparisonResultsSynchronization(result);
				objectCount += autosync.getTotalNumberOfScripts();
			}
			// Replaces the comparison estimator, so overall progress from here on measures
			// synchronization scripts.
			timeEstimator = new TimeEstimator(objectCount);

			for (SchemaComparisonResult result : results) {
				// Once canceled, each remaining target is marked canceled and skipped, so none is
				// left IN_PROGRESS.
				if (monitor.isCanceled()) {
					notifyTargetAutoSyncCanceled(result);
					continue;
				}

				final SchemaComparisonResult finalResult = result;
				ComparisonResultsSynchronization autosync = new ComparisonResultsSynchronization(finalResult);
				// Per-target estimator; with three scripts, each event advances this target's
				// percentage by about a third.
				final TimeEstimator targetTimeEstimator = new TimeEstimator(autosync.getTotalNumberOfScripts());

				notifyTargetAutoSyncStarted(result);
				// The overall listener advances the shared estimator, and the anonymous listener
				// advances only this target's estimator.
				autosync.addListener(new SynchronizationProgressListener());
				SynchronizationListener syncListener = new SynchronizationListener() {
					@Override
					public void synchronizationEventOccurred(SynchronizationEvent event) {
						targetTimeEstimator.jobUnitFinished();
						notifyTargetAutoSyncProgress(finalResult, targetTimeEstimator.getCompletionPercent());
					}
				};

				autosync.addListener(syncListener);

				// A false return marks this target canceled and stops the loop; later targets keep
				// their previous auto-sync status.
				if (!autosync.startSynchronization(monitor)) {
					notifyTargetAutoSyncCanceled(result);
					break;
				} else {
					notifyTargetAutoSyncEnded(result);
				}
			}
		} catch (Exception e) {
			// The failure is logged and reported, but the version produced by compare is still
			// returned.
			LOG.error(e.getLocalizedMessage(), e);
			notifyComparisonFailed();
		}
	}

	/**
	 * Automatic sync requires the "SynchronizationOption" option to exist and its value, read as a
	 * String, to equal the AUTOMATIC name. A missing option means manual.
	 */
	private boolean doAutosync() {
		AbstractOption option = comparisonJob.getOptionsModel().findOption("SynchronizationOption");
		if (option == null) {
			return false;
		}
		String value = (String) option.getValue();
		return value.equals(EnumSynchronizationType.AUTOMATIC.getName());
	}

	/**
	 * Creates a populator.
	 * 
	 * @param item
	 *            the source or target object
	 * @param filters
	 *            a map with filters for the populator
	 * @param isSource
	 *            whether the populator is for the source
	 * @param options
	 *            the alter options manager
	 * @param errorContainer
	 *            the error container
	 * @param errorManager
	 *            the error manager
	 * @param archiveSmallEndianOrdering
	 *            a boolean indicating if the archive should use small endian
	 *            names ordering
	 * @param mappingIndex
	 *            the mapping index of the filters
	 */
	private AlterDBPopulation createPopulator(ChangeJobItem<?> item, IterableMap filters, boolean isSource,
			AlterOptionsManager options, IErrorContainer errorContainer, SchemaObserversManager errorManager,
			boolean archiveSmallEndianOrdering, int mappingIndex) {
		// The factory chooses the populator kind for the item and receives the shared mapping and
		// error handling.
		AlterDBPopulation populator = AlterDBPopulationFactory.buildAlterDBPopulationFactory(item, mapping, isSource,
				filters, options, errorContainer, errorManager, archiveSmallEndianOrdering, mappingIndex);
		// Only the filtered objects themselves are compared; dependencies and system objects are
		// not populated.
		populator.setPopulateDependencies(false);
		populator.setPopulateSystemObjects(false);
		return populator;
	}

	/**
	 * Builds a LinkedMap from each object type to a FilterContainer. Source filters are kept only
	 * for owners mapped to at least one target, while target filters are all kept. Default filters
	 * from the provider and from the default filter factory for the server type are then added to
	 * all owners. A clone of the map is returned.
	 */
	private IterableMap getFilters(EnumServerType serverType, boolean isSource, Map<EnumObjectType, Map<String, List<Filter>>> filters) {
		// The filter provider is always built on the source server's identifier, for target
		// filters as well.
		IETDatasource ds = new ETDatasourceImpl(refinementManager.getSourceServerIdentifier());
		ETFilterProvider provider = new ETFilterProvider(ds);
		provider.initialize();
		LinkedMap filterMap = new LinkedMap();
		for (EnumObjectType objectType : filters.keySet()) {
			FilterContainer filterContainer = new FilterContainer(objectType);
			Map<String, List<Filter>> ownerMap = filters.get(objectType);
			for (String owner : ownerMap.keySet()) {
				for (Filter filter : ownerMap.get(owner)) {
					// For targets the mapping check is skipped by short-circuit evaluation.
					if (!isSource || isObjectTypeMapped(objectType, filter.getCatalog(), owner)) {
						filterContainer.addFilter(filter, owner);
					}
				}
			}
			List<Filter> defaultFilters = provider.getFilters(objectType);
			defaultFilters.addAll(SchemaDefaultFilterFactory.INSTANCE.getAllDefaultFilters(objectType, serverType));
			for (Filter filter : defaultFilters) {
				filterContainer.addFilterToAll(filter);
			}
			filterMap.put(objectType, filterContainer);
		}
		// Returns a clone so the caller does not receive the local map instance.
		return cloneMap(filterMap);
	}

	/**
	 * True as soon as any target maps the object. For example, with targets t1 and t2 where only
	 * t2 maps it, the loop returns true on t2.
	 */
	private boolean isObjectTypeMapped(EnumObjectType objectType, String catalog, String schema) {
		for (String targetUid : getTargetUids()) {
			// if an object is mapped with only one target then use it
			if (!schemaMapping.isSourceObjectUnmapped(objectType, catalog, schema, targetUid)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Validates the target's connection, derives its filters from the pair for that server, and
	 * builds the populator. The name-ordering flag is computed from the source here, while the
	 * source populator's flag is computed from the first target.
	 */
	private AlterDBPopulation getTargetPopulator(FiltersPair filterPair, SchemaComparisonResult targetResult,
			AlterOptionsManager options, int pairIndex) {
		ServerIdentifier serverId = validateConnection(targetResult.getTarget());

		IterableMap targetFilters = getFilters(serverId.getServerType(), false, filterPair.getTargetFilters(serverId));
		return createPopulator(targetResult.getTarget(), targetFilters, false, options, targetResult, errorManager,
				shouldChangeOrder(source), pairIndex);
	}

	/**
	 * Creates a list of populator pairs. Each pair contains one source populator
	 * and n traget populators
	 * 
	 * @param options
	 *            the options used in setup
	 * @param targetResults
	 *            the target result
	 */
	private void createPopulators(AlterOptionsManager options, List<SchemaComparisonResult> targetResults) {
		// On cancel, listeners are notified and no new populator map is built.
		if (monitor.isCanceled()) {
			notifyComparisonCanceled();
			return;
		}

		// The source connection is validated once and reused for every filter pair.
		ServerIdentifier sourceId = validateConnection(source);

		// Rebuilt on every call, so populators from an earlier run are dropped.
		populators = new LinkedHashMap<AlterDBPopulation, Map<AlterDBPopulation, AlterResultRepository>>();
		MappingRefinementTranslator translator = RefinementTranslatorFactory.create(refinementManager, schemaMapping,
				options);
		List<IterableMap> allSourceFilters = new LinkedList<IterableMap>();
		// Each translator step yields one mapping index and one filter pair; each pair gets one
		// source populator and one populator per target.
		while (translator.hasNext()) {
			if (monitor.isCanceled()) {
				notifyComparisonCanceled();
				return;
			}
			FiltersPair filterPair = translator.next();
			IterableMap sourceFilters = getFilters(sourceId.getServerType(), true, filterPair.getSourceFilters());
			allSourceFilters.add(sourceFilters);
			// The source populator reports errors into the first target result, so at least one
			// target result must exist here.
			AlterDBPopulation sourcePopulator = createPopulator(source, sourceFilters, true, options, targetResults.get(0),
					errorManager, shouldChangeOrder(targets.get(0)), translator.getMappingIndex());

			Map<AlterDBPopulation, AlterResultRepository> targetPopulators = new LinkedHashMap<AlterDBPopulation, AlterResultRepository>();
			populators.put(sourcePopulator, targetPopulators);
			for (SchemaComparisonResult targetResult : targetResults) {
				targetPopulators.put(getTargetPopulator(filterPair, targetResult, options, translator.getMappingIndex()),
						targetResult.getAlterRepository());
			}
		}
		// Runs only after every pair is built, because the estimate sums the object counts of all
		// source filter maps.
		initTimeEstimator(sourceId, allSourceFilters);
	}

	/**
	 * Always returns the adapted server identifier. For items that are not static archive versions
	 * it first validates the default connection and copies the system name into the alias.
	 * Connection errors are logged and reported to listeners without stopping the caller.
	 */
	private ServerIdentifier validateConnection(ChangeJobItem<?> item) {
		ServerIdentifier serverId = (ServerIdentifier) item.adapt(ServerIdentifier.class);
		if (shoudCheckConnection(item)) {
			try {
				TargetSystemConnection liveTarget = SystemConnectionUtil.validateDefaultConnection(serverId,
						AuthenticationCallbackFactory.createAuthenticationCallback(AuthenticationCallbackFactory.AuthenticationType.DEFAULT));
				liveTarget.getServerId().setAlias(liveTarget.getSystemName());
			} catch (ConnectException e) {
				LOG.error(e.getLocalizedMessage(), e);
				notifyComparisonFailed();
			} catch (InvalidConnectionParamsException e) {
				LOG.error(e.getLocalizedMessage(), e);
				notifyComparisonFailed();
			}
		}
		return serverId;
	}

	/**
	 * Counts the source objects that the comparison will visit. For an archive source it counts
	 * from a cached population identifier built from the archive's cache identifier; otherwise it
	 * counts from the live source server. Two pairs counting 120 and 30 objects with three targets
	 * give (120 + 30) * 3 = 450 units.
	 */
	private void initTimeEstimator(ServerIdentifier sourceId, List<IterableMap> allSourceFilters) {
		// use the source adapter to compute id to denote the source object
		// count
		ServerIdentifier identifier;
		if (source.adapt(SchemaArchiveVersion.class) != null) {
			SchemaArchiveVersion sav = SchemaArchiveUtils.getStaticArchiveVersion(source);

			// gather the objects from this archive.
			CacheIdentifier cacheIdentifier = sav.getChangeJobResultDetail()
					.getCacheIdentifier();
			String cachePath = ChangeJobSaveService.getFullResultPath(SchemaResourceType.INSTANCE,
					cacheIdentifier.getJobName(), cacheIdentifier.getProjectName());
			String cacheName = cacheIdentifier.getCacheName();
			identifier = CachedPopulationIdentifierFactory.createPopulationIdentifier(sourceId, cachePath,
					ChangeCommonRepoConstants.TEMPORARY_CACHE_DIRECTORY, cacheName, false);
			identifier.setAlias(source.getName());
		} else {
			identifier = sourceId;
		}

		Collection<Observer> errorObservers = new LinkedList<Observer>();
		// Counting uses a separate error observer that is not bound to any target result.
		errorObservers.add(new SchemaErrorObserverImpl());

		int objectCount = 0;
		for (IterableMap sourceFilters : allSourceFilters) {
			objectCount += new ObjectCount(identifier, errorObservers).getObjectCountUsingIterableMapFilters(sourceFilters);
		}
		timeEstimator = new TimeEstimator(objectCount * targets.size());
	}

	/**
	 * Null items and archive versions give false. Otherwise a connection is opened, and the flag
	 * is true when the server is not big-endian. The connection is always disconnected in finally,
	 * and errors while disconnecting are ignored.
	 */
	private boolean shouldChangeOrder(ChangeJobItem<?> item) {
		boolean changeOrder = false;
		if ((item != null) && (item.adapt(SchemaArchiveVersion.class) == null)) {
			ServerIdentifier serverId = (ServerIdentifier) item.adapt(ServerIdentifier.class);
			ConnectionWrapper connection = null;
			try {
				connection = serverId.getConnection();
				changeOrder = !connection.isBigEndian();
			} finally {
				if (connection != null) {
					try {
						connection.disconnect();
					} catch (Exception ex) {
						// ignore this
					}
				}
			}
		}
		return changeOrder;
	}

	/**
	 * Generates alter results between source and target.
	 * 
	 * @return the alter results, or null if the comparison was canceled
	 */
	private synchronized Collection<DatasourceAlterResult> compareTargets() {
		if (monitor.isCanceled()) {
			notifyComparisonCanceled();
			return null;
		}

		Collection<DatasourceAlterResult> results;
		final ResultGeneratorJob resultJob = new ResultGeneratorJob();
		// Scheduled with short priority as a system job rather than a user job.
		resultJob.setPriority(Job.SHORT);
		resultJob.setUser(false);
		resultJob.schedule();
		try {
			resultJob.join();
		} catch (InterruptedException e) {
			// An interrupted wait is reported as a failure, but the job's results, possibly null,
			// are still read.
			LOG.error(Messages.SchemaComparator_ErrorGeneratingAlterResults, e);
			notifyComparisonFailed();
		}
		results = resultJob.getResults();

		return results;
	}

	/**
	 * Only targets that can adapt to a server identifier contribute, so the list may be shorter
	 * than the target list.
	 */
	private List<String> getTargetUids() {
		List<String> targetIds = new ArrayList<String>();
		for (ChangeJobItem<?> i : targets) {
			if (i.getSupportedTypes().contains(ServerIdentifier.class)) {
				targetIds.add(((ServerIdentifier) i.adapt(ServerIdentifier.class)).getUniqueIdentifier());
			}
		}
		return targetIds;
	}

	//
	// Notify member methods
	//

	private void notifyComparisonStarted() {
		for (ISchemaComparisonListener listener : getListenerList()) {
			listener.comparisonStarted();
		}
	}

	private void notifyComparisonEnded(SchemaComparisonVersion version) {
		for (ISchemaComparisonListener listener : getListenerList()) {
			listener.comparisonEnded(version);
		}
	}

	private void notifyComparisonCanceled() {
		for (ISchemaComparisonListener listener : getListenerList()) {
			listener.comparisonCanceled();
		}
	}

	private void notifyComparisonFailed() {
		for (ISchemaComparisonListener listener : getListenerList()) {
			listener.comparisonFailed();
		}
	}

	private void notifyComparisonProgress(String currentObjectText, int completionPercent, long timeRemaining) {
		for (ISchemaComparisonListener listener : getListenerList()) {
			listener.comparisonProgress(currentObjectText, completionPercent, timeRemaining);
		}
	}

	/**
	 * Each target-level notifier sets the result's status before calling listeners, so listeners
	 * already see the new status.
	 */
	private void notifyTargetComparisonStarted(SchemaComparisonResult targetResult) {
		targetResult.setStatus(EnumSchemaComparisonStatus.IN_PROGRESS);
		for (ISchemaComparisonListener listener : getListenerList()) {
			listener.targetComparisonStarted(targetResult.getTarget());
		}
	}

	private void notifyTargetComparisonEnded(SchemaComparisonResult targetResult) {
		targetResult.setStatus(EnumSchemaComparisonStatus.DONE);
		for (ISchemaComparisonListener listener : getListenerList()) {
			listener.targetComparisonEnded(targetResult);
		}
	}

	private void notifyTargetComparisonCanceled(SchemaComparisonResult targetResult) {
		targetResult.setStatus(EnumSchemaComparisonStatus.CANCELED);
		for (ISchemaComparisonListener listener : getListenerList()) {
			listener.targetComparisonCanceled(targetResult.getTarget());
		}
	}

	/**
	 * Auto-sync progress is tracked in a separate status field from the comparison status.
	 */
	private void notifyTargetAutoSyncStarted(SchemaComparisonResult targetResult) {
		targetResult.setAutoSyncStatus(EnumSchemaComparisonStatus.IN_PROGRESS);
		for (ISchemaComparisonListener listener : getListenerList()) {
			listener.targetAutoSyncStarted(targetResult);
		}
	}

	private void notifyTargetAutoSyncProgress(SchemaComparisonResult targetResult, Integer progressValue) {
		for (ISchemaComparisonListener listener : getListenerList()) {
			listener.targetAutoSyncProgress(targetResult, progressValue);
		}
	}

	private void notifyTargetAutoSyncEnded(SchemaComparisonResult targetResult) {
		targetResult.setAutoSyncStatus(EnumSchemaComparisonStatus.DONE);
		for (ISchemaComparisonListener listener : getListenerList()) {
			listener.targetAutoSyncEnded(targetResult);
		}
	}

	private void notifyTargetAutoSyncCanceled(SchemaComparisonResult targetResult) {
		targetResult.setAutoSyncStatus(EnumSchemaComparisonStatus.CANCELED);
		for (ISchemaComparisonListener listener : getListenerList()) {
			listener.targetAutoSyncCanceled(targetResult.getTarget());
		}
	}

	//
	// Private classes
	//

	private List<ISchemaComparisonListener> getListenerList() {
		// Created lazily on first use, so listeners may be added before or during compare.
		if (listenerList == null) {
			listenerList = new ArrayList<ISchemaComparisonListener>();
		}
		return listenerList;
	}

	/**
	 * Tracks one target result during generation. On cancel it marks the target's auto-sync and
	 * comparison as canceled, notifies a global cancel and returns false. Otherwise it updates the
	 * match percentage for notifications naming its target and forwards their errors to the error
	 * manager.
	 */
	private class AlterGenerationObserver implements Observer {
		private IProgressMonitor observerMonitor = null;
		private SchemaComparisonResult targetResult;

		public AlterGenerationObserver(IProgressMonitor monitor, SchemaComparisonResult targetResult) {
			observerMonitor = monitor;
			this.targetResult = targetResult;
		}

		public boolean observe(Object object, Object param) {
			if (observerMonitor.isCanceled()) {
				notifyTargetAutoSyncCanceled(targetResult);
				notifyTargetComparisonCanceled(targetResult);
				notifyComparisonCanceled();
				return false;
			}

			DatasourceAlterNotification notification = (DatasourceAlterNotification) object;
			boolean notifyTarget = CommonUtils.equals(targetResult.getTarget().getName(), notification.getTarget());
			if (notifyTarget) {
				targetResult.setCompareIndex(getCompareIndex(notification.getResult()));
			}

			if ((notification.getErrorMessage() != null) && notifyTarget) {
				// update the errors stored in errorContainer
				ObjectIdentifier objId = null;
				// The error is attached to the target object when one exists, otherwise to the
				// source object.
				if (notification.getTargetObj() == null) {
					objId = notification.getSourceObj().getObjectIdentifier();
				} else {
					objId = notification.getTargetObj().getObjectIdentifier();
				}

				errorManager.setObjectIdentifier(targetResult, objId);
				errorManager.handleError(targetResult,notification.getException(), EnumErrorType.ERROR, notification.getErrorMessage());
			}

			// Debug output needs both debug level and the named system property set to true.
			if (LOG.isDebugEnabled() && Boolean.getBoolean("com.lanronia.change.schema.comparison.algorithm/logDebug")) {
				LOG.debug(Messages.bind(Messages.SchemaComparison_CurrentlyComparing, new Object[] { notification.getSourceObj(),
						notification.getTargetObj(), targetResult.getTarget().getName(),
						notification.getResult().getAlterType().getName() }));
			}

			return true;
		}

		/**
		 * Keeps a running match percentage. The matched count is recovered from the stored
		 * percentage, one is added when the alter type is NONE or RECREATE, and the total is
		 * divided by the repository size. For example, stored 50 and size 11 give round(50 * 10 /
		 * 100) = 5; a NONE result makes 6, and 6 / 11 * 100 is about 54.5. A zero size gives 0.
		 */
		private double getCompareIndex(AlterResultInfo resultInfo) {
			// matchscore increases only if there are no differences
			long matchObjects = getMatchedObjects();
			if ((resultInfo != null)
					&& ((resultInfo.getAlterType() == AlterType.NONE) || (resultInfo.getAlterType() == AlterType.RECREATE))) {
				matchObjects++;
			}
			double val = ((double) matchObjects) / targetResult.getAlterRepository().getSize();
			if (Double.isInfinite(val) || Double.isNaN(val)) {
				val = 0;
			}
			return val * 100;
		}

		private long getMatchedObjects() {
			// The root element is excluded when turning the stored percentage back into a count.
			int repoSize = targetResult.getAlterRepository().getSize() - 1; // minus
			// the
			// repository
			// root element
			return Math.round(targetResult.getCompareIndex() * repoSize / 100.0);
		}
	}

	/**
	 * Reports overall comparison progress. Each notification sets the monitor's subtask text,
	 * counts one finished unit when a source object is present without an error, and passes the
	 * estimator's percentage and remaining time to listeners. It reads timeEstimator, so
	 * initTimeEstimator must have run first.
	 */
	private class ComparisonProgressObserver implements Observer {
		private IProgressMonitor monitor;
		private final ServerIdentifier serverId;
		private final FullNameUtility fullNameUtility;

		public ComparisonProgressObserver(IProgressMonitor monitor) {
			this.monitor = monitor;
			// Object names are always built with the source server's naming rules, including for
			// target-only objects.
			this.serverId = ChangeEMFUtil.getServerId(comparisonJob.getSourceItem());
			this.fullNameUtility = FactoryFullNameUtility.create(serverId);
		}

		public boolean observe(Object object, Object param) {
			DatasourceAlterNotification notification = (DatasourceAlterNotification) object;
			String currentObjectText = getProgressString(notification);
			monitor.subTask(currentObjectText);
			if ((notification.getSourceObj() != null) && (notification.getErrorMessage() == null)) {
				timeEstimator.jobUnitFinished();
			}
			notifyComparisonProgress(currentObjectText, timeEstimator.getCompletionPercent(), timeEstimator.getRemainingJobTime());

			return true;
		}

		/**
		 * Returns a progress string for the current object.
		 * 
		 * @param notification
		 * @return String
		 */
		public String getProgressString(DatasourceAlterNotification notification) {
			ObjectRoot root = notification.getSourceObj();
			if (root == null) {
				root = notification.getTargetObj();
			}

			String objName = fullNameUtility.generateFullNameWithParent(root.getObjectIdentifier(), serverId);
			String msg = MessageFormat.format(Messages.SchemaComparison_ComparedObjectProgress,
					displayNameMap.get(root.getObjectIdentifier().getType_()), objName);
			return msg;
		}
	}

	/**
	 * Holds the generator's output for the waiting caller. A failure leaves the results null and
	 * is signalled through listeners, while the job itself always returns OK status.
	 */
	private class ResultGeneratorJob extends Job {
		private Collection<DatasourceAlterResult> results = null;

		public ResultGeneratorJob() {
			super(Messages.SchemaComparator_GeneratingResults);
		}

		@Override
		protected IStatus run(IProgressMonitor monitor) {
			try {
				results = alterGenerator.generateResults();
			} catch (Exception e) {
				LOG.error(e.getLocalizedMessage(), e);
				notifyComparisonFailed();
				return Status.OK_STATUS;
			}
			return Status.OK_STATUS;
		}

		public Collection<DatasourceAlterResult> getResults() {
			return results;
		}
	}

	/**
	 * Advances the overall estimator set in synchronizeResults by one unit per synchronized object
	 * and reports the object's type and name.
	 */
	private class SynchronizationProgressListener implements SynchronizationListener {

		@Override
		public void synchronizationEventOccurred(SynchronizationEvent event) {
			timeEstimator.jobUnitFinished();
			String msg = MessageFormat.format(Messages.SchemaComparison_AutosyncObjectProgress,
					displayNameMap.get(event.getObjectType()), event.getObjectName());
			notifyComparisonProgress(msg, timeEstimator.getCompletionPercent(), timeEstimator.getRemainingJobTime());
		}
	}

	/**
	 * EcoreUtil.copy gives a copy of the item, so the version does not share the job's model
	 * objects.
	 */
	private ChangeJobItem<?> cloneItem(ChangeJobItem<?> item) {
		return (ChangeJobItem<?>) EcoreUtil.copy(item);
	}

	/**
	 * Assumes the map is a LinkedMap. The clone is shallow, so the FilterContainer values are
	 * shared with the original.
	 */
	private IterableMap cloneMap(IterableMap map) {
		return (IterableMap) ((LinkedMap) map).clone();
	}

	@Override
	public void addListener(ISchemaComparisonListener listener) {
		getListenerList().add(listener);
	}

	@Override
	public void removeListener(ISchemaComparisonListener listener) {
		getListenerList().remove(listener);
	}

	/**
	 * Maps each target's server identifier to the object types available on that server, for the
	 * generator.
	 */
	private Map<ServerIdentifier, List<ObjectTypeElement>> getSupportedObjectTypes() {
		Map<ServerIdentifier, List<ObjectTypeElement>> map = new HashMap<ServerIdentifier, List<ObjectTypeElement>>();
		for (Iterator<ChangeJobItem<?>> iterator = targets.iterator(); iterator.hasNext();) {
			ChangeJobItem<?> item = iterator.next();
			ServerIdentifier targetServer = (ServerIdentifier) item.adapt(ServerIdentifier.class);
			map.put(targetServer, TypePopulationUtils.getObjectTypes(targetServer));
		}
		return map;

	}

	/**
	 * Static archive versions need no live connection, so validation is skipped for them.
	 */
	public boolean shoudCheckConnection(ChangeJobItem<?> source){
		return !SchemaArchiveUtils.isStaticVersion(source);
	}
}
