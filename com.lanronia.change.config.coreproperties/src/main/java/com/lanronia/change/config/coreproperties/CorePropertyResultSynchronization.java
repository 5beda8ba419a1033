package com.lanronia.change.config.coreproperties;

import com.lanronia.change.config.propertysource.api.IConfigurationPropertyResult;
import com.lanronia.change.config.propertysource.api.IDatasourceIdentifier;
import com.lanronia.change.config.propertysource.api.internal.PropertyResultSynchronization;
import com.lanronia.change.config.propertysource.readers.SynchronizationType;
import com.lanronia.change.config.propertysource.util.SIDUtil;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbobject.facilities.ddlgeneration.DDLGenerator;
import com.lanronia.dbobject.facilities.ddlgeneration.EnumGenerateType;
import com.lanronia.dbobject.facilities.ddlgeneration.FactoryDDLGeneration;
import com.lanronia.dbobject.facilities.utils.operation.Operation;
import com.lanronia.dbobject.generic.EnumObjectType;
import com.lanronia.dbobject.generic.FactoryObjectRoot;
import com.lanronia.dbobject.generic.SystemConfiguration;
import com.lanronia.ems.connection.ConnectException;
import com.lanronia.ems.connection.InvalidConnectionParamsException;

import java.sql.SQLException;

import org.apache.log4j.Logger;

/**
 * Report String impl for core properties.  Mostly just the statement
 * to return to the caller
 *
 */
public class CorePropertyResultSynchronization extends PropertyResultSynchronization
{
    private static final Logger LOG = Logger.getLogger(CorePropertyResultSynchronization.class);

    /**
     * Cached script; null means not yet generated, so once built, later calls return it without
     * reconnecting.
     */
    private String syncInformation = null;
    private SynchronizationType type = null;

    public CorePropertyResultSynchronization(IDatasourceIdentifier targetIdentifier, IConfigurationPropertyResult sourceResult,
                                             IConfigurationPropertyResult targetResult, SynchronizationType type)
    {
        super(targetIdentifier, sourceResult, targetResult);

        this.type = type;
    }

    /**
     * Either result being null counts as not found, as does a missing source. A missing target
     * counts only for SYNC; other types still produce a script.
     */
    private boolean isNotFound()
    {
        boolean notFound = false;

        // If the source result is null,
        // or the target result is null
        // or the source results doesn't exist
        // or the target results doesn't exist AND this is a synchronization
        // then the we will return not found
        // This is first, because if we were to ask the source results if it
        // exists and the source results is NULL then we would get a NPE
        if ((getSourceResult() == null) || (getTargetResult() == null) || !getSourceResult().exists()
            || ((!getTargetResult().exists()) && (type == SynchronizationType.SYNC)))
        {
            notFound = true;
        }

        return notFound;
    }

    public String getSyncronizationInformation()
    {
        // Not found gives an empty string rather than null, and nothing is cached, so each call
        // checks again.
        if (isNotFound())
        {
            return "";
        }

        assert getPropertyName() != null;

        // Create a system configuration
        // The system configuration handles the nuances of
        // quoting, etc for us, which makes it easy to get
        // the proper statement for what we want
        if (syncInformation == null)
        {
            EnumObjectType objType = EnumObjectType.SYSTEMCONFIGURATION;
            SystemConfiguration sc = (SystemConfiguration)FactoryObjectRoot.create(objType, getPropertyName(), null);
            sc.setValue(getPropertyValue());

            // Get the SID
            ServerIdentifier sid = null;
            IPropertyScriptDescriptor descriptor = null;
            // Connection failures are logged, not thrown; the caller only sees an empty string.
            try
            {
                sid = SIDUtil.getInstance().getSID(getTargetIdentifier());
                descriptor = FactoryPropertyDescriptor.createDescriptor(sid);
            }
            catch (ConnectException e)
            {
                LOG.error(e.getLocalizedMessage(), e);
            }
            catch (InvalidConnectionParamsException e)
            {
                LOG.error(e.getLocalizedMessage(), e);
            }
            catch (SQLException e)
            {
                LOG.error(e.getLocalizedMessage(), e);
            }

            // Nothing is cached on this path, so a later call tries to connect again.
            if (sid == null)
            {
                return "";
            }

            // Create the generator, using the platform's batch delimiter setting
            DDLGenerator gen = FactoryDDLGeneration.create(descriptor.useOriginalBatchDelimiter(), true);
            // Generates a CREATE for the single system configuration built above, against the
            // target server.
            Operation op = gen.generate(EnumGenerateType.CREATE, sid, sc);
            // Get the generated SQL
            syncInformation = descriptor.completeScript(op.preview());
        }

        return syncInformation;
    }
}
