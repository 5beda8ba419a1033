package com.lanronia.change.config.comparison.algorithm;

import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.config.comparison.algorithm.notification.ConfigComparisonMessage;
import com.lanronia.change.config.comparison.algorithm.readers.ComparisonItemReaderFactory;
import com.lanronia.change.config.comparison.algorithm.readers.IComparisonItemReader;
import com.lanronia.change.config.emf.jobs.model.archive.ArchiveConfigurationProperty;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationPropertyArchive;
import com.lanronia.change.config.emf.jobs.model.archive.util.ArchivePropertyComparator;
import com.lanronia.change.config.emf.jobs.model.comparison.ConfigComparisonJob;
import com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonResult;
import com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonTargetResult;
import com.lanronia.change.config.emf.jobs.model.comparison.results.ConfigComparisonResultsFactory;
import com.lanronia.change.config.emf.jobs.model.comparison.results.ConfigurationPropertyDifference;
import com.lanronia.change.config.emf.jobs.model.comparison.results.ResultType;
import com.lanronia.change.config.emf.jobs.model.refinements.RefinementTemplate;
import com.lanronia.change.config.propertysource.api.IConfigurationProperty;
import com.lanronia.change.config.propertysource.api.IConfigurationPropertyResult;
import com.lanronia.change.config.propertysource.api.PropertySourceException;
import com.lanronia.change.config.propertysource.descriptor.IPropertySourceDescriptor;
import com.lanronia.change.config.propertysource.descriptor.PropertySourceDescriptorFactory;
import com.lanronia.change.config.propertysource.helpers.ConfigurationPropertyResultHelper;
import com.lanronia.change.config.propertysource.helpers.DefaultConnectionService;
import com.lanronia.change.config.propertysource.operations.ValueType;
import com.lanronia.change.config.propertysource.operations.ValueTypeFactory;
import com.lanronia.change.config.propertysource.refinements.IRefinementsHandler;
import com.lanronia.change.config.propertysource.refinements.RefinementsHandlerFactory;
import com.lanronia.comparison.framework.api.IComparisonAlgorithm;
import com.lanronia.comparison.framework.api.IComparisonCallback;
import com.lanronia.comparison.framework.api.IComparisonEvent;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Default implementation of an algorithm to compare the configuration properties of two elements.
 *
 *
 */
@SuppressWarnings("unused")
public class DefaultConfigComparisonAlgorithm implements IComparisonAlgorithm<ComparisonResult> {
	private static final Logger LOG = Logger.getLogger(DefaultConfigComparisonAlgorithm.class);

	// The comparison details
	private ConfigComparisonJob comparison = null;
	// the progress monitor
	private IProgressMonitor monitor = null;
	// the property source descriptor
	private IPropertySourceDescriptor descriptor = null;
	// the connection service
	private DefaultConnectionService connectionService = null;
	// the callback to use to notify progress to the client
	private IComparisonCallback callback = null;
	// current progress count
	private int progress = 0;


	/**
	 * Constructor
	 * @param comparison the comparison details.
	 * @param monitor the progress monitor.
	 * @param callback the comparison callback used for progress notification.
	 */
	public DefaultConfigComparisonAlgorithm(ConfigComparisonJob comparison, IProgressMonitor monitor,
			IComparisonCallback callback) {
		// Asserts only run when enabled; callback is used by every notifyProgress call and
		// comparison by getTotalProgress, while monitor may be null throughout.
		assert comparison != null; 
		assert callback != null;

		this.comparison = comparison;
		this.monitor = monitor; 
		this.callback = callback;
	}


	/**
	 * The comparison logic.
	 * @return The comparison result.
	 */
	public ComparisonResult compare() {

		if(monitor != null) {
			// Total work is 3 plus 2 per target item, e.g. 2 targets give 7 units, one for each
			// positive notifyProgress call.
			monitor.beginTask(Messages.DefaultConfigComparisonAlgorithm_TASK_NAME_LABEL, getTotalProgress(comparison));
		}
		// Progress 0 only reaches the callback; notifyProgress advances the monitor only for
		// positive counts.
		notifyProgress(progress, Messages.DefaultConfigComparisonAlgorithm_INIT_COMPARISON_LABEL);

		// check if comparison was cancelled
		if(!isCancelled()) {
			// initialize the property source stuff
			connectionService = new DefaultConnectionService();
			descriptor = PropertySourceDescriptorFactory.createPropertySourceDescriptor(connectionService);
		} else {
			// Every cancellation point returns null rather than a partial result, so callers must
			// treat null as cancelled or failed.
			return null;
		}


		// The SOURCE item
		IComparisonItemReader source = null;
		// the TARGET items
		Set<IComparisonItemReader> targets = null;

		// check if comparison was cancelled
		if(!isCancelled()) {
			// create a reader for the source
			source = ComparisonItemReaderFactory.createComparisonItemReader(
					comparison.getSourceItem(), descriptor, connectionService, false);
		} else {
			return null;
		}

		// check if comparison was cancelled
		if(!isCancelled()) {
			// Create readers for the targets
			targets = resolveTargetReaders(comparison.getTargetItems(), descriptor, connectionService);
		} else {
			return null;
		}

		// all properties available from the source elements
		Set<IConfigurationProperty> allProperties = null;

		// check if comparison was cancelled
		if(!isCancelled()) {
			// Pre-increment so this step counts as the first unit of monitor work.
			notifyProgress(++progress, Messages.DefaultConfigComparisonAlgorithm_COMPUTING_PROPERTIES_LABEL);
			try {
				allProperties = resolveAllProperties(source, targets);
			} catch (PropertySourceException e) {
				LOG.error(e.getLocalizedMessage(), e);
				// notify error
				IComparisonEvent event = new IComparisonEvent() {
					// Error event built locally because ConfigComparisonEvent holds a
					// ConfigComparisonMessage, not plain text.
					private String message = null;
					@Override public Object getMessage() { return message; }
					@Override public boolean isErrorMessage() { return true; }
					@Override public void setMessage(Object message) { this.message = message.toString(); }
				};
				event.setMessage(e.getLocalizedMessage());
				// The error goes only to the callback; the caller just sees null.
				callback.notifyProgress(event);
				return null;
			}
		} else {
			return null;
		}

		// check if comparison was cancelled
		if(!isCancelled() && allProperties != null) {
			// check if we need to refine the properties that will be compared
			RefinementTemplate template = comparison.getRefinementTemplate();
			if(template != null) {
				IRefinementsHandler handler = RefinementsHandlerFactory.buildRefinementsHandler(template);
				// The refined set replaces the full one for reading, comparing and the not-found
				// counts.
				allProperties = handler.getRefinedProperties(allProperties);
			}
		} else {
			return null;
		}


		// create a reference map from the readers to their underlying property archive
		// for easy of access later...
		Map<IComparisonItemReader,ConfigurationPropertyArchive> readerToArchiveMap = null;

		if(!isCancelled()) {
			// read the properties from the source and targets so we can compare
			try {
				// Any exception while reading, not only PropertySourceException, ends the
				// comparison with null.
				readerToArchiveMap = createArchiveMap(source, targets, allProperties);
			} catch (Exception e) {
				LOG.error(e.getLocalizedMessage(), e);
				return null;
			}

			// now trigger a generation to fill the underlying archives
			source.commitReaderValues();
			for(IComparisonItemReader item : targets) {
				item.commitReaderValues();
			}
		} else {
			return null;
		}

		if(!isCancelled()) {
			// at this point we have an archive of each property from each item.
			// Now it's time to compare the properties and generate the result.
			ComparisonResult ret = createComparisonResult(source, targets, allProperties, readerToArchiveMap);

			//Associate result with comparison 
			ret.getChangeJobResultDetail().setConfigComparisonJob(comparison);
			
		    //return ComparisonResult
		    if(!isCancelled()) {
		    	return ret;
		    } else {
		    	return null;	
		    }
		   
		} else {
			return null;
		}
	}


	/**
	 * Creates the readers for the collection of target change job items.
	 * @param items the collection of target change job items to parse.
	 * @param descriptor the property sources descriptor which provides the property sources to compare.
	 * @param connectionService the connection service used to retrieve connections.
	 *
	 * @return the collection of target readers or an empty collection but never null.
	 */
	private static Set<IComparisonItemReader> resolveTargetReaders(EList<ChangeJobItem<?>> items, 
			IPropertySourceDescriptor descriptor, DefaultConnectionService connectionService) {
		// A HashSet, so target order is unspecified and readers that are equal collapse into one.
		Set<IComparisonItemReader> targets = new HashSet<IComparisonItemReader>();

		if(items != null) {
			for(Iterator iterator = items.iterator(); iterator.hasNext();) {
				ChangeJobItem item = (ChangeJobItem) iterator.next();

				IComparisonItemReader target = ComparisonItemReaderFactory.createComparisonItemReader(
						item, descriptor, connectionService, false);
				// Readers the factory cannot create are dropped, so there may be fewer targets
				// than job items while getTotalProgress still counts every item.
				if(target != null) {
					targets.add(target);
				}
			}
		}  

		return targets;
	}


	/**
	 * Creates the configuration comparison result object.
	 * @param source the reader for the source change job item.
	 * @param targets the readers for the target change job items.
	 * @param properties the set of properties to compare.
	 * @param readerToArchiveMap the map of readers to archives initialized with the values from the property source instances.
	 * @return the comparison result.
	 */
	private ComparisonResult createComparisonResult(IComparisonItemReader source, Set<IComparisonItemReader> targets, 
			Set<IConfigurationProperty> properties, Map<IComparisonItemReader,ConfigurationPropertyArchive> readerToArchiveMap) {
		// 1.) create the comparison result
		ComparisonResult comparisonResult = ConfigComparisonResultsFactory.eINSTANCE.createComparisonResult();
		// The detail must exist before the casts below, which all assume a ComparisonResultDetail.
		comparisonResult.setChangeJobResultDetail(ConfigComparisonResultsFactory.eINSTANCE.createComparisonResultDetail());
		comparisonResult.setRunDate(new Date());

		comparisonResult.getChangeJobResultDetail().setSourceArchive(readerToArchiveMap.get(source));
		comparisonResult.getChangeJobResultDetail().setSource(cloneChangeJobItem(source.getChangeJobItem()));
		// EcoreUtil.copy yields null for a null item, so the source name is set only when there is
		// a source item.
		if(comparisonResult.getChangeJobResultDetail().getSource() != null) {
			comparisonResult.setSourceName(comparisonResult.getChangeJobResultDetail().getSource().getName());
		}

		// 1.) initialize the global pass/fail/not found counts
		comparisonResult.setPassCount(0);
		// Counts start at zero because each createComparisonTargetResult call adds its target's
		// counts onto them.
		comparisonResult.setFailCount(0);
		comparisonResult.setNotFoundCount(0);

		// 2.) iterate the target(s) and perform the comparison of properties
		Set<ComparisonTargetResult> results = new HashSet<ComparisonTargetResult>();
		for(IComparisonItemReader target : targets) {
			// notify progress
			notifyProgress(++progress, Messages.bind(
					Messages.DefaultConfigComparisonAlgorithm_COMPARE_PROPERTIES_LABEL, 
					source.getChangeJobItem().getName(), target.getChangeJobItem().getName()));

			// clone the change job item so it doesn't have persistence (this detaches it from the container)
			ChangeJobItem<?> item = cloneChangeJobItem(target.getChangeJobItem());
			// perform the comparison and map the property differences
			ComparisonTargetResult targetResult = createComparisonTargetResult(
					comparisonResult, source, target, properties, targets.size() > 1, readerToArchiveMap);
			targetResult.setTarget(item);
			results.add(targetResult);
			if(targetResult.getTarget() != null) {
				comparisonResult.getTargetNames().add(targetResult.getTarget().getName());
			}
		}
		comparisonResult.getChangeJobResultDetail().getTargetResults().addAll(results);

		// 3.) set the score/%match/pass/fail counts
		final double total = comparisonResult.getPassCount() + comparisonResult.getFailCount() + comparisonResult.getNotFoundCount();
		// Zero when there are no targets or no properties compared; the guard avoids 0/0, which
		// would give NaN.
		if(total == 0) {
			comparisonResult.setScore(0.0f);
			comparisonResult.setPercentMatched(0.0);
		} else {
			// Pass share of all outcomes, e.g. 6 pass, 2 fail, 2 not found gives 60.0.
			comparisonResult.setScore((float)((comparisonResult.getPassCount() * 100.0) / total));
			comparisonResult.setPercentMatched((comparisonResult.getPassCount() * 100.0) / total);			
		}

		// Reports the full total however many units were counted before, so the client sees
		// completion.
		notifyProgress(getTotalProgress(comparison), Messages.DefaultConfigComparisonAlgorithm_DONE_LABEL);

		return comparisonResult;
	}


	/**
	 * Resolves all the properties from the source and targets.
	 * @param source the reader for the source change job item.
	 * @param targets the readers for the target change job items.
	 * @return the source properties, extended with the target properties when the source is not uni-directional
	 *         and there is at most one target, or null if the comparison was cancelled.
	 * @throws PropertySourceException if an error occurred while reading properties from a property source.
	 */
	private Set<IConfigurationProperty> resolveAllProperties(IComparisonItemReader source,
			Set<IComparisonItemReader> targets) throws PropertySourceException {
		assert source != null;
		assert targets != null;

		// check if comparison was cancelled
		if(isCancelled()) {
			return null;
		} else {
			// start with the set of properties that are in the source
			Set<IConfigurationProperty> allProperties = source.getAvailableProperties();

			// check for an uni-directional source or for a single target
			if(!source.isUniDirectional() && targets.size() <= 1) {
				// now iterate the targets and add any properties that aren't by default currently in the source
				for(IComparisonItemReader target : targets) {
					// check if comparison was cancelled
					if(isCancelled()) {
						return null;
					} else {
						Set<IConfigurationProperty> properties = target.getAvailableProperties();
						// Properties already in the set are not added twice, as decided by the
						// set's equality.
						allProperties.addAll(properties);
					}
				}
			} 

			return allProperties;
		}
	}


	/**
	 * Creates the archive map.
	 * @param source the source reader.
	 * @param targets the collection of target readers.
	 * @param properties the set of properties to compare.
	 * @return the read/write mapping of the source and target properties.
	 * @throws PropertySourceException if a property source errors.
	 */
	@SuppressWarnings("unchecked")
	private Map<IComparisonItemReader,ConfigurationPropertyArchive> createArchiveMap(
			IComparisonItemReader source,Set<IComparisonItemReader> targets,
			Set<IConfigurationProperty> properties) throws PropertySourceException {
		assert source != null;
		assert targets != null;
		// compare only calls this after checking that the property set is not null.
		assert properties != null;

		Map<IComparisonItemReader,ConfigurationPropertyArchive> readerToArchiveMap = new HashMap<IComparisonItemReader,ConfigurationPropertyArchive>();

		// check if comparison was cancelled
		if(!isCancelled()) {
			// notify progress
			notifyProgress(++progress, Messages.bind(
					Messages.DefaultConfigComparisonAlgorithm_READING_SOURCE_LABEL, source.getChangeJobItem().getName()));

			// get the source properties
			ConfigurationPropertyArchive sourceArchive = ConfigurationPropertyResultHelper.createConfigurationPropertyArchive(
					descriptor, source.getPropertyResults(properties));

			// Keyed by reader, so later lookups need the same reader instances that are passed to
			// createComparisonResult.
			readerToArchiveMap.put(source, sourceArchive);

			for(IComparisonItemReader reader : targets) {

				// check if comparison was cancelled
				if(isCancelled()) {
					// A cancel part way through drops the partly filled map and returns null.
					return null;
				} else {
					// notify progress
					notifyProgress(++progress, Messages.bind(
							Messages.DefaultConfigComparisonAlgorithm_READING_TARGET_LABEL, reader.getChangeJobItem().getName()));	

					// get the target properties
					Set<IConfigurationPropertyResult> results = reader.getPropertyResults(properties);

					// transforms the properties from an IConfigurationPropertyResult to an ConfigurationPropertyArchive
					ConfigurationPropertyArchive targetArchive = ConfigurationPropertyResultHelper.createConfigurationPropertyArchive(
							descriptor, results);

					readerToArchiveMap.put(reader, targetArchive);
				}
			}

			return readerToArchiveMap;
		} else {
			return null;
		}
	}


	/**
	 * Clones the specified change job item.
	 * @param item The item to clone.
	 * @return A clone of the specified item or null.
	 */
	@SuppressWarnings({ "cast", "unchecked" })
	private static ChangeJobItem<?> cloneChangeJobItem(ChangeJobItem<?> item) {
		// EcoreUtil.copy makes a detached copy, so results do not point into the job's own
		// containment tree; null gives null.
		return (ChangeJobItem<?>)EcoreUtil.copy(item);
	}


	/**
	 * Creates the comparison target result object.
	 * @param result the overall comparison result.
	 * @param source the reader for the source change job item.
	 * @param target the reader for the target change job item.
	 * @param properties the set of properties to compare.
	 * @param isMultipleTargets flag indicating if multiple target items were specified in the comparison.
	 * @param readerToArchiveMap the map of readers to archives initialized with the values from the property source instances.
	 * @return the target comparison result.
	 */
	private ComparisonTargetResult createComparisonTargetResult(ComparisonResult result, IComparisonItemReader source,
			IComparisonItemReader target,
			Set<IConfigurationProperty> properties,
			boolean isMultipleTargets,
			Map<IComparisonItemReader,ConfigurationPropertyArchive> readerToArchiveMap) {
		// create the target result
		ComparisonTargetResult targetResult = ConfigComparisonResultsFactory.eINSTANCE.createComparisonTargetResult();
        targetResult.setPassCount(0);
        targetResult.setFailCount(0);

        // create a map of properties to their differences
        Map<ArchiveConfigurationProperty,ConfigurationPropertyDifference> propertyToDifferenceMap = resolveDifferences(readerToArchiveMap, source, targetResult);

        // computes diffs for properties found in the source and target
        Set<ConfigurationPropertyDifference> differences = completeComparison(
        		propertyToDifferenceMap, readerToArchiveMap, properties, target, source.isUniDirectional() || isMultipleTargets, targetResult);

		// store the differences and calculate the number of properties neither passed nor failed
		targetResult.getDifferences().addAll(differences);
		// Everything compared that neither passed nor failed, e.g. 10 properties with 6 pass and 2
		// fail leaves 2 not found; missing or null-valued properties land here.
		targetResult.setNotFoundCount(properties.size() - targetResult.getPassCount() - targetResult.getFailCount());

        // roll the target pass/fail counts up to the main result
        result.setPassCount(result.getPassCount() + targetResult.getPassCount());
        result.setFailCount(result.getFailCount() + targetResult.getFailCount());
        // Rolling up after each target makes the main counts the sum across all targets.
        result.setNotFoundCount(result.getNotFoundCount() + targetResult.getNotFoundCount());

		return targetResult;
	}


	/**
	 * Creates an error difference for each property in the source archive.
	 * @param readerToArchiveMap the map of readers to archives.
	 * @param source the reader for the source change job item.
	 * @param targetResult the target comparison result.
	 * @return the property to difference map.
	 */
	private Map<ArchiveConfigurationProperty,ConfigurationPropertyDifference> resolveDifferences(Map<IComparisonItemReader,ConfigurationPropertyArchive> readerToArchiveMap,
			IComparisonItemReader source, ComparisonTargetResult targetResult) {
		// The comparator, not object identity, decides which target property matches a source
		// property from a different archive.
		Map<ArchiveConfigurationProperty,ConfigurationPropertyDifference> propertyToDifferenceMap = 
				new TreeMap<ArchiveConfigurationProperty,ConfigurationPropertyDifference>(new ArchivePropertyComparator());

		ConfigurationPropertyArchive sourceArchive = readerToArchiveMap.get(source);
		if(sourceArchive.getArchiveProperties() != null) {
			for(ArchiveConfigurationProperty property : sourceArchive.getArchiveProperties()) {
				ConfigurationPropertyDifference difference = ConfigComparisonResultsFactory.eINSTANCE.createConfigurationPropertyDifference();
				difference.setSourceProperty(EcoreUtil.copy(property));
				// Every source property starts as ERROR and keeps it unless a matching target
				// property with both values set is evaluated.
				difference.setType(ResultType.ERROR);
				// Keyed by the archive's own property while the difference holds a copy, so the
				// archive is never modified.
				propertyToDifferenceMap.put(property, difference);
			}
		}

		return propertyToDifferenceMap;
	}


	/**
	 * Completes the comparison of the properties from the source and target.
	 * @param differenceMap The map of properties to their differences between the source and targets.
	 * @param readerToArchiveMap the map of readers to archives.
	 * @param properties The set of properties to compare.
	 * @param target the reader to the target change job item.
	 * @param isUnidirectional flag indicating if properties found only in the target are ignored.
	 * @param targetResult the target comparison result for rolling up the results.
	 * @return the list of differences.
	 */
	@SuppressWarnings("unused")
	private Set<ConfigurationPropertyDifference> completeComparison(Map<ArchiveConfigurationProperty,ConfigurationPropertyDifference> differenceMap,
			Map<IComparisonItemReader,ConfigurationPropertyArchive> readerToArchiveMap,
			Set<IConfigurationProperty> properties, IComparisonItemReader target, boolean isUnidirectional,
			ComparisonTargetResult targetResult) {
		// Seeded with every source difference, so source properties with no target match stay in
		// the result as ERROR.
		Set<ConfigurationPropertyDifference> differences = new HashSet<ConfigurationPropertyDifference>(differenceMap.values());

		ConfigurationPropertyArchive targetArchive = readerToArchiveMap.get(target);
		if(targetArchive.getArchiveProperties() != null) {
			for(ArchiveConfigurationProperty property : targetArchive.getArchiveProperties()) {
				// completes a source difference with a target property or add as a new error since the property does not exist in the source
				if(differenceMap.containsKey(property)) {
					ConfigurationPropertyDifference difference = differenceMap.get(property);
					// The target side must be set before computeResultType, which reads both
					// sides.
					difference.setTargetProperty(EcoreUtil.copy(property));
					computeResultType(targetResult, difference, properties);
					differences.add(difference);
				} else {
					// create the new error difference if this is not a uni-directional comparison
					if(!isUnidirectional) {
						ConfigurationPropertyDifference difference = ConfigComparisonResultsFactory.eINSTANCE.createConfigurationPropertyDifference();
						difference.setTargetProperty(EcoreUtil.copy(property));
						difference.setType(ResultType.ERROR);
						differences.add(difference);
					}
				}
			}
		}

        return differences;
	}


	/**
	 * Computes the type of the configuration property difference.
	 * @param targetResult The target comparison result.
	 * @param difference The difference between the properties.
	 * @param properties The properties that comprise the difference.
	 */
	private static void computeResultType(ComparisonTargetResult targetResult, ConfigurationPropertyDifference difference, Set<IConfigurationProperty> properties) {

		// Linear scan of the compared properties for each matched difference, keyed on both
		// property and source identifiers.
		for(IConfigurationProperty property : properties) {

			ArchiveConfigurationProperty sourceProperty = difference.getSourceProperty();
			ArchiveConfigurationProperty targetProperty = difference.getTargetProperty();

			if(sourceProperty.getPropertyIdentifier().equals(property.getPropertyIdentifier()) &&
					sourceProperty.getSourceIdentifier().equals(property.getSourceIdentifier())) {
				// get the value type per the type of the property
				ValueType type = ValueTypeFactory.getInstance().getValueType(property.getPropertyType());

				// When either value is null the difference keeps its ERROR type and neither count
				// changes.
				if (sourceProperty.getValue()!=null && targetProperty.getValue()!=null){
					// evaluate the 2 values using the specified operator
					boolean pass = type.evaluate(sourceProperty.getValue(), targetProperty.getValue(), sourceProperty.getOperator());
					if (pass) {
						difference.setType(ResultType.PASS);
						targetResult.setPassCount(targetResult.getPassCount() + 1);
					} else {
						difference.setType(ResultType.FAIL);
						targetResult.setFailCount(targetResult.getFailCount() + 1);
					}
				}

				// Only the first property with matching identifiers is evaluated.
				break;
			}

		}
	}


	/**
	 * Checks if the comparison was cancelled.
	 * @return true if yes.
	 */
	private boolean isCancelled() {
		// Without a monitor the comparison can never be cancelled.
		if(monitor != null && monitor.isCanceled()) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Notifies the comparison callback with the specified progress and message.
	 * @param progress the progress count.
	 * @param message the message.
	 */
	private void notifyProgress(int progress, String message) {
		// The total is recomputed from the job's target items on every call.
		ConfigComparisonMessage comparisonMessage = new ConfigComparisonMessage(progress, getTotalProgress(comparison), message);
		callback.notifyProgress(new ConfigComparisonEvent(comparisonMessage));

		// update progress monitor
		if(progress > 0 && monitor != null) {
			monitor.subTask(message);
			// One unit per positive call whatever the count: computing, reading the source, each
			// target read, each target compared and the final call make 3 plus 2 per target when
			// every reader was created.
			monitor.worked(1);
		}
	}

	
	/**
	 * Gets the total number of possible progress steps prior to completion.
	 * @param comparison the comparison to calculate the total progress for.
	 *  
	 * @return the total possible progress
	 */
	private static int getTotalProgress(ConfigComparisonJob comparison){
		// computing + reading source + end = 3, plus reading and comparing each target (2 for each)
		return 3 + (comparison.getTargetItems().size() * 2);
	}
	
	
	/**
	 * The single-argument constructor leaves the error flag false, so all progress events are
	 * non-error.
	 */
	private class ConfigComparisonEvent implements IComparisonEvent {

		private ConfigComparisonMessage message = null;
		private boolean errorMsg = false;

		public ConfigComparisonEvent(ConfigComparisonMessage message, boolean errorMsg) {
			this.message = message;
			this.errorMsg = errorMsg;
		}
		
		public ConfigComparisonEvent(ConfigComparisonMessage message) {
			this.message = message;
		}

		@Override
		public Object getMessage() {
			return message;
		}

		/**
		 * The message is fixed at construction; calls here have no effect.
		 */
		@Override
		public void setMessage(Object message) {
			// not implemented
		}

		@Override
		public boolean isErrorMessage() {
			return errorMsg;
		}
	}
}
