/*
 * Imports config jobs from the repository by delegating to three sub-managers, one each for
 * comparisons, standards and archives, which all share one dependencies map. getImportableJobs
 * starts the repository, creates the sub-managers on first use and returns their containers.
 * importJobs and the dependency helpers rely on those sub-managers, so getImportableJobs must run
 * first. resolveDependencies works out which other importable jobs must travel with a given job,
 * matching archives and standards by id. Only jobs whose version is CM_4_0_X take part. The
 * isDependency flag decides the direction: when true, a comparison pulls in what it uses; when
 * false, an archive or standard pulls in the jobs that use it.
 */
package com.lanronia.change.config.jobs.importer.provider;

import com.lanronia.change.common.jobs.importer.model.ApplicationVersion;
import com.lanronia.change.common.jobs.importer.model.ContainerComparator;
import com.lanronia.change.common.jobs.importer.model.IImportableJobInfo;
import com.lanronia.change.common.jobs.importer.model.IImportableJobInfoContainer;
import com.lanronia.change.common.jobs.importer.model.ImportableJobsComparator;
import com.lanronia.change.common.jobs.importer.provider.BaseImportableJobInfoManager;
import com.lanronia.change.common.jobs.model.EnumJobType;
import com.lanronia.ems.config.intf.bean.ArchiveJob;
import com.lanronia.ems.config.intf.bean.ArchiveJobVersion;
import com.lanronia.ems.config.intf.bean.Comparison;
import com.lanronia.ems.config.intf.bean.ComparisonItem;
import com.lanronia.ems.config.intf.bean.ComparisonResult;
import com.lanronia.ems.config.intf.bean.ComparisonTargetResult;
import com.lanronia.ems.config.intf.bean.Standard;
import com.lanronia.ems.config.intf.bean.StandardSource;
import com.lanronia.ems.persistence.PersistenceManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Provides maintenance of config importable jobs (comparison, archive and standard).
 */
public class ConfigImportableJobInfoManager extends BaseImportableJobInfoManager {
  /**
   * These stay null until getImportableJobs has run with the repository started. The dependency
   * helpers below dereference them without null checks.
   */
  private ConfigCompareImportableJobInfoManager comparisonManager;
  private ConfigArchiveImportableJobInfoManager archiveManager;
  private ConfigStandardImportableJobInfoManager standardManager;

  /**
   * Constructor of ConfigImportableJobInfoManager.
   */
  public ConfigImportableJobInfoManager() {
    super();

    // One map is created here and handed to each sub-manager, so all three record into and read
    // from the same dependencies.
    dependencies = new HashMap<>();
  }

  @Override
  public String getJobTypeTitle() {
    return Messages.ConfigImportableJobInfoManager_ConfigJobs;
  }

  @Override
  protected String getBaseContainerName() {
    return Messages.ConfigImportableJobInfoManager_ConfigJobs;
  }

  /**
   * There is no single job type, because this manager spans three types through its sub-managers.
   */
  @Override
  protected EnumJobType getEnumJobType() {
    return null;
  }

  /**
   * Left empty because the containers come from the sub-managers rather than from this manager.
   */
  @Override
  protected void populateContainer(IImportableJobInfoContainer container, File workspace) {
  }

  @Override
  public Set<IImportableJobInfoContainer> getImportableJobs(File workspace) {
    // The ContainerComparator decides both the order of the containers and which of them count as
    // duplicates.
    Set<IImportableJobInfoContainer> containers =
        new TreeSet<IImportableJobInfoContainer>(new ContainerComparator());

    // If the repository does not start, an empty set is returned and the sub-managers stay null.
    // Once created, they are reused on later calls.
    if (PersistenceManager.getInstance().startRepository()) {
      if (comparisonManager == null) {
        comparisonManager = new ConfigCompareImportableJobInfoManager(dependencies);
      }

      containers.add(comparisonManager.getContainer());

      if (standardManager == null) {
        standardManager = new ConfigStandardImportableJobInfoManager(dependencies);
      }

      containers.add(standardManager.getContainer());

      if (archiveManager == null) {
        archiveManager = new ConfigArchiveImportableJobInfoManager(dependencies);
      }

      containers.add(archiveManager.getContainer());
    }

    return containers;
  }

  @Override
  public void importJobs(Set<IImportableJobInfo> selectedJobs, IProgressMonitor monitor) {
    // Archives are imported first, then standards, then comparisons. Cancellation is checked only
    // between these stages, and a sub-manager that was never created is skipped.
    if (archiveManager != null && !monitor.isCanceled()) {
      archiveManager.importJobs(selectedJobs, monitor);
    }

    if (standardManager != null && !monitor.isCanceled()) {
      standardManager.importJobs(selectedJobs, monitor);
    }

    if (comparisonManager != null && !monitor.isCanceled()) {
      comparisonManager.importJobs(selectedJobs, monitor);
    }
  }

  @Override
  public Set<IImportableJobInfo> resolveDependencies(IImportableJobInfo info, boolean isDependency) {
    // The TreeSet removes duplicates that the handlers collect. Each handler returns an empty list
    // unless the info's container type matches, so at most one handler contributes.
    Set<IImportableJobInfo> dependencies = new TreeSet<IImportableJobInfo>(ImportableJobsComparator.INSTANCE);

    dependencies.addAll(handleComparisonDependencies(info, isDependency));
    dependencies.addAll(handleArchiveDependencies(info, isDependency));
    dependencies.addAll(handleStandardDependencies(info, isDependency));

    return dependencies;
  }

  private List<IImportableJobInfo> handleStandardDependencies(
    IImportableJobInfo info,
    boolean selection) {
    List<IImportableJobInfo> dependencies = new ArrayList<IImportableJobInfo>();

    // Runs only for a standard job with a non-null repository object from version CM_4_0_X.
    if (info.getContainer().getJobType() == EnumJobType.CONFIG_STANDARD_LITERAL
        && info.getJobToImport() != null && info.getVersion() == ApplicationVersion.CM_4_0_X) {
      Standard standardJobToImport = (Standard)info.getJobToImport();

      // With the flag false, this collects the comparisons whose main item or any result's item
      // refers to this standard by id. A comparison may be added twice here; the caller's TreeSet
      // removes the duplicate.
      if (!selection) {
        Set<IImportableJobInfo> comparisonJobs = comparisonManager.getContainer().getImportableJobs();

        for (IImportableJobInfo comparison : comparisonJobs) {
          Comparison emsComparison = (Comparison)comparison.getJobToImport();

          if (isUsedInComparison(emsComparison.getComparisonItem(), standardJobToImport)) {
            dependencies.add(comparison);
          }

          // Once one result matches, the comparison is already added, so the remaining results are
          // skipped.
          for (ComparisonResult result : emsComparison.getComparisonResults()) {
            if (isUsedInComparison(result.getComparisonItem(), standardJobToImport)) {
              dependencies.add(comparison);

              break;
            }
          }
        }
      }
  
      else {
        // With the flag true, this collects the archive jobs whose id matches the archive job
        // behind any version that this standard's sources came from.
        Set<StandardSource> standardSourcesForStandardId =
            standardJobToImport.getStandardSourcesForStandardId();
        Set<IImportableJobInfo> archiveJobs = archiveManager.getContainer().getImportableJobs();

        for (StandardSource source : standardSourcesForStandardId) {
          if (source.getArchiveJobVersion() != null) {
            ArchiveJob archiveJob = source.getArchiveJobVersion().getArchiveJob();

            for (IImportableJobInfo archive : archiveJobs) {
              ArchiveJob archiveJobToImport = (ArchiveJob)archive.getJobToImport();

              if (archiveJobToImport != null
                  && archiveJob.getArchiveJobId().equals(archiveJobToImport.getArchiveJobId())) {
                dependencies.add(archive);
              }
            }
          }
        }
      }
    }

    return dependencies;
  }

  private List<IImportableJobInfo> handleArchiveDependencies(IImportableJobInfo info, boolean selection) {
    List<IImportableJobInfo> dependencies = new ArrayList<IImportableJobInfo>();

    // Archive dependencies are gathered only when the flag is false, that is, when looking for the
    // jobs that use this archive.
    if (info.getContainer().getJobType() == EnumJobType.CONFIG_ARCHIVE_LITERAL
        && info.getJobToImport() != null && !selection && info.getVersion() == ApplicationVersion.CM_4_0_X) {
      ArchiveJob archiveJobToImport = (ArchiveJob)info.getJobToImport();

      // Adds the comparisons that refer to any version of this archive job.
      addComparisonDependencies(dependencies, archiveJobToImport);

      Set<IImportableJobInfo> standardJobs = standardManager.getContainer().getImportableJobs();

      // Adds each standard built from a version of this archive, together with the comparisons
      // that use that standard. For example, if standard S has a source from archive A, then
      // importing A with the flag false brings in S and every comparison that references S.
      for (IImportableJobInfo standard : standardJobs) {
        Set<StandardSource> standardSources =
            ((Standard)standard.getJobToImport()).getStandardSourcesForStandardId();

        for (StandardSource source : standardSources) {
          ArchiveJobVersion archiveJobVersion = source.getArchiveJobVersion();

          if (archiveJobVersion != null
              && archiveJobToImport.getArchiveJobId().equals(
                  archiveJobVersion.getArchiveJob().getArchiveJobId())) {
            dependencies.addAll(handleStandardDependencies(standard, selection));
            dependencies.add(standard);

            // One matching source is enough to include the standard, so its other sources are not
            // checked.
            break;
          }
        }
      }
    }

    return dependencies;
  }

  /**
   * Checks a comparison's main item, its extra items, and each result's item along with that
   * result's target-result items. A comparison can therefore be added more than once.
   */
  private void addComparisonDependencies(
    List<IImportableJobInfo> dependencies,
    ArchiveJob archiveJobToImport) {
    Set<IImportableJobInfo> comparisonJobs = comparisonManager.getContainer().getImportableJobs();

    for (IImportableJobInfo comparison : comparisonJobs) {
      Comparison emsComparison = (Comparison)comparison.getJobToImport();

      if (isUsedInComparison(emsComparison.getComparisonItem(), archiveJobToImport)) {
        dependencies.add(comparison);
      }

      for (ComparisonItem item : emsComparison.getComparisonItems()) {
        if (isUsedInComparison(item, archiveJobToImport)) {
          dependencies.add(comparison);

          break;
        }
      }

      for (ComparisonResult result : emsComparison.getComparisonResults()) {
        if (isUsedInComparison(result.getComparisonItem(), archiveJobToImport)) {
          dependencies.add(comparison);
        }

        for (ComparisonTargetResult targetResult : result.getComparisonTargetResults()) {
          if (isUsedInComparison(targetResult.getComparisonItem(), archiveJobToImport)) {
            dependencies.add(comparison);

            break;
          }
        }
      }
    }
  }

  /**
   * Matches on the archive job id rather than the version, so any version of the same archive job
   * counts. A null item never matches.
   */
  private boolean isUsedInComparison(ComparisonItem item, ArchiveJob archiveJobToImport) {
    ArchiveJobVersion archiveJobVersion = item == null ? null : item.getArchiveJobVersion();

    if (archiveJobVersion != null
        && archiveJobToImport.getArchiveJobId().equals(
            archiveJobVersion.getArchiveJob().getArchiveJobId())) {
      return true;
    }

    return false;
  }

  /**
   * Matches on the standard id. A null item or an item without a standard never matches.
   */
  private boolean isUsedInComparison(ComparisonItem item, Standard standardJobToImport) {
    Standard standard = item == null ? null : item.getStandard();

    if (standard != null && standardJobToImport.getStandardId().equals(standard.getStandardId())) {
      return true;
    }

    return false;
  }

  private List<IImportableJobInfo> handleComparisonDependencies(IImportableJobInfo info, boolean selection) {
    List<IImportableJobInfo> dependencies = new ArrayList<IImportableJobInfo>();

    // Comparison dependencies are gathered only when the flag is true.
    if (info.getContainer().getJobType() == EnumJobType.CONFIG_COMPARE_LITERAL
        && info.getJobToImport() != null && selection && info.getVersion() == ApplicationVersion.CM_4_0_X) {
      Comparison emsComparison = (Comparison)info.getJobToImport();

      addComparisonItemDependencies(selection, dependencies, emsComparison.getComparisonItem());

      for (ComparisonItem item : emsComparison.getComparisonItems()) {
        addComparisonItemDependencies(selection, dependencies, item);
      }

      for (ComparisonResult result : emsComparison.getComparisonResults()) {
        addComparisonItemDependencies(selection, dependencies, result.getComparisonItem());

        for (ComparisonTargetResult targetResult : result.getComparisonTargetResults()) {
          addComparisonItemDependencies(selection, dependencies, targetResult.getComparisonItem());
        }
      }
    }

    return dependencies;
  }

  /**
   * An item can refer to both an archive version and a standard, and each one is handled
   * independently.
   */
  private void addComparisonItemDependencies(
    boolean selection,
    List<IImportableJobInfo> dependencies,
    ComparisonItem item) {
    if (item == null) {
      return;
    }

    ArchiveJobVersion importableJobArchive = item.getArchiveJobVersion();

    if (importableJobArchive != null) {
      addArchiveDependencies(dependencies, importableJobArchive);
    }

    Standard importableJobStandard = item.getStandard();

    if (importableJobStandard != null) {
      addStandardDependencies(dependencies, importableJobStandard, selection);
    }
  }

  /**
   * Recurses through handleStandardDependencies with the same flag. When called from a comparison,
   * the flag is true, so this also adds the archive jobs that the matching standard's sources came
   * from.
   */
  private void addStandardDependencies(
    List<IImportableJobInfo> dependencies,
    Standard importableJobStandard,
    boolean selection) {
    Set<IImportableJobInfo> standardJobs = standardManager.getContainer().getImportableJobs();

    for (IImportableJobInfo standard : standardJobs) {
      Standard jobToImport = (Standard)standard.getJobToImport();

      // Every standard info with an equal id is added, so several infos sharing an id are all
      // included.
      if (importableJobStandard.getStandardId().equals(jobToImport.getStandardId())) {
        dependencies.addAll(handleStandardDependencies(standard, selection));
        dependencies.add(standard);
      }
    }
  }

  private void addArchiveDependencies(
    List<IImportableJobInfo> dependencies,
    ArchiveJobVersion importableJobArchive) {
    if (importableJobArchive != null) {
      Set<IImportableJobInfo> archiveJobs = archiveManager.getContainer().getImportableJobs();

      for (IImportableJobInfo archive : archiveJobs) {
        ArchiveJob archiveJob = (ArchiveJob)archive.getJobToImport();

        // Matching is by archive job id, so the whole archive job info is added, not just the
        // referenced version.
        if (archiveJob.getArchiveJobId()
            .equals(importableJobArchive.getArchiveJob().getArchiveJobId())) {
          dependencies.add(archive);
        }
      }

      return;
    }
  }
}
