package com.lanronia.change.config.standard.editor.utils;

import com.lanronia.change.common.ui.errorchecking.AbstractErrorHandler;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJobVersion;
import com.lanronia.change.config.emf.jobs.model.refinements.RefinementTemplate;
import com.lanronia.change.config.emf.jobs.model.standard.ConfigStandardSystemSource;
import com.lanronia.change.config.emf.jobs.model.standard.ConfigurationStandard;
import com.lanronia.change.config.emf.jobs.model.standard.impl.ConfigurationStandardImpl;
import com.lanronia.dbconnection.ServerIdentifier;

/**
 * Error handler responsible for determining if the standard or any of its children are misconfigured
 * or missing.
 *
 */
public class ConfigStandardErrorHandler extends AbstractErrorHandler
{
    public ConfigStandardErrorHandler()
    {
    }

    /*
    * (non-Javadoc)
    * @see com.lanronia.change.common.ui.errorchecking.AbstractErrorHandler#getErrorHeader()
    */
    @Override
    public String getErrorHeader()
    {
        // getStandard() casts the root, so a root that is not a ConfigurationStandard fails here
        // with a ClassCastException.
        String name = getStandard().getName();
        String message = Messages.bind(Messages.ConfigStandardErrorHeader, name);
        return message;
    }

    /*
    * (non-Javadoc)
    * @see com.lanronia.change.common.ui.errorchecking.AbstractErrorHandler#getHandlerId()
    */
    @Override
    public String getHandlerId()
    {
        // The handler id is the simple name of the implementation class,
        // "ConfigurationStandardImpl", not of the ConfigurationStandard interface.
        Class<?> clazz = ConfigurationStandardImpl.class;
        return clazz.getSimpleName();
    }

    /*
    * (non-Javadoc)
    * @see com.lanronia.change.common.ui.errorchecking.AbstractErrorHandler#createErrorMessage()
    */
    @Override
    protected void createErrorMessage()
    {
        // The base message comes first. The chain below then adds at most one line, and the first
        // matching type wins. A child of any other type adds nothing.
        super.createErrorMessage();

        if (eCurrentChild instanceof ConfigStandardSystemSource)
        {
            addErrorString(Messages.SourceDataSourceMissing);
        }
        else if (eCurrentChild instanceof ConfigurationArchiveJobVersion)
        {
            addErrorString(Messages.ConfigArchiveVersionMissing);
        }
        else if (eCurrentChild instanceof ConfigurationStandard)
        {
            addErrorString(Messages.ConfigStandardMissing);
        }
        else if (eCurrentChild instanceof RefinementTemplate)
        {
            addErrorString(Messages.ConfigStandardRefinementTemplateMissing);
        }

    }

    /*
    * (non-Javadoc)
    * @see com.lanronia.change.common.ui.errorchecking.AbstractErrorHandler#detectErrors()
    */
    @Override
    protected boolean detectErrors()
    {
        // The datasource check runs first, and a hit returns at once, so the base detection is
        // skipped for that child.
        if (detectDatasourceErrors())
        {
            return true;
        }

        return super.detectErrors();
    }

    /**
     * Checks if the datasource referenced exists.
     *
     * @return true if there are errors, otherwise false
     */
    private boolean detectDatasourceErrors()
    {
        // look for datasources that no longer exist
        if (eCurrentChild instanceof ConfigStandardSystemSource)
        {
            ConfigStandardSystemSource datasourceItem = (ConfigStandardSystemSource) eCurrentChild;
            // A null result is taken to mean the referenced datasource no longer exists.
            ServerIdentifier serverId = (ServerIdentifier) datasourceItem.adapt(ServerIdentifier.class);

            if (serverId == null)
            {
                return true;
            }
        }

        return false;
    }

    /**
     * Just to keep things simple, we know the root is a standard.
     *
     * @return the standard associated with the configuration root
     */
    private ConfigurationStandard getStandard()
    {
        // The cast assumes the root is always a standard. Any other root throws
        // ClassCastException.
        return (ConfigurationStandard) eRoot;
    }
}
