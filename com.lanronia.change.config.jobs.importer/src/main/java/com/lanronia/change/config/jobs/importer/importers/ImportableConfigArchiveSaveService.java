package com.lanronia.change.config.jobs.importer.importers;

import com.lanronia.change.common.jobs.importer.util.ImportUtils;
import com.lanronia.change.common.jobs.model.ChangeJobResult;
import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.common.jobs.util.ChangeJobSaveException;
import com.lanronia.change.config.archive.save.ConfigArchiveSaveService;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJob;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJobVersion;
import com.lanronia.change.config.emf.jobs.model.archive.util.ArchiveUtils;
import com.lanronia.change.config.project.ConfigResourceType;
import com.lanronia.change.projects.ProjectsManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IContainer;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * Extension of the ConfigArchiveSaveService for importing
 */
public class ImportableConfigArchiveSaveService extends ConfigArchiveSaveService {

	private static final Logger LOG = Logger.getLogger(ImportableConfigArchiveSaveService.class);
	
	/**
	 * Saves the non-dynamic versions of the archive job
	 */
	public void saveChildren(Resource jobResource, ConfigurationArchiveJob cfgArchiveJob,
			IProgressMonitor monitor, boolean isSaveAs)	throws ChangeJobSaveException {
		//get needed folders
		ProjectsManager projectsManager = new ProjectsManager(cfgArchiveJob.getProject());
		// Version files are written into the project's folder for config resources.
		IContainer projectFolder = projectsManager.getFolder(ConfigResourceType.INSTANCE);

		// All resources are built first, then written in a second pass.
		List <Resource> unsavedResources = new ArrayList<Resource>();
		
		for (ChangeJobResult<?> result : cfgArchiveJob.getResults()) {
			// Results that are not attached to a resource are skipped.
			if (result != null && result.eResource() != null) {
				//skip dynamic versions
                ConfigurationArchiveJobVersion archiveVersion = (ConfigurationArchiveJobVersion) result;
                // Dynamic versions are never written to their own file.
                if (ArchiveUtils.isDynamicVersion(archiveVersion)) {
                    continue;
                }
                
                //create a resource
            	Resource resource =
            		ChangeEMFUtil.populateResource(
                		result.getChangeJobResultDetail(), 
						projectFolder.getFile(Path.fromOSString(getFileName(result))));

    			// A version that yields no resource is skipped without error.
    			if (resource != null) {
    				unsavedResources.add(resource);
    			}
			}
		}
		
		try {
			//actually save it
			for (Resource resource : unsavedResources) {
				resource.save(Collections.EMPTY_MAP);
			}
		} catch (IOException e) {
			LOG.error(e);
			// The first failed write stops the loop. Files written before it stay on disk.
			throw new ChangeJobSaveException(e);
		}
		
	}
	
	/**
	 * Returns the new version file name
	 * @param result the subjob of the archive
	 * @return the file name.
	 */
	private String getFileName(ChangeJobResult<?> result) {
		// Every result is cast to a ConfigurationArchiveJobVersion.
		return ArchiveUtils.getVersionFileName((ConfigurationArchiveJobVersion) result);
	}
	
	/**
	 * Returns a unique name for the implemented job resource
	 * based on the received name.
	 * @return the unique name for the job.
	 */
	@Override
	public String getNewFileName(String name) {
		// Makes the base name unique for this resource type within the inherited project.
		return ImportUtils.getNewFileName(super.getNewFileName(name), getResourceType(), project);
	}
}
