package com.lanronia.change.config.jobs.importer.utils;

import com.lanronia.change.common.jobs.index.EnumChangeJobDocumentFields;
import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJob;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJobVersion;
import com.lanronia.change.config.emf.jobs.model.standard.ConfigurationStandard;
import com.lanronia.change.config.emf.jobs.model.standard.ConfigurationStandardSource;
import com.lanronia.change.config.project.ConfigStandardResourceType;
import com.lanronia.change.projects.ProjectsManager;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.log4j.Logger;
import org.apache.lucene.document.Document;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * This class is responsible for importing Configuration EMF model objects.
 * 
 */
public final class ConfigEMFImporterUtils {
	private static final Logger LOG = Logger.getLogger(ConfigEMFImporterUtils.class);

	/**
	 * Basic disabled constructor.
	 */
	private ConfigEMFImporterUtils() {

	}

	/**
	 * Load the Configuration standard referenced by the specified document.
	 * 
	 * @param document The Lucene document to load.
	 * @param workspace The destination workspace to load the resource from.
	 * @return If load succeeded, the loaded Configuration standard. Null if load failed.
	 */
	public static ConfigurationStandard loadConfigurationStandard(Document document, String workspace) {
		try {
			String uriString = document.get(EnumChangeJobDocumentFields.URI.toString());
			URI uri = new URI(uriString);

			// Compute absolute path.
			String documentPath = new File(uri).getAbsolutePath();
			// When a destination workspace is given, the current workspace path inside the
			// document path is replaced by it. For example, "/ws/p/a.cso" with current "/ws" and
			// workspace "/dst" becomes "/dst/p/a.cso".
			if (workspace != null) {
				String currentWorkspace = new File(Platform.getInstanceLocation().getURL().getFile()).getPath();
				documentPath = documentPath.replace(currentWorkspace, workspace);
			}

			return getConfigurationStandard(new File(documentPath));
		} catch (Throwable throwable) {
			LOG.error(throwable.getLocalizedMessage(), throwable);
		}

		// Something went wrong.
		return null;
	}

	/**
	 * Get the Configuration standard from the job file.
	 * 
	 * @param file The storage file of the Configuration standard.
	 * @return If found, the Configuration standard; null otherwise.
	 */
	public static ConfigurationStandard getConfigurationStandard(File file) {
		try {
			Resource resource = ChangeEMFUtil.getResource(file, true);
			if (resource == null) {
				return null;
			}

			// Only the first root object is examined. An empty resource throws here, which is
			// caught below and gives null.
			Object object = resource.getContents().get(0);
			// A root of another type gives null instead of a ClassCastException.
			if (!(object instanceof ConfigurationStandard)) {
				return null;
			}

			return (ConfigurationStandard) object;
		} catch (Exception exception) {
			LOG.error(exception.getLocalizedMessage(), exception);
			return null;
		}
	}

	/**
	 * Get the archive dependencies a Configuration standard has.
	 * 
	 * @param standard The Configuration standard to process.
	 * @return The set of archive names it depends on.
	 */
	public static List<String> getArchiveDependencies(ConfigurationStandard standard) {
		List<String> dependencies = new ArrayList<String>();
		// Static sources and sources that cannot adapt to an archive version are skipped. Names
		// are added once per matching source, so the list can repeat a name, and it is empty when
		// nothing qualifies.
		for (ConfigurationStandardSource source : standard.getSources()) {
			if (source.isStatic()) {
				continue;
			}
			if (!source.getSupportedTypes().contains(ConfigurationArchiveJobVersion.class)) {
				continue;
			}

			ConfigurationArchiveJobVersion archiveJobVersion = (ConfigurationArchiveJobVersion) source.adapt(ConfigurationArchiveJobVersion.class);
			ConfigurationArchiveJob archiveJob = archiveJobVersion.getConfigArchiveJob();
			dependencies.add(archiveJob.getName());
		}

		return dependencies;
	}

	/**
	 * Get the standard dependencies of a Configuration Compliance Standard.
	 * 
	 * @param standard The Configuration Compliance Standard to process.
	 * @return The set of standard names it depends on.
	 */
	public static List<String> getStandardDependencies(ConfigurationStandard standard) {
		List<String> dependencies = new ArrayList<String>();
		// Same filtering as the archive case, but for nested standards. The result may hold
		// duplicate names.
		for (ConfigurationStandardSource source : standard.getSources()) {
			if (source.isStatic()) {
				continue;
			}
			if (!source.getSupportedTypes().contains(ConfigurationStandard.class)) {
				continue;
			}

			ConfigurationStandard nestedStandard = (ConfigurationStandard) source.adapt(ConfigurationStandard.class);
			dependencies.add(nestedStandard.getName());
		}

		return dependencies;
	}

	/**
	 * Saving a given configuration standard into a file
	 * 
	 * @param standard The Configuration Compliance Standard.
	 */
	public static void saveConfigurationStandard(ConfigurationStandard standard) {
		String fileExtension = "cso";
		// The file name is the trimmed standard name plus the extension. For example, " Prod "
		// becomes "Prod.cso".
		String fileName = standard.getName().trim() + "." + fileExtension;

		ProjectsManager manager = new ProjectsManager(standard.getProject());
		IFile file = manager.getFile(ConfigStandardResourceType.INSTANCE, fileName);
		String filename = file.getLocation().toString();

		Resource resource = ChangeEMFUtil.createResource(filename);
		// Adding the standard to this new resource moves it out of any resource that held it
		// before, as EMF containment does.
		resource.getContents().add(standard);
		try {
			// A failed save is logged and reported to the caller. The refresh and the domain update below do not run.
			resource.save(Collections.EMPTY_MAP);
		} catch (IOException e) {
			LOG.error(e.getMessage(), e);
			throw new IllegalStateException(e.getMessage(), e);
		}

		try {
			// The file was written through its file system location, so the workspace must be
			// refreshed to see it.
			file.refreshLocal(IResource.DEPTH_INFINITE, new NullProgressMonitor());
		} catch (CoreException e) {
			LOG.error(e.getMessage(), e);
		}

		ChangeEMFUtil.updateDomainResource(resource);
	}

}
