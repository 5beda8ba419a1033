/*
 * Supplies the options for a comparison job. When no options model is given it falls back to the
 * plugin's default model, and it treats every option as applicable. It refuses the option named
 * GenerateDDLOption when the source server is InterBase or Firebird, then defers to the inherited
 * validity check.
 */
package com.lanronia.change.config.comparison.options;

import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.options.AbstractOption;
import com.lanronia.change.common.jobs.model.options.OptionsModel;
import com.lanronia.change.common.options.manager.OptionsManager;
import com.lanronia.change.config.comparison.ConfigComparisonPlugin;
import com.lanronia.dbconnection.EnumServerType;

/**
 * A comparison-specific options manager.
 */
public class ConfigComparisonOptionsManager extends OptionsManager {

    /**
     * Comparison-specific options manager.
     * @param changeJob
     *            The current change job
     */
    public ConfigComparisonOptionsManager(ChangeJob changeJob) {
        super(changeJob);
    }

    /**
     * Returns the given model, or the plugin's default model if none is given.
     */
    protected OptionsModel populateOptionsModel(OptionsModel optionsModel) {

        // A null model is replaced by the plugin's shared default; a given model is returned as
        // is, with no defaults merged into it.
        if (optionsModel == null) {
            optionsModel = createDefaultModel();
        }

        return optionsModel;
    }

    private OptionsModel createDefaultModel() {
        return ConfigComparisonPlugin.getDefault().getOptionsModel();
    }

    /**
     * Every option applies to a comparison.
     */
    public boolean isApplicable(AbstractOption option) {
        return true;
    }

    /**
     * @see com.lanronia.change.common.options.manager.OptionsManager#isValid(com.lanronia.change.common.jobs.model.options.AbstractOption)
     */
    @Override
    public boolean isValid(AbstractOption option) {

        boolean isAllowed = true;
        // A null source skips the server-type rule, so GenerateDDLOption is refused here only when
        // the source is known to be InterBase or Firebird.
        if ("GenerateDDLOption".equals(option.getName()) && this.getSource() != null //$NON-NLS-1$
                && (this.getSource().getServerType() == EnumServerType.INTERBASE || this.getSource().getServerType() == EnumServerType.FIREBIRD)) {
            isAllowed = false;
        }

        // An option allowed here is still refused if the inherited check rejects it.
        if (isAllowed && super.isValid(option)) {
            return true;
        } else {
            return false;
        }
    }

}
