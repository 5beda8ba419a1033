/*
 * Converts an EMS comparison into a configuration comparison model job, with its refinement
 * template and stored results. completeEmsJob reloads the comparison with its related beans, and
 * createChangeJob and getSaveService supply the model job and its saver. getItem resolves EMS
 * comparison items to archive-version or standard items loaded from the project. completeJob
 * builds the refinement template as the archive importer does, then adds one model result per EMS
 * result, oldest first. Each result carries a detail with the source item, a copy of the source
 * archive's properties, and per-target counts and property differences.
 */
package com.lanronia.change.config.jobs.importer.importers;

import com.lanronia.change.common.jobs.importer.model.impl.comparison.ComparisonJobImporter;
import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.common.jobs.model.ChangeJobResult;
import com.lanronia.change.common.jobs.model.EnumResourceExtension;
import com.lanronia.change.common.jobs.model.RunType;
import com.lanronia.change.common.jobs.util.IChangeJobSaveService;
import com.lanronia.change.config.emf.jobs.model.archive.ArchiveConfigurationProperty;
import com.lanronia.change.config.emf.jobs.model.archive.ChangeJobArchiveItem;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigArchiveFactory;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJob;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJobVersion;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationPropertyArchive;
import com.lanronia.change.config.emf.jobs.model.comparison.ConfigComparisonFactory;
import com.lanronia.change.config.emf.jobs.model.comparison.ConfigComparisonJob;
import com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonResultDetail;
import com.lanronia.change.config.emf.jobs.model.comparison.results.ConfigComparisonResultsFactory;
import com.lanronia.change.config.emf.jobs.model.comparison.results.ConfigurationPropertyDifference;
import com.lanronia.change.config.emf.jobs.model.refinements.RefinementTemplate;
import com.lanronia.change.config.emf.jobs.model.refinements.RefinementsFactory;
import com.lanronia.change.config.emf.jobs.model.standard.ChangeJobStandardItem;
import com.lanronia.change.config.emf.jobs.model.standard.ConfigStandardFactory;
import com.lanronia.change.config.emf.jobs.model.standard.ConfigurationStandard;
import com.lanronia.change.config.emf.jobs.model.standard.util.LoaderUtil;
import com.lanronia.change.persistence.ServiceLocator;
import com.lanronia.change.util.CommonUtils;
import com.lanronia.ems.config.intf.bean.ArchiveConfigProperty;
import com.lanronia.ems.config.intf.bean.ArchiveJob;
import com.lanronia.ems.config.intf.bean.ArchiveJobVersion;
import com.lanronia.ems.config.intf.bean.Comparison;
import com.lanronia.ems.config.intf.bean.ComparisonItem;
import com.lanronia.ems.config.intf.bean.ComparisonResult;
import com.lanronia.ems.config.intf.bean.ComparisonTargetResult;
import com.lanronia.ems.config.intf.bean.ComparisonType;
import com.lanronia.ems.config.intf.bean.ConfigArchive;
import com.lanronia.ems.config.intf.bean.ConfigProperty;
import com.lanronia.ems.config.intf.bean.ConfigPropertyDifference;
import com.lanronia.ems.config.intf.bean.ConfigPropertyType;
import com.lanronia.ems.config.intf.bean.Refinement;
import com.lanronia.ems.config.intf.bean.RefinementType;
import com.lanronia.ems.config.intf.bean.ResultType;
import com.lanronia.ems.config.intf.bean.Standard;
import com.lanronia.ems.core.ejb3.dto.EMSDTOService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;

/**
 * Import a {@link Comparison}. This importer
 * will create the new model job and save it in
 * the workspace.
 */
public class ConfigComparisonJobImporter extends ComparisonJobImporter {
    
    /** constructor*/
    public ConfigComparisonJobImporter() {
        super();
        // Assigned after super(), so this value replaces any extension the base constructor set.
        extension = EnumResourceExtension.CCJ;
    }

    /**
     * Reloads the comparison by its id from the config DTO service, naming the related bean
     * classes that completeJob and importResult later read, such as results, target results,
     * differences and archive properties.
     */
    protected Comparison completeEmsJob(Comparison comparison) {
        return (Comparison) ServiceLocator.getInstance().getConfigDTOService().getDTO(comparison.getComparisonId(), Comparison.class, new Class[] { ComparisonItem.class, ComparisonType.class, ArchiveJobVersion.class, ArchiveJob.class, Standard.class, Refinement.class, RefinementType.class,
                                                                                                                                                   ComparisonResult.class, ComparisonTargetResult.class, ConfigPropertyDifference.class, ConfigArchive.class,
                                                                                                                                                   ArchiveConfigProperty.class, ConfigPropertyType.class, ConfigProperty.class, ResultType.class });
    }

    @SuppressWarnings("cast")
    protected void completeJob(Comparison comparison, ChangeJob changeJob) {
        // The job must be a ConfigComparisonJob, which createChangeJob builds; any other ChangeJob
        // makes this cast throw.
        ConfigComparisonJob configJob = (ConfigComparisonJob) changeJob;
        
        /* populate refinements */
        RefinementTemplate template = RefinementsFactory.eINSTANCE.createRefinementTemplate();
        Set<Refinement> refinements = comparison.getRefinements();
        // The template is inclusive whenever the comparison has any refinement, even if the loop
        // converts none of them.
        template.setIsInclusive(!refinements.isEmpty());
        EMSDTOService service = ServiceLocator.getInstance().getConfigDTOService();
        
        for (Refinement refinement : refinements) {
            // The first refinement with type id 3 ends the loop, so those iterated after it are
            // dropped; which ones those are depends on the set's iteration order.
            if (3 == refinement.getRefinementType().getRefinementTypeId().intValue()) {
                /*
                 * stop at a refinement of type 3
                 */
                break;
            }
            
            // A refinement's value is the numeric id of a ConfigProperty: "42" loads property 42,
            // while a non-numeric value throws NumberFormatException.
            ConfigProperty property = (ConfigProperty) service.getDTO(Integer.valueOf(Integer.parseInt(refinement.getValue())), true, ConfigProperty.class, new Class[0]);
            template.getRefinements().add(ConfigJobConvertorUtility.convertToEmfRefinement(property));
        }
        configJob.setRefinementTemplate(template);
        
        /* create results objects */
        Set<ComparisonResult> comparisonResults = comparison.getComparisonResults();
        // The set has no dependable order, so it is copied to a list for sorting; results are
        // added to the job in this list's order.
        List<ComparisonResult> comparisonResultsList = new ArrayList<ComparisonResult>(comparisonResults);
        
        /* sort the results by date*/
        Collections.sort(comparisonResultsList, new Comparator<ComparisonResult>() {
            
            @Override
            public int compare(ComparisonResult o1, ComparisonResult o2) {
                // Ascending by comparison date, so the oldest run is imported first; each date
                // must be non-null or compareTo throws.
                return o1.getComparisonDate().compareTo(o2.getComparisonDate());
            }
        });
        
        for (ComparisonResult result : comparisonResultsList) {
            importResult(configJob, result);
        }
    }

    /**
     * Builds one model result from an EMS result and adds it to the job before its detail is
     * filled in, so the result is already in the job while items are resolved.
     */
    private void importResult(ConfigComparisonJob configJob, ComparisonResult result) {
        com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonResult emfResult = ConfigComparisonResultsFactory.eINSTANCE.createComparisonResult();
        emfResult.setFailCount(result.getFailCount());
        // The EMS not-checked count fills the model's not-found count.
        emfResult.setNotFoundCount(result.getNotCheckedCount());
        emfResult.setPassCount(result.getPassCount());
        // The same EMS score fills both fields: as given for percent matched, and as a float for
        // score.
        emfResult.setPercentMatched(result.getScore());
        emfResult.setScore(result.getScore().floatValue());
        emfResult.setRunDate(result.getComparisonDate());
        // Elapsed time and host name are not copied from the EMS result; fixed values are stored
        // instead.
        emfResult.setRunElapsedTime(0L);
        emfResult.setHostName("N/A");  //$NON-NLS-1$
        Character executionType = result.getCreatedBy();
        if(executionType == null) {
            //Default it to Workbench run.
            emfResult.setRunType(RunType.WORKBENCH);
        } else {
            // Only the character 'c' maps to command line; any other character, such as 'w', maps
            // to workbench, as does null above.
            emfResult.setRunType(executionType.compareTo('c') == 0 ? RunType.COMMANDLINE : RunType.WORKBENCH);
        }
        
        configJob.getResults().add(emfResult);
        
        ComparisonResultDetail detail = ConfigComparisonResultsFactory.eINSTANCE.createComparisonResultDetail();
        detail.setConfigComparisonJob(configJob);
       
        // The source comes from getItem below, so a type 3 or type 2 item yields an archive or
        // standard item even when nothing matching is found in the project; its name may then be
        // empty.
        ChangeJobItem<?> source = getItem(configJob.getProject(), result.getComparisonItem());
        detail.setSource(source);
        String sourceName = source.getName();
        
        /*
         * if the item has no name, then use the comparison item
         * to get the value.
         */
        if (sourceName == null || sourceName.compareTo("") == 0) {
            // An empty or null item name falls back to the EMS comparison item's own name.
            sourceName = result.getComparisonItem().getName();
        }
        
        emfResult.setSourceName(sourceName);
        emfResult.setChangeJobResultDetail(detail);
        
        // The source archive is a copy: its create date and every archive property are converted
        // from the EMS archive bound to this result.
        ConfigurationPropertyArchive sourceArchive = ConfigArchiveFactory.eINSTANCE.createConfigurationPropertyArchive();
        ConfigArchive configArchive = result.getConfigArchive();

        sourceArchive.setCreateDate(configArchive.getCreateDate());
        detail.setSourceArchive(sourceArchive);
        Set<ArchiveConfigProperty> archiveConfigProperties = configArchive.getArchiveConfigProperties();
        
        for (ArchiveConfigProperty property : archiveConfigProperties) {
            ArchiveConfigurationProperty archiveConfigurationProperty = ConfigJobConvertorUtility.convertToEmfProperty(property);
            sourceArchive.getArchiveProperties().add(archiveConfigurationProperty);
        }
        
        Set<ComparisonTargetResult> comparisonTargetResults = result.getComparisonTargetResults();
        
        for (ComparisonTargetResult targetResult : comparisonTargetResults) {
            com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonTargetResult comparisonTargetResult = ConfigComparisonResultsFactory.eINSTANCE.createComparisonTargetResult();
            
            ChangeJobItem<?> target = getItem(configJob.getProject(),targetResult.getComparisonItem()); 
            // When no target item is resolved, the target link stays unset and only the EMS item
            // name is recorded; each pass adds exactly one name, keeping targetNames in step with
            // the target results.
            if (target != null) {
                comparisonTargetResult.setTarget(target);
                emfResult.getTargetNames().add(target.getName());
            } else {
                emfResult.getTargetNames().add(targetResult.getComparisonItem().getName());
            }
            
            comparisonTargetResult.setFailCount(targetResult.getFailCount());
            comparisonTargetResult.setNotFoundCount(targetResult.getNotCheckedCount());
            comparisonTargetResult.setPassCount(targetResult.getPassCount());
            
            Set<ConfigPropertyDifference> configPropertyDifferences = targetResult.getConfigPropertyDifferences();
            
            for (ConfigPropertyDifference difference : configPropertyDifferences) {
                ConfigurationPropertyDifference emfDifference = ConfigComparisonResultsFactory.eINSTANCE.createConfigurationPropertyDifference();
                
                // A difference may lack a source or a target property; each side is converted only
                // when present, so the model difference can have either side unset.
                ArchiveConfigProperty archiveConfigPropertyBySourceArchivePropertyId = difference.getArchiveConfigPropertyBySourceArchivePropertyId();
                
                if (archiveConfigPropertyBySourceArchivePropertyId != null) {
                    emfDifference.setSourceProperty(ConfigJobConvertorUtility.convertToEmfProperty(archiveConfigPropertyBySourceArchivePropertyId));
                }
                
                ArchiveConfigProperty archiveConfigPropertyByTargetArchivePropertyId = difference.getArchiveConfigPropertyByTargetArchivePropertyId();
                
                if (archiveConfigPropertyByTargetArchivePropertyId != null) {
                    emfDifference.setTargetProperty(ConfigJobConvertorUtility.convertToEmfProperty(archiveConfigPropertyByTargetArchivePropertyId));
                }
                
                ResultType resultTypeByResultTypeId = difference.getResultTypeByResultTypeId();
                com.lanronia.change.config.emf.jobs.model.comparison.results.ResultType type = null;
                
                // The result type name is matched exactly and case-sensitively against pass, error
                // and fail; any other name leaves the type null. The EMS result type itself must
                // be non-null.
                if ("pass".equals(resultTypeByResultTypeId.getName())) { //$NON-NLS-1$
                    type = com.lanronia.change.config.emf.jobs.model.comparison.results.ResultType.PASS;
                }
                
                if ("error".equals(resultTypeByResultTypeId.getName())) { //$NON-NLS-1$
                    type = com.lanronia.change.config.emf.jobs.model.comparison.results.ResultType.ERROR;
                }
                
                if ("fail".equals(resultTypeByResultTypeId.getName())) { //$NON-NLS-1$
                    type = com.lanronia.change.config.emf.jobs.model.comparison.results.ResultType.FAIL;
                }
                
                emfDifference.setType(type);
                
                comparisonTargetResult.getDifferences().add(emfDifference);
            }
            
            detail.getTargetResults().add(comparisonTargetResult);
        }
    }

    /**
     * Builds the concrete job type that completeJob casts to ConfigComparisonJob.
     */
    protected ChangeJob createChangeJob() {
        return ConfigComparisonFactory.eINSTANCE.createConfigComparisonJob();
    }
    
    protected IChangeJobSaveService<ConfigComparisonJob> getSaveService() {
        // A new save service is created on every call.
        return new ImportableConfigComparisonSaveService(); 
    }
    
    protected boolean saveChildren() {
       return true;
    }
    
    /**
     * Item type 3 gives an archive item and type 2 a standard item; null items and other types go
     * to the base importer. For both handled types a new item is returned even when the project
     * has no matching archive job or standard, so callers get a non-null item, left unbound in
     * that case.
     */
    @Override
    protected ChangeJobItem<?> getItem(String project, ComparisonItem comparisonItem) {
        /* item type 3 is an archive version, item type 2 a standard */
        if ((comparisonItem != null) && (comparisonItem.getItemType().intValue() == 3)) {
            ChangeJobArchiveItem changeJobArchiveItem = ConfigArchiveFactory.eINSTANCE.createChangeJobArchiveItem();
            ArchiveJobVersion usedVersion = comparisonItem.getArchiveJobVersion();
            // The archive job is looked up in the project by the name derived from the used
            // version.
            ConfigurationArchiveJob archiveJob = LoaderUtil.getArchiveJob(project,getArchiveName(usedVersion));
            
            if (archiveJob != null) {
                // Replaces the unbound item with one tied to the matching version of the archive
                // job found in the project.
                changeJobArchiveItem = createArchiveItem(archiveJob, comparisonItem.getArchiveJobVersion());
            }
            
            return (ChangeJobItem<?>) changeJobArchiveItem;
        } else if (comparisonItem != null && comparisonItem.getItemType().intValue() == 2) {
            ChangeJobStandardItem changeJobStandardItem = ConfigStandardFactory.eINSTANCE.createChangeJobStandardItem();
            ConfigurationStandard standard = LoaderUtil.getStandard(project, getStandardName(comparisonItem.getStandard()));
            if (standard != null) {
                changeJobStandardItem.setStandard(standard);
            }
            return (ChangeJobItem<?>) changeJobStandardItem;
        } 
        
        return super.getItem(project, comparisonItem);
    }
    
    /**
     * Scans the model job's results, each expected to be a ConfigurationArchiveJobVersion, and
     * binds the first whose version number equals the EMS one; with no match the item has no
     * version. For example, EMS version 2 binds the model result numbered 2.
     */
    private ChangeJobArchiveItem createArchiveItem(ConfigurationArchiveJob emfJob, ArchiveJobVersion emsVersion) {
        ChangeJobArchiveItem changeJobArchiveItem = ConfigArchiveFactory.eINSTANCE.createChangeJobArchiveItem();
        
        for (ChangeJobResult<?> result : emfJob.getResults()) {
            ConfigurationArchiveJobVersion version = (ConfigurationArchiveJobVersion) result;
            
            // equals is used, so the two version numbers must be of the same type to match.
            if (version.getVersionNumber().equals(emsVersion.getVersionNumber())) {
                changeJobArchiveItem.setConfigurationArchiveJobVersion(version);
                break;
            }
        }
        
        return changeJobArchiveItem;
    }
    
    /**
     * Derives the stored name of a standard: the name is escaped first and then cut to 128
     * characters, so a 200-character escaped name keeps its first 128. It is then replaced by the
     * dependency entry for that cut name, if one exists under the CSO extension.
     */
    private String getStandardName(Standard standard) {
        String standardName = standard.getName();
        
        /*
         * escape the name and once it is escaped take the first 128 characters.
         */
        standardName = StringUtils.substring(CommonUtils.escapeString(standardName), 0, 128);
        
        /* check if the name is in the dependency list. if it is, set the value to dependency list entry */
        Map<String, String> standardDependencies = (Map) dependencies.get(EnumResourceExtension.CSO);
        // The lookup uses the truncated name, so dependency keys must be in that form; with no map
        // or no entry, the truncated name is returned.
        if (standardDependencies != null && standardDependencies.containsKey(standardName)) {
            standardName = standardDependencies.get(standardName);
        }
        
        return standardName;
    }

}
