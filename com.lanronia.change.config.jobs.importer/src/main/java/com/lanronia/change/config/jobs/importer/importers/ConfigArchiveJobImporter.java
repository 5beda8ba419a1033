/*
 * Converts an EMS archive job into a configuration archive model job and saves it in the
 * workspace. importJob reloads the EMS job with its related beans and builds the model job under a
 * unique name. It fills in the refinement template and one version per EMS version, then sets the
 * project and saves. The imported identifier is computed only after the save, and a save failure
 * leaves importJob as an IllegalStateException.
 */
package com.lanronia.change.config.jobs.importer.importers;

import com.lanronia.change.common.jobs.importer.model.AbstractJobImporter;
import com.lanronia.change.common.jobs.importer.model.IImportableJobInfo;
import com.lanronia.change.common.jobs.importer.model.impl.comparison.CommonJobImporterUtility;
import com.lanronia.change.common.jobs.model.EnumResourceExtension;
import com.lanronia.change.common.jobs.util.ChangeJobSaveException;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigArchiveFactory;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJob;
import com.lanronia.change.config.emf.jobs.model.archive.util.ArchiveUtils;
import com.lanronia.change.config.emf.jobs.model.refinements.RefinementTemplate;
import com.lanronia.change.config.emf.jobs.model.refinements.RefinementsFactory;
import com.lanronia.change.persistence.ServiceLocator;
import com.lanronia.ems.config.intf.bean.ArchiveConfigProperty;
import com.lanronia.ems.config.intf.bean.ArchiveJob;
import com.lanronia.ems.config.intf.bean.ArchiveJobVersion;
import com.lanronia.ems.config.intf.bean.ConfigArchive;
import com.lanronia.ems.config.intf.bean.ConfigProperty;
import com.lanronia.ems.config.intf.bean.Refinement;
import com.lanronia.ems.core.ejb3.dto.EMSDTOService;

import java.util.Set;

/**
 * Import a {@link ArchiveJob}. This importer
 * will create the new model job and save it in
 * the workspace.
 */
public final class ConfigArchiveJobImporter extends AbstractJobImporter<ConfigurationArchiveJob> {
    
    /**
     * Constructor.
     */
    public ConfigArchiveJobImporter() {
        super();
        // Assigned after super(), so this value replaces any extension the base constructor set.
        extension = EnumResourceExtension.CAJ;
    }

    @Override
    public Object importJob(IImportableJobInfo job) {
        // The importable info must wrap an ArchiveJob; any other object makes this cast throw
        // ClassCastException.
        ArchiveJob emsArchiveJob = (ArchiveJob) job.getJobToImport();
        // Later steps read refinements and versions from this reloaded copy, not from the object
        // passed in.
        emsArchiveJob = completeEmsJob(emsArchiveJob);
        
        ConfigurationArchiveJob emfArchiveJob = ConfigArchiveFactory.eINSTANCE.createConfigurationArchiveJob();
        
        /* pick a unique name and set other fields */
        emfArchiveJob.setName(generateName(getResourceVerifier(job.getProject()), job.getName()));
        emfArchiveJob.setDescription(emsArchiveJob.getDescription());
        emfArchiveJob.setCreationDate(emsArchiveJob.getCreateDate());
        emfArchiveJob.setSourceItem(CommonJobImporterUtility.getSystemItem(emsArchiveJob.getSystemId()));
        ArchiveUtils.addDynamicArchiveVersions(emfArchiveJob);
                            
        /* populate refinements */
        populateRefinements(emsArchiveJob, emfArchiveJob);
     
        /* populate archive versions */
        populateVersions(emsArchiveJob, emfArchiveJob);
        emfArchiveJob.setProject(job.getProject());
        
        /* save the job */
        save(emfArchiveJob);
        
        /*
         * compute the imported identifier
         */
        computeImportedIdentifier(job.getName(), emfArchiveJob.getName());
        
        // The job is returned only after the save succeeded, because save rethrows a failure.
        return emfArchiveJob;
       
    }
    
    /**
     * Asks the config DTO service for the job again by its archive job id, naming the related bean
     * classes to fetch with it, and casts the answer back to ArchiveJob.
     */
    private ArchiveJob completeEmsJob(ArchiveJob emsArchiveJob) {
        return (ArchiveJob) ServiceLocator.getInstance().getConfigDTOService().getDTO(emsArchiveJob.getArchiveJobId(), ArchiveJob.class, new Class[] { Refinement.class, ArchiveJobVersion.class, ConfigArchive.class, ArchiveConfigProperty.class, ConfigProperty.class });
    }

    
    private void populateVersions(ArchiveJob emsArchiveJob, ConfigurationArchiveJob emfArchiveJob) {
        Set<ArchiveJobVersion> emsArchiveJobVersions = emsArchiveJob.getArchiveJobVersions();
        
        // Each EMS version goes to addVersion in the set's iteration order, so the order in which
        // versions are added follows that set.
        for (ArchiveJobVersion emsVersion : emsArchiveJobVersions) {
            ConfigJobConvertorUtility.addVersion(emfArchiveJob, emsVersion);
        }
    }
    
    /**
     * The template is inclusive whenever the EMS job has any refinement, even one the loop skips.
     * Each refinement value must parse as an int naming a ConfigProperty id: "42" loads property
     * 42, and a non-numeric value throws NumberFormatException.
     */
    private void populateRefinements(ArchiveJob emsArchiveJob, ConfigurationArchiveJob emfArchiveJob) {
        RefinementTemplate template = RefinementsFactory.eINSTANCE.createRefinementTemplate();
        Set<Refinement> refinements = emsArchiveJob.getRefinements();
        template.setIsInclusive(!refinements.isEmpty());
        EMSDTOService service = ServiceLocator.getInstance().getConfigDTOService();
        
        for (Refinement refinement : refinements) {
            // The first refinement with type id 3 ends the loop, so refinements iterated after it
            // are dropped; if it comes first, the template is inclusive but empty.
            if (3 == refinement.getRefinementType().getRefinementTypeId().intValue()) {
                /*
                 * stop at a refinement of type 3
                 */
                break;
            }
            
            ConfigProperty property = service.getDTO(Integer.valueOf(Integer.parseInt(refinement.getValue())), true, ConfigProperty.class, new Class[0]);
            template.getRefinements().add(ConfigJobConvertorUtility.convertToEmfRefinement(property));
        }
        emfArchiveJob.setRefinementTemplate(template);
    }
    
    /**
     * Save the job in the model.
     */
    private void save(ConfigurationArchiveJob emfArchiveJob) {
        try {
            new ImportableConfigArchiveSaveService().save(emfArchiveJob, null, false, true);
        } catch (ChangeJobSaveException e) {
            // A failed save is logged and rethrown so the import does not go on.
            LOG.error(e.getLocalizedMessage(), e);
            // Wrapping in the unchecked IllegalStateException lets the failure leave importJob,
            // which declares no checked exceptions.
            throw new IllegalStateException(e.getLocalizedMessage(), e);
        }
    }
}
