package com.lanronia.change.config.archive.options;

import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.options.AbstractOption;
import com.lanronia.change.common.jobs.model.options.OptionsModel;
import com.lanronia.change.common.options.manager.OptionsManager;
import com.lanronia.change.config.archive.ConfigArchivePlugin;
import com.lanronia.dbconnection.EnumServerType;

/** ConfigArchiveOptionsManager holds some preference pane specific logic for the Config Archive. */
public class ConfigArchiveOptionsManager extends OptionsManager {

  /**
   * Initialize the Options manager based on a change job.
   *
   * @param job the selected change JOB
   */
  public ConfigArchiveOptionsManager(ChangeJob job) {
    super(job);
  }

  @Override
  protected OptionsModel populateOptionsModel(OptionsModel model) {
    // A null model falls back to the plugin's shared options model. A non-null model is returned
    // unchanged.
    if (model == null) {
      return ConfigArchivePlugin.getDefault().getOptionsModel();
    }
    return model;
  }

  /** @see OptionsManager#isApplicable(AbstractOption) */
  @Override
  public boolean isApplicable(AbstractOption option) {
    // every option is applicable
    return true;
  }

  /**
   * @see OptionsManager#isValid(AbstractOption)
   */
  @Override
  public boolean isValid(AbstractOption option) {
    // DDL generation is not allowed for InterBase and Firebird sources
    boolean isAllowed = true;
    // Only the DDL option is restricted. When no source is set, it stays allowed here.
    if (ConfigArchiveOptionsConstants.GENERATE_DDL_NAME.equals(option.getName())
        && getSource() != null
        && (getSource().getServerType() == EnumServerType.INTERBASE
            || getSource().getServerType() == EnumServerType.FIREBIRD)) {
      isAllowed = false;
    }
    // An option is valid only if it passes both the local rule and the superclass check.
    if (isAllowed && super.isValid(option)) {
      return true;
    }
    return false;
  }
}
