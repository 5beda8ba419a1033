package com.lanronia.change.config.comparison.resolution;

import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.config.comparison.algorithm.readers.ComparisonItemReaderFactory;
import com.lanronia.change.config.comparison.algorithm.readers.IComparisonItemReader;
import com.lanronia.change.config.emf.jobs.model.archive.ArchiveConfigurationProperty;
import com.lanronia.change.config.emf.jobs.model.archive.ComparisonOperator;
import com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonResult;
import com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonTargetResult;
import com.lanronia.change.config.emf.jobs.model.comparison.results.ConfigurationPropertyDifference;
import com.lanronia.change.config.emf.jobs.model.comparison.results.ResultType;
import com.lanronia.change.config.propertysource.api.IConfigurationProperty;
import com.lanronia.change.config.propertysource.api.IConfigurationPropertyResult;
import com.lanronia.change.config.propertysource.api.internal.IPropertyResultSynchronization;
import com.lanronia.change.config.propertysource.descriptor.IPropertySourceDescriptor;
import com.lanronia.change.config.propertysource.helpers.DefaultConnectionService;
import com.lanronia.change.config.propertysource.readers.SynchronizationType;
import com.lanronia.change.config.propertysource.resolution.DDLGeneratorUtils;
import com.lanronia.change.config.propertysource.resolution.IDDLGenerator;
import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbobject.facilities.utils.change.Pair;

import java.util.ArrayList;
import java.util.List;

/**
 * This DDLGenerator is used when handling ComparisonResults
 */
public class ComparisonDDLGenerator implements IDDLGenerator {
	/* The service */
	private DefaultConnectionService service = null;

	/* The change job item descriptor */
	private IPropertySourceDescriptor descriptor = null;

	/* The ComparisonResult */
	private ComparisonResult result = null;

	/* The target result */
	private ComparisonTargetResult targetResult = null;

	/* The source type */
	private EnumServerType serverType = null;

	/* Whether the source has a ServerIdentifier */
	private boolean hasServerIdentifier = false;

	/* Whether the Source is a Standard */
	private boolean isStandard = false;

	/**
	 * This Constructor creates a new instance of the ComparisonDDLGenerator
	 * 
	 * @param _service
	 *            The DefaultConnectionService
	 * @param _descriptor
	 *            The IPropertySourceDescriptor
	 * @param _result
	 *            The ComparisonResult
	 * @param _targetResult
	 *            The Target Result
	 * @param _serverType
	 *            The EnumServerType
	 * @param _hasServerIdentifier
	 *            Whether the source has a ServerIdentifier
	 * @param _isStandard
	 *            Whether the Source is a Standard
	 */
	public ComparisonDDLGenerator(DefaultConnectionService _service,
								  IPropertySourceDescriptor _descriptor,
								  ComparisonResult _result,
								  ComparisonTargetResult _targetResult,
								  EnumServerType _serverType,
								  boolean _hasServerIdentifier,
								  boolean _isStandard) {
		// Trace asserts
		assert _descriptor != null;

		// Set members
		this.service = _service;
		this.descriptor = _descriptor;
		this.result = _result;
		this.targetResult = _targetResult;
		this.serverType = _serverType;
		this.hasServerIdentifier = _hasServerIdentifier;
		this.isStandard = _isStandard;
	}

	/**
	 * This method will generate and returns the Properties that needs to be
	 * sync'd to the Target
	 * 
	 * @return The List of Paired Properties that need to be sync'd to the
	 *         Target
	 */
	public List<Pair<IPropertyResultSynchronization, ComparisonOperator>> generatePropertySync() {
		// The resulting pairs
		List<Pair<IPropertyResultSynchronization, ComparisonOperator>> propertySync = new ArrayList<Pair<IPropertyResultSynchronization, ComparisonOperator>>();

		// This operation can only be performed against live ServerIdentifiers
		// Don't support ChangeJobItems like AutoGenerate
		// Validate the server type
		if (!this.hasServerIdentifier && !this.isStandard)
			return propertySync;

		// Get the target server
		ServerIdentifier targetServer = (ServerIdentifier) this.targetResult.getTarget()
			.adapt(ServerIdentifier.class);
		// Standards skip the type check because they carry no server type. Otherwise
		// hasServerIdentifier is true here, so serverType is non-null. A source and target of
		// different server types give an empty list.
		if (!this.isStandard && !this.serverType.equals(targetServer.getServerType()))
			return propertySync;

		// Get the Properties
		List<IConfigurationPropertyResult> sourceResults = new ArrayList<IConfigurationPropertyResult>();
		// Both lists grow together, one entry each per kept difference. Index i in either list
		// refers to the same difference, and the lists are either both empty or both non-empty.
		List<IConfigurationPropertyResult> targetResults = new ArrayList<IConfigurationPropertyResult>();

		// Iterate over the differences and collect ones that should be ran
		for (ConfigurationPropertyDifference difference : this.targetResult.getDifferences()) {
			// PASS and ERROR differences are dropped; every other type is kept.
			if (!this.shouldComputeDifference(difference))
				continue;

			// Create the results
			IConfigurationPropertyResult sourceResult = DDLGeneratorUtils.createPropertyResult(difference
				.getSourceProperty());
			// This local shadows the field, so the field is reached below only through
			// this.targetResult.
			IConfigurationPropertyResult targetResult = DDLGeneratorUtils.createPropertyResult(difference
				.getTargetProperty());

			// Add to list
			sourceResults.add(sourceResult);
			targetResults.add(targetResult);
		}

		// Compute the sync for the source list
		// Only if they are not empty
		if (!sourceResults.isEmpty() && !targetResults.isEmpty())
			propertySync.addAll(this.processResults(sourceResults,
				this.targetResult.getTarget(),
				targetResults,
				this.targetResult.getDifferences()));

		// Return it
		return propertySync;
	}

	/**
	 * This method determines whether the difference should be analyzed for DDL
	 * Generation
	 * 
	 * @param _difference
	 *            The ConfigurationPropertyDifference
	 * @return True if the Difference should be Included during DDL Generation -
	 *         False otherwise
	 */
	protected boolean shouldComputeDifference(ConfigurationPropertyDifference _difference) {
		// Protected so subclasses can change which result types take part in DDL generation.
		if (_difference.getType() == ResultType.PASS || _difference.getType() == ResultType.ERROR)
			return false;
		return true;
	}

	/**
	 * This method produces a pair list from the sync on the source
	 * 
	 * @param _set
	 *            The Set of IConfigurationPropertyResults
	 * @param _other
	 *            The other ChangeJobItem
	 * @param _otherSet
	 *            The other Set of Results
	 * @return The Paired Sync list
	 */
	private List<Pair<IPropertyResultSynchronization, ComparisonOperator>> processResults(List<IConfigurationPropertyResult> _set,
																						  ChangeJobItem<?> _other,
																						  List<IConfigurationPropertyResult> _otherSet,
																						  List<ConfigurationPropertyDifference> _diffs) {
		// The ComparisonItemReader
		IComparisonItemReader reader = ComparisonItemReaderFactory.createComparisonItemReader(_other,
			this.descriptor,
			this.service,
			true);

		// Call sync
		List<IPropertyResultSynchronization> sync = reader.sync(_set, _otherSet, SynchronizationType.SYNC);

		// Process it
		return this.generatePairing(sync, _diffs);
	}

	/**
	 * This method generates the Paired Result List
	 * 
	 * @param _sync
	 *            The List of Synchronizations
	 * @param _diffs
	 *            The Difference List
	 * @return The Generated List
	 */
	private List<Pair<IPropertyResultSynchronization, ComparisonOperator>> generatePairing(List<IPropertyResultSynchronization> _sync,
																						   List<ConfigurationPropertyDifference> _diffs) {
		// The resulting pairs
		List<Pair<IPropertyResultSynchronization, ComparisonOperator>> pairs = new ArrayList<Pair<IPropertyResultSynchronization, ComparisonOperator>>();

		// Iterate over the items in the synchronizations
		for (IPropertyResultSynchronization synch : _sync) {
			// Resolve the Configuration Property
			IConfigurationProperty property = DDLGeneratorUtils.resolveConfigurationProperty(synch);
			// A synchronization whose property cannot be resolved yields no pair.
			if (property == null)
				continue;

			// Iterate over the ConfigurationPropertyDifferences
			for (ConfigurationPropertyDifference diff : _diffs) {
				// Resolve Archive Configuration Property
				ArchiveConfigurationProperty archiveProperty = null;

				// Check the source item
				if (diff.getSourceProperty() != null) {
					// The source property is preferred for matching. The target property is used
					// only when the difference has no source side. A pair is added for every
					// difference with equal property and source identifiers, so one
					// synchronization can yield several pairs or none.
					archiveProperty = diff.getSourceProperty();
				} else if (diff.getSourceProperty() == null &&
							diff.getTargetProperty() != null) {
					archiveProperty = diff.getTargetProperty();
				}

				// Compare the archive item
				if (archiveProperty != null &&
					 archiveProperty.getPropertyIdentifier().equals(property.getPropertyIdentifier()) &&
					 archiveProperty.getSourceIdentifier().equals(property.getSourceIdentifier())) {
					// Add it
					pairs.add(new Pair<IPropertyResultSynchronization, ComparisonOperator>(synch, archiveProperty
						.getOperator()));
				}
			}
		}

		// Return it
		return pairs;
	}

	/**
	 * @see com.lanronia.change.config.propertysource.resolution.IDDLGenerator#getName()
	 */
	@Override
	public String getName() {
		// Every generator built from the same ComparisonResult returns the same name.
		return this.result.getSourceName();
	}

	/**
	 * @return The Source ServerIdentifier
	 */
	@Override
	public ServerIdentifier getSource() {
		// Assumes the result detail is a ComparisonResultDetail. Returns null when the source
		// cannot be resolved to a ServerIdentifier.
		return DDLGenManager.resolveServerIdentifier(this.result.getChangeJobResultDetail().getSource());
	}

	/**
	 * @return The Target ServerIdentifier
	 */
	@Override
	public ServerIdentifier getTarget() {
		// DDLGenManager only builds generators for targets with a non-null ServerIdentifier, so
		// this resolves for those.
		return DDLGenManager.resolveServerIdentifier(this.targetResult.getTarget());
	}

}
