/*
 * Registers the three kinds of EMF config jobs that can be imported (comparison, archive and
 * standard), each as a descriptor that pairs a display label and icon with a job type, an importer
 * and a dependency resolver. The constructor builds the three descriptors, collects them in one
 * set and passes that set to the inherited init once all three are in it. The comparison and
 * archive importers each get their own save service, while the standard importer is built without
 * one.
 */
package com.lanronia.change.config.jobs.importer.provider;

import com.lanronia.change.common.jobs.importer.provider.EMFImportableJobInfoManager;
import com.lanronia.change.common.jobs.importer.provider.EMFJobTypeDescriptor;
import com.lanronia.change.common.jobs.model.EnumJobType;
import com.lanronia.change.common.jobs.util.IChangeJobSaveService;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJob;
import com.lanronia.change.config.emf.jobs.model.comparison.ConfigComparisonJob;
import com.lanronia.change.config.jobs.importer.ConfigJobsImportImageRegistry;
import com.lanronia.change.config.jobs.importer.importers.ImportableConfigArchiveSaveService;
import com.lanronia.change.config.jobs.importer.importers.ImportableConfigComparisonSaveService;

import java.util.HashSet;
import java.util.Set;

/**
 * Provides maintenance of EMF based config importable jobs (comparison, archive and standard).
 */
public class ConfigEMFCompareImportableJobInfoManager extends EMFImportableJobInfoManager {

  /**
   * Constructor of ConfigEMFCompareImportableJobInfoManager.
   */
  public ConfigEMFCompareImportableJobInfoManager() {
    // This save service is typed to comparison jobs and is used only by the comparison importer
    // below; the archive importer gets a separate service.
    IChangeJobSaveService<ConfigComparisonJob> saveService = new ImportableConfigComparisonSaveService();

    EMFJobTypeDescriptor compareDescriptor =
        new EMFJobTypeDescriptor(
            Messages.ConfigImportableJobInfoManager_ConfigComparisonJobs,
            ConfigJobsImportImageRegistry.getImage(
                ConfigJobsImportImageRegistry.ICON_CONFIG_COMPARISON_JOBS),
            EnumJobType.CONFIG_COMPARE_LITERAL,
            new ConfigEMFComparisonJobImporter(saveService),
            new ConfigComparisonJobDependencyResolver());
    // A HashSet has no defined iteration order, so the order of the add calls does not fix the
    // order in which the descriptors are later visited.
    Set<EMFJobTypeDescriptor> descriptors = new HashSet<EMFJobTypeDescriptor>();
    descriptors.add(compareDescriptor);

    IChangeJobSaveService<ConfigurationArchiveJob> archiveSaveService =
        new ImportableConfigArchiveSaveService();

    EMFJobTypeDescriptor archiveDescriptor =
        new EMFJobTypeDescriptor(
            Messages.ConfigImportableJobInfoManager_ConfigArchiveJobs,
            ConfigJobsImportImageRegistry.getImage(
                ConfigJobsImportImageRegistry.ICON_CONFIG_ARCHIVE_JOBS),
            EnumJobType.CONFIG_ARCHIVE_LITERAL,
            new ConfigEMFArchiveJobImporter<ConfigurationArchiveJob>(archiveSaveService),
            new ConfigArchiveJobDependencyResolver());
    descriptors.add(archiveDescriptor);

    // Unlike the other two importers, the standard importer is constructed without a save service.
    EMFJobTypeDescriptor standardDescriptor =
        new EMFJobTypeDescriptor(
            Messages.ConfigImportableJobInfoManager_ConfigStandardJobs,
            ConfigJobsImportImageRegistry.getImage(
                ConfigJobsImportImageRegistry.ICON_CONFIG_STANDARD_JOBS),
            EnumJobType.CONFIG_STANDARD_LITERAL,
            new ConfigStandardImporter(),
            new ConfigStandardJobDependencyResolver());
    descriptors.add(standardDescriptor);

    // init is called only after the set holds all three descriptors.
    init(descriptors);
  }

  /**
   * This is the same title that ConfigImportableJobInfoManager returns for the repository-based
   * import.
   */
  @Override
  public String getJobTypeTitle() {
    return Messages.ConfigImportableJobInfoManager_ConfigJobs;
  }
}
