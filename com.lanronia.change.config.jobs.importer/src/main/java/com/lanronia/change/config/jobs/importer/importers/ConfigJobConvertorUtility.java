package com.lanronia.change.config.jobs.importer.importers;

import com.lanronia.change.common.jobs.model.RunType;
import com.lanronia.change.config.emf.jobs.model.archive.ArchiveConfigurationProperty;
import com.lanronia.change.config.emf.jobs.model.archive.ComparisonOperator;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigArchiveFactory;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJob;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJobVersion;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJobVersionDetail;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationPropertyArchive;
import com.lanronia.change.config.emf.jobs.model.refinements.Refinement;
import com.lanronia.change.config.emf.jobs.model.refinements.RefinementsFactory;
import com.lanronia.ems.config.intf.bean.ArchiveConfigProperty;
import com.lanronia.ems.config.intf.bean.ArchiveJobVersion;
import com.lanronia.ems.config.intf.bean.ConfigArchive;
import com.lanronia.ems.config.intf.bean.ConfigProperty;

import java.util.Set;

/**
 * Static util class with utility methods for converting EMS 
 * config job beans to EMF model objects. 
 */
public final class ConfigJobConvertorUtility {
	
	/**
	 * Private utility class constructor
	 */
	private ConfigJobConvertorUtility() { }

	/**
	 * Adds a version (if needed) to the EMF job
	 * @param parent the EMF job the version is added to
	 * @param emsVersion the EMS version to add as a result
	 */
	public static void addVersion(ConfigurationArchiveJob parent, ArchiveJobVersion emsVersion) {
		//not adding result zero
		if (emsVersion.getVersionNumber().intValue() > 0) {
			// Versions numbered below 1 are skipped as well, and a null version number throws
			// here.
			ConfigurationArchiveJobVersion emfVersion = convertToEmfVersion(parent, emsVersion);
			//added it to the parent
			parent.getResults().add(emfVersion);
		}
	}

	
	/**
	 * Converts a version from an EMS format to an EMF format.
	 * The job is used as the parent reference of the version.
	 * @param parent the EMF job the version belongs to
	 * @param emsVersion the EMS version to convert
	 * @return the version in EMF format
	 */
	public static ConfigurationArchiveJobVersion convertToEmfVersion(ConfigurationArchiveJob parent, 
																		 ArchiveJobVersion emsVersion) {

		// A new EMF version is built on every call; nothing is reused or looked up.
		ConfigurationArchiveJobVersion emfVersion = ConfigArchiveFactory.eINSTANCE.createConfigurationArchiveJobVersion();
		//ui use it for displaying version
		emfVersion.setVersionNumber(emsVersion.getVersionNumber());
		//not really used but make sure it is set
		emfVersion.setRunDate(emsVersion.getCreateDate());
		//run elapsed time, ems does not have it.
		emfVersion.setRunElapsedTime(Long.parseLong("0"));
		//setting the versions parents
		emfVersion.setConfigArchiveJob(parent);
		// The job is set as both the archive job and the parent job, so either reference leads
		// back to it.
		emfVersion.setParentJob(parent);
		
		Character createdBy = emsVersion.getCreatedBy();
		//'c' marks command line runs, everything else is treated as a workbench run
		if (createdBy == null) {
			emfVersion.setRunType(RunType.WORKBENCH);
		} else {
			// The match is exact and case-sensitive: 'C' or any other character gives a workbench
			// run.
			boolean isCommandLine = createdBy.compareTo('c') == 0;
			emfVersion.setRunType((isCommandLine) ? RunType.COMMANDLINE : RunType.WORKBENCH);
		}
		
		// EMS has no host name, so every imported version gets the localized "not available" text.
		emfVersion.setHostName(Messages.ConfigJobConvertorUtility_NotAvailable);
		
		populateProperties(emsVersion, emfVersion);
		
		return emfVersion;
	}
	
	/**
	 * Populates the configuration properties of an archive
	 * @param emsVersion the EMS job to convert the properties from
	 * @param emfVersion the EMF job to add converted properties to
	 */
	private static void populateProperties(ArchiveJobVersion emsVersion, ConfigurationArchiveJobVersion emfVersion) {
		// A detail is always created and attached, even when the EMS version has no config
		// archive.
		ConfigurationArchiveJobVersionDetail emfVersionDetail = ConfigArchiveFactory.eINSTANCE.createConfigurationArchiveJobVersionDetail();
		
		// One property archive holds every property of the version and carries the version's
		// create date.
		ConfigurationPropertyArchive  emfProperty = ConfigArchiveFactory.eINSTANCE.createConfigurationPropertyArchive();
		emfProperty.setCreateDate(emsVersion.getCreateDate());
		
		ConfigArchive configArchive = emsVersion.getConfigArchive();
		if (configArchive != null) {
			Set<ArchiveConfigProperty> emsArchiveProperties = configArchive.getArchiveConfigProperties();
			// Properties are added in the order the set returns them.
			for (ArchiveConfigProperty emsProperty : emsArchiveProperties) {
				ArchiveConfigurationProperty emfArchiveProperty = convertToEmfProperty(emsProperty);
				
				emfProperty.getArchiveProperties().add(emfArchiveProperty);			
			}
		}
		emfVersionDetail.setConfigurationPropertyArchive(emfProperty);

		emfVersion.setChangeJobResultDetail(emfVersionDetail);
		// The stored size equals the number of converted properties, e.g. 12 archive properties
		// give 12.
		emfVersion.setConfigurationPropertyArchiveSize(
			emfVersionDetail.getConfigurationPropertyArchive().getArchiveProperties().size());
	}


	/**
	 * Converts an archive property from EMS format to an EMF format.
	 * @param emsProperty the property to convert
	 * @return the property in EMF format
	 */
	public static ArchiveConfigurationProperty convertToEmfProperty(ArchiveConfigProperty emsProperty) {
		ArchiveConfigurationProperty  emfArchiveProperty = ConfigArchiveFactory.eINSTANCE.createArchiveConfigurationProperty();
		
		// A property with an unknown operator id becomes EQUALS (see convertOperator).
		emfArchiveProperty.setOperator(convertOperator(emsProperty.getComparisonOperator()));
		ConfigProperty configProperty = emsProperty.getConfigProperty();
		emfArchiveProperty.setDescription(configProperty.getDescription());
		emfArchiveProperty.setPropertyIdentifier(configProperty.getName());
		// The property name is used as both identifier and display name.
		emfArchiveProperty.setPropertyName(configProperty.getName());
		
		//ONLY HAS ONE SOURCE

		emfArchiveProperty.setSourceIdentifier("com.lanronia.change.config.coreproperties"); //$NON-NLS-1$
		// Every property gets this one fixed source. Its identifier must stay the same as the one
		// in convertToEmfRefinement.
		emfArchiveProperty.setSourceName("Core SQL Properties"); //$NON-NLS-1$

		
		
		//has its own ems type which is not the same as the emf type
		emfArchiveProperty.setPropertyType(configProperty.getConfigPropertyType().getName());
		
		emfArchiveProperty.setValue(emsProperty.getValue());
		
		return emfArchiveProperty;
	}
	

	/**
	 * Translates the the EMS operation to the EMF operation
	 * @param emsOperator the operation to translate to EMF
	 * @return the same operator converted to EMF format
	 */
	private static ComparisonOperator convertOperator(com.lanronia.ems.config.intf.bean.ComparisonOperator emsOperator) {
		ComparisonOperator emfOperator; 
		
		// Ids 1 to 7 map one to one. Any other id, such as 0 or 9, falls back to EQUALS rather
		// than failing.
		switch (emsOperator.getComparisonOperatorId()) {
		
			case 2: 
				emfOperator = ComparisonOperator.NOT_EQUALS;
				break;
			case 3: 
				emfOperator = ComparisonOperator.GREATER_THEN;
				break;
			case 4: 
				emfOperator = ComparisonOperator.LESS_THEN;
				break;
			case 5: 
				emfOperator = ComparisonOperator.GREATER_THEN_EQUAL_TO;
				break;
			case 6: 
				emfOperator = ComparisonOperator.LESS_THEN_EQUAL_TO;
				break;
			case 7: 
				emfOperator = ComparisonOperator.PATTERN_MATCH;
				break;
				
			case 1: 
			default: 
				emfOperator = ComparisonOperator.EQUALS;		
		}
	
		return emfOperator;
	}

	/**
	 * Builds a refinement for one property under the fixed core source, keyed by the property
	 * name.
	 */
	public static Refinement convertToEmfRefinement(ConfigProperty property) {
		Refinement emfRefinement = RefinementsFactory.eINSTANCE.createRefinement();
		
		//ONLY HAS ONE SOURCE
		emfRefinement.setSourceIdentifier("com.lanronia.change.config.coreproperties"); //$NON-NLS-1$
		// The property name is the identifier, as in convertToEmfProperty.
		emfRefinement.setProeprtyIdentifier(property.getName());
		
		return  emfRefinement;
	}
}
