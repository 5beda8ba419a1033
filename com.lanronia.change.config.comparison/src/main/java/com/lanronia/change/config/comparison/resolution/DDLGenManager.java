package com.lanronia.change.config.comparison.resolution;

import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJob;
import com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonResult;
import com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonResultDetail;
import com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonTargetResult;
import com.lanronia.change.config.emf.jobs.model.standard.ConfigurationStandard;
import com.lanronia.change.config.propertysource.descriptor.IPropertySourceDescriptor;
import com.lanronia.change.config.propertysource.descriptor.PropertySourceDescriptorFactory;
import com.lanronia.change.config.propertysource.helpers.DefaultConnectionService;
import com.lanronia.change.config.propertysource.resolution.AbstractDDLGenManager;
import com.lanronia.change.config.propertysource.resolution.IDDLGenerator;
import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.ServerIdentifier;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * This DDLGenManager is responsible for custom DDL generation for Comparison
 * Results
 */
public class DDLGenManager extends AbstractDDLGenManager {
	/* The ComparisonResult */
	private ComparisonResult result = null;

	/* The connection service */
	private DefaultConnectionService service = null;

	/* The property source descriptor */
	private IPropertySourceDescriptor descriptor = null;

	/**
	 * The Constructor for the Comparison DDLGenManager
	 * 
	 * @param _result
	 *            The ComparisonResult
	 */
	public DDLGenManager(ComparisonResult _result) {
		// Set the result
		assert (_result != null);
		// The service and descriptor are not set here. Each call to getDDLGenerators creates them
		// again and replaces the previous ones.
		this.result = _result;
	}

	/**
	 * @see com.lanronia.change.config.propertysource.resolution.AbstractDDLGenManager#getDDLGenerators()
	 */
	@Override
	protected Set<IDDLGenerator> getDDLGenerators() {
		// Work variables
		boolean isStandard = false;

		// Create the connection service
		this.service = new DefaultConnectionService();

		// Create the descriptor
		this.descriptor = PropertySourceDescriptorFactory.createPropertySourceDescriptor(this.service);

		// Validate the structure of the Target result
		List<ComparisonTargetResult> validTargets = this.getValidTargetResults(this.result);

		// Resolve the EnumServerType of the source
		// We have to support ConfigurationStandards here...
		EnumServerType sourceServerType = null;
		// At most one of hasServerIdentifier and isStandard becomes true. If neither does,
		// generators are still created, but their generatePropertySync returns an empty list.
		boolean hasServerIdentifier = false;
		// Resolves either directly from a ServerIdentifier or through the source item of a
		// ConfigurationArchiveJob; otherwise null.
		ServerIdentifier sId = DDLGenManager.resolveServerIdentifier(this.result.getChangeJobResultDetail().getSource());
		if (sId != null) {
			sourceServerType = sId.getServerType();
			hasServerIdentifier = true;
		} else {
			// Standards leave sourceServerType null; ComparisonDDLGenerator skips the server type
			// check for them.
			if (this.result.getChangeJobResultDetail().getSource()
				.adapt(ConfigurationStandard.class) != null)
				isStandard = true;
		}

		// Iterate over the target items and create IDDLGenerators
		Set<IDDLGenerator> generators = new HashSet<IDDLGenerator>();
		// One generator per valid target, all sharing this service and descriptor.
		// ComparisonDDLGenerator does not override equals, so the set keeps every generator.
		for (ComparisonTargetResult targetResult : validTargets) {
			// Create the ComparisonDDLGenerator
			IDDLGenerator generator = new ComparisonDDLGenerator(this.service,
				this.descriptor,
				this.result,
				targetResult,
				sourceServerType,
				hasServerIdentifier,
				isStandard);

			// Add it
			generators.add(generator);
		}

		// Return the created generators
		return generators;
	}

	/**
	 * This method resolves the ServerIdentifier from the given ChangeJobItem
	 * 
	 * @param _item
	 *            The ChangeJobItem
	 * @return The ServerIdentifier - Null if not resolvable
	 */
	protected static ServerIdentifier resolveServerIdentifier(ChangeJobItem<?> _item) {
		// Check if it supports a ServerIdentifier
		if (_item.getSupportedTypes().contains(ServerIdentifier.class))
			return (ServerIdentifier) _item.adapt(ServerIdentifier.class);

		// If it supports a ConfigurationArchiveJob - check that
		if (_item.getSupportedTypes().contains(ConfigurationArchiveJob.class)) {
			// Adapt it
			ConfigurationArchiveJob job = (ConfigurationArchiveJob) _item.adapt(ConfigurationArchiveJob.class);

			// Resolve from the source of it
			return (ServerIdentifier) job.getSourceItem().adapt(ServerIdentifier.class);
		}

		// Cannot resolve
		return null;
	}

	/**
	 * This method returns the valid targets for DDL Generation
	 * 
	 * @param _result
	 *            The ComparisonResult
	 * @return The List of ComparisonTargetResults
	 */
	private List<ComparisonTargetResult> getValidTargetResults(ComparisonResult _result) {
		// The resulting valid targets
		List<ComparisonTargetResult> valideResults = new ArrayList<ComparisonTargetResult>();

		// The ResultDetail
		ComparisonResultDetail resultDetails = _result.getChangeJobResultDetail();

		// Iterate over the targets and determine if it is valid
		for (ComparisonTargetResult targetResult : resultDetails.getTargetResults()) {
			// Only targets that support a ServerIdentifier are valid
			if (!targetResult.getTarget().getSupportedTypes().contains(ServerIdentifier.class))
				continue;

			// Get the ServerIdentifier
			ServerIdentifier sid = (ServerIdentifier) targetResult.getTarget().adapt(ServerIdentifier.class);
			// Targets without a ServerIdentifier and DB2 targets are skipped. Every generator's
			// target therefore has a non-null ServerIdentifier, which generatePropertySync casts
			// and reads.
			if (sid == null)
				continue;

			// Ensure it is not DB2
			if (sid.getServerType().equals(EnumServerType.DB2))
				continue;

			// At this point add it
			valideResults.add(targetResult);
		}

		// Return the valid targets
		return valideResults;
	}
}
