package com.lanronia.change.config.jobs.importer.importers;

import com.lanronia.change.common.jobs.importer.model.AbstractImporter;
import com.lanronia.change.common.jobs.importer.model.IImportableJobInfo;
import com.lanronia.change.common.jobs.importer.model.impl.comparison.CommonJobImporterUtility;
import com.lanronia.change.common.jobs.model.ChangeJobDatasourceItem;
import com.lanronia.change.common.jobs.model.ChangeJobResult;
import com.lanronia.change.common.jobs.model.EnumResourceExtension;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJob;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJobVersion;
import com.lanronia.change.config.emf.jobs.model.refinements.RefinementTemplate;
import com.lanronia.change.config.emf.jobs.model.refinements.RefinementsFactory;
import com.lanronia.change.config.emf.jobs.model.standard.ConfigStandardFactory;
import com.lanronia.change.config.emf.jobs.model.standard.ConfigurationStandard;
import com.lanronia.change.config.emf.jobs.model.standard.ConfigurationStandardSource;
import com.lanronia.change.config.emf.jobs.model.standard.util.LoaderUtil;
import com.lanronia.change.config.jobs.importer.utils.ConfigEMFImporterUtils;
import com.lanronia.change.config.standard.source.ConfigStandardSourceService;
import com.lanronia.change.persistence.ServiceLocator;
import com.lanronia.ems.config.intf.bean.ArchiveConfigProperty;
import com.lanronia.ems.config.intf.bean.ArchiveJob;
import com.lanronia.ems.config.intf.bean.ArchiveJobVersion;
import com.lanronia.ems.config.intf.bean.ConfigArchive;
import com.lanronia.ems.config.intf.bean.ConfigProperty;
import com.lanronia.ems.config.intf.bean.Standard;
import com.lanronia.ems.config.intf.bean.StandardSource;
import com.lanronia.ems.connection.ConnectException;

import java.util.Set;

/**
 * Importer that converts an EMS standard to an EMF configuration standard and then saves it
 */
public final class ConfigStandardJobImporter extends AbstractImporter {

	/**
	 * Constructor that sets up standard stuff
	 */
	public ConfigStandardJobImporter() {
		// Standard files are imported with the CSO extension.
		super();
		//create our extension
		extension = EnumResourceExtension.CSO;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Object importJob(IImportableJobInfo importableJobInfo) {
		//cast the job
		Standard emsStandard = (Standard) importableJobInfo.getJobToImport();
		//get as much information as we can
		emsStandard = completeEmsJob(emsStandard);
		
		//create a default EMF object
		ConfigurationStandard emfStandard = 
			ConfigStandardFactory.eINSTANCE.createConfigurationStandard();
		
		// Generating an unique name with the project and the default name
		emfStandard.setName(generateName(getResourceVerifier(importableJobInfo.getProject()), importableJobInfo.getName()));
		// The description comes from the reloaded standard, not from the passed DTO.
		emfStandard.setDescription(emsStandard.getDescription());
		
		// Fills in the refinement template and the sources from the fully loaded EMS standard.
		completeJob(emsStandard, emfStandard);
		
		//set up our project
		emfStandard.setProject(importableJobInfo.getProject());
		
		//save
		ConfigEMFImporterUtils.saveConfigurationStandard(emfStandard);
		
		//remember what we just imported
		computeImportedIdentifier(importableJobInfo.getName(), emfStandard.getName());
		
		//give back what we imported
		return emfStandard;
	}
	
	/**
	 * Complete EMF job
	 * @param emsStandard the EMS standard to read from
	 * @param emfStandard the job to complete
	 */
	@SuppressWarnings("boxing")
	private void completeJob(Standard emsStandard, ConfigurationStandard emfStandard) {
		//the standard refinement template
		RefinementTemplate template = RefinementsFactory.eINSTANCE.createRefinementTemplate();
		// Every property of every source is added to this inclusive template.
		template.setIsInclusive(true);
		
		//get the sources
		Set<StandardSource> standardSourcesForStandardId = emsStandard.getStandardSourcesForStandardId();
		//add each property from this sources to the standard template
		for (StandardSource standardSource : standardSourcesForStandardId) {
			// A property listed by several sources yields one refinement per source; nothing here
			// removes duplicates.
			Set<ArchiveConfigProperty> archiveConfigProperties = standardSource.getArchiveConfigProperties();
			for (ArchiveConfigProperty archiveConfigProperty : archiveConfigProperties) {
				template.getRefinements().add(ConfigJobConvertorUtility.convertToEmfRefinement(archiveConfigProperty.getConfigProperty()));
			}
			// Each EMS source can produce up to two EMF sources: a system or archive source and a
			// static one.
			addSource(emfStandard, standardSource);
		}

		// The template is attached only after all sources have been processed.
		emfStandard.setRefinementTemplate(template);
	}
	
	/**
	 * Adds a source to this standard
	 * @param emfStandard the emf standard
	 * @param standardSource the source to add
	 */
	private void addSource(ConfigurationStandard emfStandard, StandardSource standardSource) {

		// A ConnectException is logged and swallowed, so one bad source does not stop the import.
		// That source then gets no static source either.
		try {
			
			// A system id takes priority over an archive version. When both are null, only the
			// static source is added.
			if (standardSource.getSystemId() != null) {
				ChangeJobDatasourceItem systemItem = 
					(ChangeJobDatasourceItem) CommonJobImporterUtility.getSystemItem(standardSource.getSystemId());
						
				ConfigurationStandardSource emfSource = 
						ConfigStandardSourceService.createStandardSource(systemItem.getUniqueIdentifier());;
	
				//add property control to the emfSource
				addNonstaticProperties(standardSource, emfSource);
				
				//cool we can add it now
				emfStandard.getSources().add(emfSource);				
			} else if (standardSource.getArchiveJobVersion() != null) {
				// The archive job is looked up by name in the standard's project. If it is not
				// found, no archive source is added, but the static source still is.
				ArchiveJobVersion usedVersion = standardSource.getArchiveJobVersion();
				//archive
				ConfigurationArchiveJob archiveJob = LoaderUtil.getArchiveJob(emfStandard.getProject(), getArchiveName(usedVersion));
				
				if (archiveJob != null) {
					for (ChangeJobResult<?> result : archiveJob.getResults()) {
						ConfigurationArchiveJobVersion currentVersion = (ConfigurationArchiveJobVersion) result;
						// equals is used because version numbers are objects; == would compare
						// references.
						if (currentVersion.getVersionNumber().equals(usedVersion.getVersionNumber())) {
							
							ConfigurationStandardSource emfSource = 
								ConfigStandardSourceService.createArchiveStandardSource(currentVersion);;
								
							//add property control to the emfSource
							addNonstaticProperties(standardSource, emfSource);
							
							//cool we can add it now
							emfStandard.getSources().add(emfSource);
							
							//only the first matching version is used
							break;
						}
					}
				}				
			}

			//now let's deal with static 
			addStaticSource(emfStandard, standardSource);
			
		} catch (ConnectException e) {
			//bad connection
			LOG.error(e.getMessage(), e);
		}
		
	}
	
	/**
	 * Adds non-static property info
	 * @param standardSource the source with the info
	 * @param emfSource the source to populate the info into
	 */
	private void addNonstaticProperties(StandardSource standardSource, ConfigurationStandardSource emfSource) {
		// Only live properties go on this source. addStaticSource takes the rest, so each property
		// lands on exactly one of the two.
		Set<ArchiveConfigProperty> archiveConfigProperties = standardSource.getArchiveConfigProperties();
		for (ArchiveConfigProperty emsArchiveConfigProperty : archiveConfigProperties) {
			if (emsArchiveConfigProperty.getIsLive()) {
				emfSource.getOverrideProperties().add(ConfigJobConvertorUtility.convertToEmfProperty(emsArchiveConfigProperty));
			}
		}	
	}
	
	/**
	 * Adds static property info
	 * @param emfStandard job to add the source to
	 * @param standardSource the standard source with source info
	 */
	private void addStaticSource(ConfigurationStandard emfStandard, StandardSource standardSource) {
		// A static source is added for every EMS source, even when it has no non-live properties.
		ConfigurationStandardSource emfStaticSource = ConfigStandardFactory.eINSTANCE.createConfigurationStandardSource();
		emfStaticSource.setStatic(true);
		
		Set<ArchiveConfigProperty> archiveConfigProperties = standardSource.getArchiveConfigProperties();
		for (ArchiveConfigProperty emsArchiveConfigProperty : archiveConfigProperties) {
			//we only want static
			if (!emsArchiveConfigProperty.getIsLive()) {
				emfStaticSource.getOverrideProperties().add(ConfigJobConvertorUtility.convertToEmfProperty(emsArchiveConfigProperty));
			}
		}	
		emfStandard.getSources().add(emfStaticSource);
	}

	/**
	 * Gets the standard with its sources, versions, archives
	 * and properties loaded
	 * @param standardDTO the standard to get the information for
	 * @return the standard with its full information
	 */
	private Standard completeEmsJob(Standard standardDTO) {
		// The standard is reloaded by id together with its related classes. The passed DTO
		// supplies only the id.
		Standard flushedAndRefreshedStandard = 
			(Standard) ServiceLocator.getInstance().getConfigDTOService().getDTO(
					standardDTO.getStandardId(), 
					Standard.class, 
					new Class[] {StandardSource.class, ArchiveJobVersion.class, 
					ConfigArchive.class, ArchiveConfigProperty.class, ArchiveJob.class, ConfigProperty.class});
		
		return flushedAndRefreshedStandard;
	}
}
