/*
 * Imports one configuration standard into a target project: importStandardJob copies the
 * standard's file under a free name into the project's job folder and reloads the copy, then
 * mergeSources points each nested standard or archive source at the copy that was imported into
 * the same project, and importJob saves the result. updateSource routes each source by its
 * supported types to updateStandardSource or updateArchiveSource. Both look up the new file name
 * in the inherited dependencies map, keyed first by resource extension and then by old file name.
 * Any null along the way makes importJob return null.
 */
package com.lanronia.change.config.jobs.importer.provider;

import com.lanronia.change.common.jobs.importer.model.AbstractImporter;
import com.lanronia.change.common.jobs.importer.model.IImportableJobInfo;
import com.lanronia.change.common.jobs.index.EnumChangeJobDocumentFields;
import com.lanronia.change.common.jobs.model.ChangeJobResult;
import com.lanronia.change.common.jobs.model.EnumResourceExtension;
import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJob;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJobVersion;
import com.lanronia.change.config.emf.jobs.model.standard.ConfigNestedStandardSource;
import com.lanronia.change.config.emf.jobs.model.standard.ConfigStandardArchiveSource;
import com.lanronia.change.config.emf.jobs.model.standard.ConfigurationStandard;
import com.lanronia.change.config.emf.jobs.model.standard.ConfigurationStandardSource;
import com.lanronia.change.config.jobs.importer.utils.ConfigEMFImporterUtils;
import com.lanronia.change.util.CommonUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.lucene.document.Document;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * Implementation of AbstractImporter for importing configuration standard jobs.
 *  
 *
 */
public class ConfigStandardImporter extends AbstractImporter {

	/**
	 * Imports the given configuration standard job. Will update any configuration
	 * standard source that was in another project to the appropiate job in the current
	 * project.
	 * 
	 * @param job the job to import
	 * @return the imported configuration standard job
	 * */
	@Override
	public Object importJob (final IImportableJobInfo job) {
		final ConfigurationStandard standard = importStandardJob(job);
		if (standard == null) {
			return null;
		}
		// Sources are merged before the project is set and the standard is saved, so the saved
		// file already holds the rewired sources.
		mergeSources(standard.getSources(), job.getProject());
		standard.setProject(job.getProject());
		ConfigEMFImporterUtils.saveConfigurationStandard(standard);
		return standard;
	}

	/**
	 * Creates and saves the imported configuration standard model object   
	 */
	private ConfigurationStandard importStandardJob (final IImportableJobInfo job) {
		final Document document = (Document) job.getJobToImport();
		// Runs before the URI or the inherited extension is read.
		init(document);
		final String uriString = document.get(EnumChangeJobDocumentFields.URI.toString());
		final File fromFile = Path.fromOSString(new File(getURI(uriString)).getAbsolutePath()).toFile();
		final ConfigurationStandard jobObject = ConfigEMFImporterUtils.loadConfigurationStandard(document, job.getWorkspace());
		if (jobObject == null) {
			return null;
		}
		// The name comes from generateName using the target project's resource verifier, so it may
		// differ from the standard's own name.
		final String toName = generateName(getResourceVerifier(job.getProject()), jobObject.getName());
		// Builds the target as the job folder location, a separator, toName, then the extension.
		final File toFile = getJobFolder(job.getProject(), extension.getExtension()).getLocation().addTrailingSeparator().append(toName).addFileExtension(
				extension.getExtension()).toFile();
		// Creates any missing parent folders so the copy has a directory to land in.
		new File(toFile.getParent()).mkdirs();
		CommonUtils.copyFile(fromFile, toFile);
		// Records the old name against the new one, so later imports can map references to this
		// standard.
		computeImportedIdentifier(job.getName(), toName);
		// Reloads the copied file so that the returned object belongs to the new resource rather
		// than to the original.
		final ConfigurationStandard toJob = getStandardJob(toFile);
		if (toJob == null) {
			return null;
		}
		toJob.setName(toName);
		saveResource(toJob.eResource());
		return toJob;
	}

	/**
	 * Updates the sources of the given standard source list. Any standard source that 
	 * is a configuration standard or configuration archive will be updated to supported 
	 * the equivilent job that is in the current project. Sources that are not standards/
	 * archives will be untouched. A standard source with a standard/archive source that 
	 * that cannot be updated will be removed from the given source list.
	 */
	private void mergeSources (final EList<ConfigurationStandardSource> sources, final String project) {
		// Iterates over a copy so that removing from sources inside the loop does not disturb the
		// iteration.
		final List<ConfigurationStandardSource> newSources = new ArrayList<ConfigurationStandardSource>(sources);
		for (final ConfigurationStandardSource source : newSources) {
			if (updateSource(source, project) == false) {
				// could not update a standard source with a standard or archive
				// within the current project
				ChangeEMFUtil.removeEquivilent(sources, source);
			}
		}
	}

	private ConfigurationStandard getStandardJob (final File file) {
		try {
			final Resource resource = ChangeEMFUtil.getResource(file, true);
			if (resource == null) {
				return null;
			}
			// An empty resource makes get(0) throw; the catch below then turns that into null.
			final Object object = resource.getContents().get(0);
			if (!(object instanceof ConfigurationStandard)) {
				return null;
			}
			return (ConfigurationStandard) object;
		} catch (final Exception ex) {
			LOG.error(ex.getLocalizedMessage(), ex);
			return null;
		}
	}

	private boolean updateSource (final ConfigurationStandardSource source, final String project) {
		// The standard check comes first, so a source supporting both types is treated as a
		// standard source.
		if (source.getSupportedTypes().contains(ConfigurationStandard.class)) {
			return updateStandardSource(source, project);
		} else if (source.getSupportedTypes().contains(ConfigurationArchiveJobVersion.class)) {
			return updateArchiveSource(source, project);
		}
		// Sources of any other type are kept unchanged.
		return true;
	}

	private boolean updateStandardSource (final ConfigurationStandardSource source, final String project) {
		final ConfigurationStandard standard = (ConfigurationStandard) source.adapt(ConfigurationStandard.class);
		if (standard == null) {
			return false;
		}
		// If the referenced standard was not imported in this run (no map or no key), the source
		// is kept as it is and true is returned.
		final Map<String, String> identifier = this.dependencies.get(EnumResourceExtension.CSO);
		final String fromName = ChangeEMFUtil.getFileName(standard, false);
		// Returns false, so the source is removed, only when the mapped file cannot be loaded.
		if (identifier != null && identifier.containsKey(fromName)) {
			final String toName = identifier.get(fromName);
			final String extension = EnumResourceExtension.CSO.getExtension();
			final IPath path = getJobFolder(project, extension).getLocation().addTrailingSeparator().append(toName).addFileExtension(extension);
			final ConfigurationStandard newStandard = ConfigEMFImporterUtils.getConfigurationStandard(path.toFile());
			if (newStandard == null) {
				return false;
			}
			((ConfigNestedStandardSource) source).setNestedStandard(newStandard);
			return true;
		}
		return true;
	}

	private boolean updateArchiveSource (final ConfigurationStandardSource source, final String project) {
		final ConfigurationArchiveJobVersion version = (ConfigurationArchiveJobVersion) source.adapt(ConfigurationArchiveJobVersion.class);
		if (version == null) {
			return false;
		}
		final Map<String, String> identifier = this.dependencies.get(EnumResourceExtension.CAJ);
		// Keyed by the archive job's file name, not by the version.
		final String fromName = ChangeEMFUtil.getFileName(version.getConfigArchiveJob(), false);
		if (identifier != null && identifier.containsKey(fromName)) {
			final String toName = identifier.get(fromName);
			final String extension = EnumResourceExtension.CAJ.getExtension();
			final IPath path = getJobFolder(project, extension).getLocation().addTrailingSeparator().append(toName).addFileExtension(extension);
			final ConfigurationArchiveJob archiveJob = (ConfigurationArchiveJob) getChangeJob(path.toFile());
			if (archiveJob == null) {
				return false;
			}
			// The new archive job must have a version with the same number, or one numbered -1, or
			// the source is dropped.
			final ConfigurationArchiveJobVersion newVersion = getArchiveVersion(version.getVersionNumber(), archiveJob);
			if (newVersion == null) {
				return false;
			}
			((ConfigStandardArchiveSource) source).setArchiveJobVersion(newVersion);
			return true;
		}
		return true;
	}

	private ConfigurationArchiveJobVersion getArchiveVersion (final Integer versionId, final ConfigurationArchiveJob archiveJob) {
		ConfigurationArchiveJobVersion mostRecentVersion = null;
		for (final ChangeJobResult<?> result : archiveJob.getResults()) {
			final ConfigurationArchiveJobVersion version = (ConfigurationArchiveJobVersion) result;
			// Remembers the last result numbered -1 but keeps looking, because an exact match is
			// returned in preference to it.
			if (version.getVersionNumber() == -1) {
				mostRecentVersion = version;
			}
			if (version.getVersionNumber().equals(versionId)) {
				return version;
			}
		}
		// Null when there is neither an exact match nor a result numbered -1.
		return mostRecentVersion;
	}

}
