/*
 * Imports configuration standard files (CSO extension) in two passes. doImport first copies every
 * selected file into the job folder under a generated name, recording each old-to-new name pair.
 * It then reopens each copy, renames the standard, points its sources at the imported data
 * sources, archive versions and nested standards, and saves it. getDependencyImporters reads the
 * original files beforehand to collect importers for everything they reference. Renames come from
 * the inherited dependencies map, keyed by extension, and from importedIdentifier, which
 * computeImportedIdentifier fills during copying.
 */
package com.lanronia.change.config.jobs.importer.zip;

import com.lanronia.change.common.jobs.importable.HashSetImportableIdentifier;
import com.lanronia.change.common.jobs.importable.ImportableIdentifier;
import com.lanronia.change.common.jobs.importer.zip.AbstractImporter;
import com.lanronia.change.common.jobs.importer.zip.Importer;
import com.lanronia.change.common.jobs.model.ChangeJobResult;
import com.lanronia.change.common.jobs.model.EnumResourceExtension;
import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJob;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJobVersion;
import com.lanronia.change.config.emf.jobs.model.standard.ConfigNestedStandardSource;
import com.lanronia.change.config.emf.jobs.model.standard.ConfigStandardArchiveSource;
import com.lanronia.change.config.emf.jobs.model.standard.ConfigStandardSystemSource;
import com.lanronia.change.config.emf.jobs.model.standard.ConfigurationStandard;
import com.lanronia.change.config.emf.jobs.model.standard.ConfigurationStandardSource;
import com.lanronia.change.config.jobs.importer.utils.ConfigEMFImporterUtils;
import com.lanronia.change.util.CommonUtils;
import com.lanronia.dbconnection.ServerIdentifier;

import java.io.File;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;

/**
 * Import service for configuration standards.
 * 
 */
public class ConfigStandardImporter extends AbstractImporter<HashSetImportableIdentifier> {

	/**
	 * Every file is copied before any is resolved. Nested-standard resolution looks names up in
	 * importedIdentifier, so a standard can point to another one from the same selection whatever
	 * order they were copied in.
	 */
	@Override
	public void doImport() {
		super.doImport();

		Collection<String> toNames = doImportFiles();
		resolveStandardDependencies(toNames);
	}

	/**
	 * Reads each selected standard from the source location, not from the copies, so this works
	 * before import. The map is keyed by resource extension and holds at most one importer per
	 * extension, so standards that share a dependency kind add to the same entry.
	 */
	public Collection<Importer<ImportableIdentifier>> getDependencyImporters() {
		Map<EnumResourceExtension, Importer<ImportableIdentifier>> importers = new HashMap<EnumResourceExtension, Importer<ImportableIdentifier>>();
		String extension = getResourceExtension().getExtension();
		for (String fileName : identifier) {
			IPath fromPath = Path.fromOSString(location).addTrailingSeparator().append(fileName).addFileExtension(extension);

			ConfigurationStandard job = ConfigEMFImporterUtils.getConfigurationStandard(fromPath.toFile());
			addImporter(importers, job);
		}

		return importers.values();
	}

	public EnumResourceExtension getResourceExtension() {
		return EnumResourceExtension.CSO;
	}

	/**
	 * The types are checked in this order against every source of a standard in addImporter. These
	 * are server identifiers (data sources), archive job versions, and nested standards.
	 */
	protected Collection<Class<?>> getDependencyTypes() {
		Collection<Class<?>> types = new LinkedList<Class<?>>();
		types.add(ServerIdentifier.class);
		types.add(ConfigurationArchiveJobVersion.class);
		types.add(ConfigurationStandard.class);
		return types;
	}

	/**
	 * For each selected name, copies location/name.ext into the job folder under the name returned
	 * by generateName and records the pair. The new names are returned in selection order for the
	 * second pass.
	 */
	private Collection<String> doImportFiles() {
		String extension = getResourceExtension().getExtension();
		Collection<String> toNames = new LinkedList<String>();
		for (String fileName : identifier) {
			// From path.
			IPath fromPath = Path.fromOSString(location).addTrailingSeparator().append(fileName).addFileExtension(extension);

			String toName = generateName(fileName);
			File toFile = getJobFolder().getLocation().addTrailingSeparator().append(toName).addFileExtension(extension).toFile();
			CommonUtils.copyFile(fromPath.toFile(), toFile);
			computeImportedIdentifier(fileName, toName);
			toNames.add(toName);
		}

		return toNames;
	}

	/**
	 * A copy that does not load as a standard is skipped and stays as copied. Otherwise the
	 * standard is renamed to its new file name, and its sources are resolved before the single
	 * save.
	 */
	private void resolveStandardDependencies(Collection<String> toNames) {
		String extension = getResourceExtension().getExtension();
		for (String toName : toNames) {
			File toFile = getJobFolder().getLocation().addTrailingSeparator().append(toName).addFileExtension(extension).toFile();
			ConfigurationStandard standard = ConfigEMFImporterUtils.getConfigurationStandard(toFile);
			if (standard == null) {
				continue;
			}
			standard.setName(toName);
			resolveDependencies(standard.getSources());

			// Save it last.
			saveResource(standard.eResource());
		}
	}

	/**
	 * Sources are dispatched on runtime class. Sources of any other kind are left unchanged.
	 */
	private void resolveDependencies(Collection<ConfigurationStandardSource> items) {
		for (ConfigurationStandardSource item : items) {
			if (ConfigStandardSystemSource.class.isAssignableFrom(item.getClass())) {
				resolveDependencies((ConfigStandardSystemSource) item);
			} else if (ConfigStandardArchiveSource.class.isAssignableFrom(item.getClass())) {
				resolveDependencies((ConfigStandardArchiveSource) item);
			} else if (ConfigNestedStandardSource.class.isAssignableFrom(item.getClass())) {
				resolveDependencies((ConfigNestedStandardSource) item);
			}
		}
	}

	@SuppressWarnings("unchecked")
	private void resolveDependencies(ConfigStandardSystemSource datasourceItem) {
		// Data sources are matched by unique identifier in the DSD map. A hit replaces the
		// identifier with the mapped one, and a miss or an absent map keeps the original.
		Map<String, String> identifier = dependencies.get(EnumResourceExtension.DSD);
		if (identifier != null && identifier.containsKey(datasourceItem.getUniqueIdentifier())) {
			datasourceItem.setUniqueIdentifier(identifier.get(datasourceItem.getUniqueIdentifier()));
		}
	}

	@SuppressWarnings("unchecked")
	private void resolveDependencies(ConfigStandardArchiveSource archiveItem) {
		// Archive sources are matched by the parent job's file name in the CAJ map. Without an
		// entry, the source keeps its version. The imported job is loaded from the CAJ folder.
		Map<String, String> identifier = dependencies.get(EnumResourceExtension.CAJ);
		String fromName = ChangeEMFUtil.getFileName(archiveItem.getArchiveJobVersion().getParentJob(), false);
		if (identifier == null || !identifier.containsKey(fromName)) {
			return;
		}

		String toName = identifier.get(fromName);
		String extension = EnumResourceExtension.CAJ.getExtension();
		IPath path = getFolder(extension).getLocation().addTrailingSeparator().append(toName).addFileExtension(extension);
		ConfigurationArchiveJob archiveJob = (ConfigurationArchiveJob) getChangeJob(path.toFile());
		// Every result whose name equals the old version's result name is assigned in turn. If
		// several match, the last one remains.
		for (ChangeJobResult<?> result : archiveJob.getResults()) {
			if (!CommonUtils.equals(result.getResultName(), archiveItem.getArchiveJobVersion().getResultName())) {
				continue;
			}

			archiveItem.setArchiveJobVersion((ConfigurationArchiveJobVersion) result);
		}
	}

	private void resolveDependencies(ConfigNestedStandardSource standardItem) {
		// Nested standards are looked up only in importedIdentifier, so only standards copied in
		// this same run are repointed. The reference becomes the standard loaded from the copied
		// file.
		String fromName = ChangeEMFUtil.getFileName(standardItem.getNestedStandard(), false);
		if (!importedIdentifier.containsKey(fromName)) {
			return;
		}

		String toName = importedIdentifier.get(fromName);
		String extension = EnumResourceExtension.CSO.getExtension();
		IPath path = getFolder(extension).getLocation().addTrailingSeparator().append(toName).addFileExtension(extension);
		ConfigurationStandard standard = ConfigEMFImporterUtils.getConfigurationStandard(path.toFile());
		standardItem.setNestedStandard(standard);
	}

	/**
	 * A null standard adds nothing. For each dependency type and each source supporting it, the
	 * importer added depends on the type. A result type adds an importer for its parent job. A
	 * server identifier on a system source adds a DSD entry by unique identifier. A nested
	 * standard that belongs to a resource adds a CSO entry by its file name without extension.
	 */
	private void addImporter(Map<EnumResourceExtension, Importer<ImportableIdentifier>> importers, ConfigurationStandard standard) {
		if (standard == null) {
			return;
		}

		for (Class<?> type : getDependencyTypes()) {
			for (ConfigurationStandardSource item : standard.getSources()) {
				if (!item.getSupportedTypes().contains(type)) {
					continue;
				}

				if (ChangeJobResult.class.isAssignableFrom(type)) {
					ChangeJobResult<?> result = (ChangeJobResult<?>) item.adapt(type);
					if (result != null) {
						addChangeJobImporter(importers, result.getParentJob());
					}
				} else if (type == ServerIdentifier.class) {
					if (ConfigStandardSystemSource.class.isAssignableFrom(item.getClass())) {
						ConfigStandardSystemSource datasourceItem = (ConfigStandardSystemSource) item;
						addImporter(importers, EnumResourceExtension.DSD, datasourceItem.getUniqueIdentifier());
					}
				} else if (type == ConfigurationStandard.class) {
					ConfigurationStandard dependency = (ConfigurationStandard) item.adapt(type);
					if (dependency != null && dependency.eResource() != null) {
						String fileName = ChangeEMFUtil.getFileName(dependency, false);
						addImporter(importers, EnumResourceExtension.CSO, fileName);
					}
				}
			}
		}
	}
}
