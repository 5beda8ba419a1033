/*
 * Options manager for schema archive jobs. When the caller passes no model, populateOptionsModel
 * falls back to the default model loaded through the plugin activator; otherwise it returns the
 * given model unchanged. isApplicable accepts every option.
 */
package com.lanronia.change.schema.archive.options;

import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.options.AbstractOption;
import com.lanronia.change.common.jobs.model.options.OptionsModel;
import com.lanronia.change.common.options.manager.OptionsManager;
import com.lanronia.change.schema.archive.Activator;

public class SchemaArchiveOptionsManager extends OptionsManager
{
    public SchemaArchiveOptionsManager(ChangeJob aChangeJob)
    {
        super(aChangeJob);
   
    }

    @Override
    protected OptionsModel populateOptionsModel(OptionsModel options)
    {

        if (options == null)
        {
            options = Activator.getDefault().loadDefaultSchemaArchiveOptionsModel();
        }
    
        return options;
    }

    @Override
    public boolean isApplicable(AbstractOption option)
    {
       return true;
    }
}
