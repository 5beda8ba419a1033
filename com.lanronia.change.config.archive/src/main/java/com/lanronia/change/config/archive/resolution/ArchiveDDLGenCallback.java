package com.lanronia.change.config.archive.resolution;

import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.resolution.scriptgen.ZipDDLGenCallback;
import com.lanronia.change.config.project.SQLConfigResourceType;
import com.lanronia.change.projects.ProjectsManager;
import com.lanronia.change.util.CommonUtils;

import org.eclipse.core.resources.IContainer;

/**
 * ZipDDLGenCallback implementation. The DDL is zipped up into a dated file in the SQL configuration
 * folder of the job in the project.
 */
public class ArchiveDDLGenCallback extends ZipDDLGenCallback {

  private ChangeJob changeJob;
  private String zipName;

  public ArchiveDDLGenCallback(final ChangeJob changeJob) {
    // Enforced only when assertions are enabled; with a null job, the next line fails.
    assert changeJob != null;
    this.changeJob = changeJob;
    // The dated name is computed once at construction, so every later call returns the same file
    // name.
    zipName = CommonUtils.getValidFileNameWithUnderspaceDated(changeJob.getName());
  }

  /**
   * Gets the folder that the zip file will be output to.
   *
   * @return the SQL configuration folder named after the job
   */
  @Override
  public IContainer getOutputFolder() {
    // The folder is resolved on every call from the job's project and name.
    ProjectsManager manager = new ProjectsManager(changeJob.getProject());
    return manager.getFolder(SQLConfigResourceType.INSTANCE, changeJob.getName());
  }

  /**
   * Gets the name of the zip file
   *
   * @return the dated file name derived from the job name
   */
  @Override
  public String getOutputFileName() {
    // Returns the name fixed in the constructor, not a freshly dated one.
    return zipName;
  }
}
