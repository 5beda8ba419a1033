/*
 * Gives the data source explorer's decorator preference support the jobs plugin's shared instance
 * as its default activator, so that support works against this plugin.
 */
package com.lanronia.change.jobs.decorators;

import com.lanronia.change.jobs.JobsPlugin;
import com.lanronia.common.datasource.explorer.ui.views.decorator.api.IDSDecoratorPrferenceActivatorProvider;

import org.eclipse.ui.plugin.AbstractUIPlugin;

public class CMDSDecoratorPrferenceActivatorProvider implements IDSDecoratorPrferenceActivatorProvider {

    /* (non-Javadoc)
     * @see com.lanronia.common.datasource.explorer.ui.views.decorator.api.IDSDecoratorPrferenceActivatorProvider#getDefaultActivatorInstance()
     */
    @Override
    public AbstractUIPlugin getDefaultActivatorInstance() {
        return JobsPlugin.getDefault();
    }
}
