package com.lanronia.change.config.jobs.importer.provider;

import com.lanronia.change.common.jobs.importer.model.IImportableJobInfo;
import com.lanronia.change.common.jobs.importer.provider.AbstractEMFJobDependencyResolver;
import com.lanronia.change.common.jobs.importer.util.EMFImporterUtils;
import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.EnumJobType;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJobVersion;
import com.lanronia.change.config.emf.jobs.model.standard.ConfigurationStandard;
import com.lanronia.change.config.emf.jobs.model.standard.ConfigurationStandardSource;
import com.lanronia.change.config.jobs.importer.utils.ConfigEMFImporterUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.lucene.document.Document;

/**
 * 
 * Dependency resolver used to resolve dependencies between and to config standard jobs.
 *
 */
public class ConfigStandardJobDependencyResolver extends AbstractEMFJobDependencyResolver {

	@Override
	protected List<String> getIsDependencyOfTypes () {
		List<String> asDependencyList;
		asDependencyList = new ArrayList<String>();
		asDependencyList.add(EnumJobType.CONFIG_ARCHIVE_LITERAL.toString());
		// The literal "CONFIG_STANDARD" is compared as a string in getAsDependencyNames,
		// getDependencyNames and getDependentJobTypes. All of them must use the same text.
		asDependencyList.add("CONFIG_STANDARD"); //$NON-NLS-1$
		return asDependencyList;
	}

	@Override
	protected List<String> getAsDependencyNames (final IImportableJobInfo info, final String type) {
		final List<String> dependencies = new ArrayList<String>();
		// As in resolveStandard, a standard that cannot be loaded yields no dependencies.
		final ConfigurationStandard emfStandard = ConfigEMFImporterUtils.loadConfigurationStandard((Document) info.getJobToImport(), info.getWorkspace());
		if (emfStandard == null) {
			return dependencies;
		}
		for (final ConfigurationStandardSource source : emfStandard.getSources()) {
			if (type.equals(EnumJobType.CONFIG_ARCHIVE_LITERAL.toString()) && source.getSupportedTypes().contains(ConfigurationArchiveJobVersion.class)) {
				final ConfigurationArchiveJobVersion version = (ConfigurationArchiveJobVersion) source.adapt(ConfigurationArchiveJobVersion.class);
				// A source whose archive version cannot be resolved (adapt returns null) adds no
				// dependency.
				if (version != null) {
					dependencies.add(version.getConfigArchiveJob().getName());
				}
			} else if (type.equals("CONFIG_STANDARD") && source.getSupportedTypes().contains( //$NON-NLS-1$
					ConfigurationStandard.class)) {
				final ConfigurationStandard standard = (ConfigurationStandard) source.adapt(ConfigurationStandard.class);
				if (standard != null) {
					dependencies.add(standard.getName());
				}
			}
		}
		return dependencies;
	}

	/**
	 * Returns the standard used by the current configuration standard.
	 * 
	 * @param document the document of the configuration standard to resolve.
	 * @param workspace the workspace location.
	 * 
	 * @return the standard used by the current configuration standard.
	 */
	private List<String> resolveStandard (final Document document, final String workspace) {
		final ConfigurationStandard emfStandard = ConfigEMFImporterUtils.loadConfigurationStandard(document, workspace);
		if (emfStandard != null) {
			return ConfigEMFImporterUtils.getStandardDependencies(emfStandard);
		}
		// A standard that cannot be loaded yields no dependencies.
		return new ArrayList<String>();
	}

	/**
	 * Returns a list of dependencies the given configuration comparison might have. 
	 * 
	 * @param document the configuration comparison's document to resolve.
	 * @param workspace the workspace location.
	 * 
	 * @return a list of dependencies the given configuration comparison might have. 
	 */
	private List<String> resolveConfigComparison (final Document document, final String workspace) {
		final ChangeJob changeJob = EMFImporterUtils.loadChangeJob(document, workspace);
		final List<String> standards = new ArrayList<String>();
		// Only the comparison's source item is examined. A comparison without a source, or with a
		// source that is not a standard, yields an empty list.
		if (changeJob.getSourceItem() != null && changeJob.getSourceItem().getSupportedTypes().contains(ConfigurationStandard.class)) {
			final ConfigurationStandard standard = (ConfigurationStandard) changeJob.getSourceItem().adapt(ConfigurationStandard.class);
			if (standard != null) {
				standards.add(standard.getName());
			}
		}
		return standards;
	}

	@Override
	protected List<String> getDependencyNames (final Document document, final String type, final String workspace) {
		// The branches here must match the types listed in getDependentJobTypes. Any other type
		// gets an empty list.
		if (type.equals("CONFIG_STANDARD")) { //$NON-NLS-1$
			return resolveStandard(document, workspace);
		} else if (type.equals(EnumJobType.CONFIG_COMPARE_LITERAL.toString())) {
			return resolveConfigComparison(document, workspace);
		}
		return new ArrayList<String>();
	}

	@Override
	protected List<String> getDependentJobTypes () {
		final List<String> dependencyList = new ArrayList<String>();
		dependencyList.add("CONFIG_STANDARD"); //$NON-NLS-1$
		dependencyList.add(EnumJobType.CONFIG_COMPARE_LITERAL.toString());
		return dependencyList;
	}

}
