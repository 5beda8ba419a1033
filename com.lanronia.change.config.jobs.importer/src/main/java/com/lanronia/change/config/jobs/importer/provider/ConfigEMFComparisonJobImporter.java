/*
 * Imports a config comparison job and rewires each of its items that points at a standard or at an
 * archive job version. An item is redirected to the imported copy when the inherited dependencies
 * map records a new file name for that dependency. Otherwise it is set to the original's
 * reference. processJob does this for the job's own source and target items. importResult does it
 * for each result detail, rebuilds the result's source and target names, and saves the detail's
 * resource. Both methods read the original job from getFromFile() and pair its items with the
 * copy's by index, so the two lists must line up.
 */
package com.lanronia.change.config.jobs.importer.provider;

import com.lanronia.change.common.jobs.importer.provider.DefaultEMFJobImporter;
import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.common.jobs.model.ChangeJobResult;
import com.lanronia.change.common.jobs.model.EnumResourceExtension;
import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.common.jobs.util.IChangeJobSaveService;
import com.lanronia.change.config.emf.jobs.model.archive.ChangeJobArchiveItem;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJob;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJobVersion;
import com.lanronia.change.config.emf.jobs.model.comparison.ConfigComparisonJob;
import com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonResultDetail;
import com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonTargetResult;
import com.lanronia.change.config.emf.jobs.model.standard.ChangeJobStandardItem;
import com.lanronia.change.config.emf.jobs.model.standard.ConfigurationStandard;
import com.lanronia.change.config.jobs.importer.utils.ConfigEMFImporterUtils;
import com.lanronia.change.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IPath;

/**
 * Imports EMF config comparison jobs, resolving their standard and archive dependencies.
 */
public class ConfigEMFComparisonJobImporter extends DefaultEMFJobImporter<ConfigComparisonJob> {

  /**
   * @see DefaultEMFJobImporter#DefaultEMFJobImporter(IChangeJobSaveService)
   * @param changeJobSaveService service used to save the imported jobs
   */
  public ConfigEMFComparisonJobImporter(IChangeJobSaveService<ConfigComparisonJob> changeJobSaveService) {
    super(changeJobSaveService);
  }

  @Override
  protected ConfigComparisonJob processJob(ConfigComparisonJob job) {
    // The original job is read from the source file so that each from-item still carries the
    // references from the source workspace, while job is the copy being rewired.
    ConfigComparisonJob fromJob = (ConfigComparisonJob)getChangeJob(getFromFile());

    // The source item is dropped when neither the original nor the copy has a standard or archive
    // version to point at.
    if (!processItem(fromJob.getSourceItem(), job.getSourceItem(), job.getProject())) {
      job.setSourceItem(null);
    }

    // Both lists are copied so that removing an item from job.getTargetItems() inside the loop
    // does not shift the indexes used for pairing. For example, with targets A, B, C, if B is
    // removed, index 2 still pairs the original C with the copied C.
    List<ChangeJobItem<?>> targets = new ArrayList<ChangeJobItem<?>>(fromJob.getTargetItems());
    List<ChangeJobItem<?>> toTargets = new ArrayList<ChangeJobItem<?>>(job.getTargetItems());

    // The loop runs over the original's targets, so the copy must have at least as many target
    // items or get(i) throws.
    for (int i = 0; i < targets.size(); i++) {
      ChangeJobItem<?> fromItem = targets.get(i);
      ChangeJobItem<?> toItem = toTargets.get(i);

      if (!processItem(fromItem, toItem, job.getProject())) {
        ChangeEMFUtil.removeEquivilent(job.getTargetItems(), toItem);
      }
    }

    return job;
  }

  @Override
  protected void importResult(
    ChangeJobResult<?> fromResult,
    ChangeJobResult<?> toResult,
    ConfigComparisonJob toJob) {
    // The base import runs first, and then the comparison-specific detail is rewired.
    super.importResult(fromResult, toResult, toJob);

    ComparisonResultDetail fromResultDetail =
        (ComparisonResultDetail)fromResult.getChangeJobResultDetail();
    ComparisonResultDetail toResultDetail =
        (ComparisonResultDetail)toResult.getChangeJobResultDetail();

    // The back-reference is set to the copied job only when the original detail had one.
    if (fromResultDetail.getConfigComparisonJob() != null) {
      toResultDetail.setConfigComparisonJob(toJob);
    }

    // The result is ignored here, so a detail source with no dependency is kept rather than
    // removed.
    processItem(fromResultDetail.getSource(), toResultDetail.getSource(), toJob.getProject());

    // The source name is refreshed only if the result already had one, and it then reads the name
    // of the possibly redirected source item.
    if (toResult.getSourceName() != null) {
      toResult.setSourceName(toResultDetail.getSource().getName());
    }

    // Target names are rebuilt from scratch in target-result order, so they reflect any standard
    // or archive that was renamed on import.
    toResult.getTargetNames().clear();

    for (int i = 0; i < fromResultDetail.getTargetResults().size(); i++) {
      ComparisonTargetResult fromDetailResult = fromResultDetail.getTargetResults().get(i);
      ComparisonTargetResult toDetailResult = toResultDetail.getTargetResults().get(i);

      processItem(fromDetailResult.getTarget(), toDetailResult.getTarget(), toJob.getProject());

      toResult.getTargetNames().add(toDetailResult.getTarget().getName());
    }

    // Saves the resource that holds the updated detail so the rewired references are persisted.
    saveResource(toResultDetail.eResource());
  }

  /**
   * Dispatches on the runtime class of the copied item and casts the original item to the same
   * type, which may be null. It returns true for a null item and for items that are neither
   * standard nor archive items, so only a dependency that is missing on both sides yields false.
   */
  private boolean processItem(ChangeJobItem<?> fromItem, ChangeJobItem<?> item, String project) {
    boolean result = true;

    if (item == null) {
      return result;
    }

    if (ChangeJobStandardItem.class.isAssignableFrom(item.getClass())) {
      result = resolveDependencies((ChangeJobStandardItem)fromItem, (ChangeJobStandardItem)item,
          project);
    } else if (ChangeJobArchiveItem.class.isAssignableFrom(item.getClass())) {
      result = resolveDependencies((ChangeJobArchiveItem)fromItem, (ChangeJobArchiveItem)item,
          project);
    }

    return result;
  }

  // Points the item at the imported standard if it was renamed during import.
  private boolean resolveDependencies(
    ChangeJobStandardItem fromItem,
    ChangeJobStandardItem jobItem,
    String project) {
    // The original item's standard is preferred; the copy's standard is used only when there is no
    // original item.
    ConfigurationStandard standard =
        fromItem != null ? fromItem.getStandard() : jobItem.getStandard();

    if (standard != null) {
      // The map for the CSO extension maps a standard's file name in the source to the name it was
      // given when imported.
      Map<String, String> identifier = dependencies.get(EnumResourceExtension.CSO);
      String fromName = ChangeEMFUtil.getFileName(standard, false);

      // For example, if the map holds "base" to "base_1", the item is pointed at base_1 plus the
      // CSO extension inside the project's job folder for that extension.
      if (identifier != null && identifier.containsKey(fromName)) {
        String toName = identifier.get(fromName);
        String extension = EnumResourceExtension.CSO.getExtension();

        IPath path =
            getJobFolder(project, extension).getLocation().addTrailingSeparator().append(toName)
                .addFileExtension(extension);

        jobItem.setStandard(ConfigEMFImporterUtils.getConfigurationStandard(path.toFile()));

        return true;
      }

      // When there is no rename, the copy is set to the original's standard, overwriting whatever
      // the copy held.
      jobItem.setStandard(standard);

      return true;
    } else {
      // Returning false tells processJob to drop this item.
      return false;
    }
  }

  private boolean resolveDependencies(
    ChangeJobArchiveItem fromItem,
    ChangeJobArchiveItem archiveItem,
    String project) {
    // This follows the same fallback as for standards: the original item's version is used first,
    // then the copy's.
    ConfigurationArchiveJobVersion version =
        fromItem != null
            ? fromItem.getConfigurationArchiveJobVersion()
            : archiveItem.getConfigurationArchiveJobVersion();

    if (version != null) {
      Map<String, String> identifiers = dependencies.get(EnumResourceExtension.CAJ);
      // The lookup key is the file name of the version's parent archive job, not of the version
      // itself.
      String fromName = ChangeEMFUtil.getFileName(version.getParentJob(), false);

      if (identifiers != null && identifiers.containsKey(fromName)) {
        String toName = identifiers.get(fromName);
        String extension = EnumResourceExtension.CAJ.getExtension();

        IPath path =
            getJobFolder(project, extension).getLocation().addTrailingSeparator().append(toName)
                .addFileExtension(extension);

        // The imported archive job is loaded from the renamed file so that its matching version
        // can be found.
        ConfigurationArchiveJob archiveJob = (ConfigurationArchiveJob)getChangeJob(path.toFile());
        // Use the matching version of the imported archive job, otherwise keep the original one.
        ConfigurationArchiveJobVersion jobVersion = version;

        // The first result with an equal result name wins; if none matches, jobVersion stays the
        // original version.
        for (ChangeJobResult<?> result : archiveJob.getResults()) {
          if (CommonUtils.equals(result.getResultName(), version.getResultName())) {
            jobVersion = (ConfigurationArchiveJobVersion)result;

            break;
          }
        }

        archiveItem.setConfigurationArchiveJobVersion(jobVersion);

        return true;
      }

      // When there is no rename, the copy keeps a reference to the original archive version.
      archiveItem.setConfigurationArchiveJobVersion(version);

      return true;
    } else {
      return false;
    }
  }
}
