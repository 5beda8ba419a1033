package com.lanronia.change.config.coreproperties;

import com.lanronia.change.config.propertysource.api.ConfigurationPropertyType;
import com.lanronia.change.config.propertysource.api.IConfigurationProperty;
import com.lanronia.change.config.propertysource.api.IConfigurationPropertyResult;
import com.lanronia.change.config.propertysource.api.IDatasourceIdentifier;
import com.lanronia.change.config.propertysource.api.PropertySourceException;
import com.lanronia.change.config.propertysource.api.internal.IPropertyResultSynchronization;
import com.lanronia.change.config.propertysource.api.internal.SyncableConfigurationPropertySource;
import com.lanronia.change.config.propertysource.readers.SynchronizationType;
import com.lanronia.change.config.propertysource.util.SIDUtil;
import com.lanronia.connection.utils.resolution.ConnectionUtil;
import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbobject.facilities.actions.ActionResult;
import com.lanronia.dbobject.facilities.actions.generic.PopulateNewAction;
import com.lanronia.dbobject.generic.EnumObjectType;
import com.lanronia.dbobject.generic.EnumPopulationType;
import com.lanronia.dbobject.generic.SystemConfiguration;
import com.lanronia.ems.connection.AcquireLicenseException;
import com.lanronia.ems.connection.ConnectException;
import com.lanronia.ems.connection.InvalidConnectionParamsException;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Configuration property source for CORE properties.
 *
 */
public class CorePropertySource extends SyncableConfigurationPropertySource {

    /**
     * Checks that the server identifier is supported and
     * throws a PropertySourceException if it is not.
     * 
     * @param serverIdentifier server identifier being checked
     */
    private void verifyServerIdentifier(ServerIdentifier serverIdentifier) throws PropertySourceException {
        // A null identifier is reported as a failed connection, not as a null argument.
        if (serverIdentifier == null) {
            throw new PropertySourceException(Messages.CorePropertySource_CouldNotConnectToDatabase);
        } else if (serverIdentifier.getConnectionDef().getServerType() == EnumServerType.DB2 && serverIdentifier.getServerAlias().length() == 0 && serverIdentifier.getServerVersion().getMajor() == 8) {
            throw new PropertySourceException(Messages.CorePropertySource_Unsuported_db2_version);
        }
    }

    /**
     * Returns an empty set when the license cannot be acquired, when populating fails, or when it
     * yields no outputs. Other connection failures are wrapped and thrown.
     */
    public Set<IConfigurationProperty> getAvailableProperties(IDatasourceIdentifier identifier) throws PropertySourceException {
        Set<IConfigurationProperty> properties = new HashSet<IConfigurationProperty>();
        ServerIdentifier sid = null;

        try {
            sid = getServerIdentifier(identifier);
        } catch (Exception ex) {
            // Only the direct cause is checked. A license failure is handed to the connection
            // utility and yields an empty set instead of an error.
            if (ex.getCause() instanceof AcquireLicenseException) {
                ConnectionUtil.handleAcquireLicenseException((AcquireLicenseException) ex.getCause(), identifier.getServerAlias());
                return properties;
            }
            throw new PropertySourceException(Messages.CorePropertySource_CouldNotConnectToDatabase, ex);
        }

        verifyServerIdentifier(sid);

        // Let's populate all the system configurations
        // from the source database
        ActionResult actionResult = populateSystemConfiguration(sid);

        if (actionResult.getSuccess()) {
            Collection<?> outputs = actionResult.getOutput();
            if ((outputs != null) && !outputs.isEmpty()) {
                for (Object o : outputs) {
                    // Assumes populating SYSTEMCONFIGURATION yields only SystemConfiguration
                    // objects; anything else throws ClassCastException.
                    SystemConfiguration p = (SystemConfiguration) o;

                    // The "configured" value may differ from the
                    // "effective" (run) value; prefer the effective one.
                    String value = p.getValue();
                    String run = p.getRun();
                    // For example, value "1024" with run "2048" gives "2048"; a null run keeps
                    // "1024".
                    boolean useRun = (run != null) && !run.equals(value);
                    // If they're the same, leave value as is. However, if they're
                    // different, then the run value is the good value
                    value = (useRun) ? run : value;

                    // The identifier is the lowercased name, and extract matches names
                    // case-insensitively against it.
                    properties.add(createConfigurationProperty(p.getName(), p.getName().toLowerCase(), getPropertyType(p),
                                   Messages.CorePropertySource_CorePropertyGroup, value));
                }
            }
        }
        return properties;
    }

    /**
     * When populating succeeds with outputs, there is one result per requested property: found
     * ones with their value, the rest marked not existing with a null value. Otherwise the set is
     * empty.
     */
    public Set<IConfigurationPropertyResult> extract(Set<IConfigurationProperty> properties, IDatasourceIdentifier identifier) throws PropertySourceException {
        Set<IConfigurationPropertyResult> results = new HashSet<IConfigurationPropertyResult>();

        ServerIdentifier sid = null;
        try {
            sid = getServerIdentifier(identifier);
        } catch (Exception ex) {
            // Unlike getAvailableProperties, a license failure is not handled here; every failure
            // is wrapped and thrown.
            throw new PropertySourceException(Messages.CorePropertySource_CouldNotConnectToDatabase, ex);
        }

        verifyServerIdentifier(sid);

        ActionResult actionResult = populateSystemConfiguration(sid);

        if (actionResult.getSuccess()) {
            Collection<?> outputs = actionResult.getOutput();
            if ((outputs != null) && !outputs.isEmpty()) {
                for (IConfigurationProperty prop : properties) {
                    boolean found = false;
                    for (Object o : outputs) {
                        SystemConfiguration p = (SystemConfiguration) o;
                        // Case-insensitive because identifiers were lowercased in
                        // getAvailableProperties.
                        if (p.getName().equalsIgnoreCase(prop.getPropertyIdentifier())) {
                            // The "configured" value may differ from the
                            // "effective" (run) value; prefer the effective one.
                            String value = p.getValue();
                            String run = p.getRun();
                            boolean useRun = (run != null) && !run.equals(value);
                            // If they're the same, leave value as is. However, if they're
                            // different, then the run value is the good value
                            value = (useRun) ? run : value;
                            results.add(createConfigurationPropertyResult(prop, true, value));
                            found = true;
                            // The first configuration with a matching name wins; later duplicates
                            // are ignored.
                            break;
                        }
                    }
                    if (!found) {
                        // If we didn't find it we need to make sure to add it
                        results.add(createConfigurationPropertyResult(prop, false, null));
                    }
                }
            }
        }
        return results;
    }

    public boolean isSupported(IDatasourceIdentifier identifier) {
        boolean isSupported = false;

        // A null database version is unsupported; only these four DBMS types are supported.
        if (identifier.getDatabaseVersion() != null) {
            switch (identifier.getDatabaseVersion().getDBMSType()) {
            case ORACLE:
            case SQLSERVER:
            case DB2:
            case SYBASE:
                isSupported = true;
                break;
            default:
                isSupported = false;
            }
        }
        return isSupported;
    }

    /**
     * Get the server identifier for the source
     * 
     * @param identifier
     *            The datasource identifier
     * @return The server identifier for the datasource
     */
    private ServerIdentifier getServerIdentifier(IDatasourceIdentifier identifier) throws ConnectException, InvalidConnectionParamsException,
            SQLException {
        return SIDUtil.getInstance().getSID(identifier);
    }

    /**
     * Get the property type for this system configuration
     * 
     * @param sc
     *            The system configuration
     * @return The configuration property type
     */
    private ConfigurationPropertyType getPropertyType(SystemConfiguration sc) {
        // Numeric if either a minimum or a maximum is present, otherwise string.
        ConfigurationPropertyType type = ConfigurationPropertyType.STRING;
        if ((sc.getMinimum() != null) || (sc.getMaximum() != null)) {
            try {
                type = ConfigurationPropertyType.NUMERIC;
            } catch (NumberFormatException ex) {
                // Assume string otherwise
            }

        }
        return type;
    }

    /**
     * Retrieve all of the system configurations from the server using the
     * server identifier
     * 
     * @param serverId
     *            Valid server identifier
     * @return Result of the populate operation.
     */
    private ActionResult populateSystemConfiguration(ServerIdentifier serverId) {
        PopulateNewAction action = new PopulateNewAction(serverId, EnumObjectType.SYSTEMCONFIGURATION);
        // The option key is a plain string and must match the name the action reads.
        action.getOptionSet().setOption("PopulateNewType", EnumPopulationType.ATTRIBUTES);

        return action.execute();
    }

    public List<IPropertyResultSynchronization> sync(IDatasourceIdentifier targetIdentifier, 
                                                  List<IConfigurationPropertyResult> sourceResults,
                                                  List<IConfigurationPropertyResult> targetResults,
                                                  SynchronizationType type)
    {
        assert sourceResults != null;
        assert targetResults != null;
        // Results are paired by index, the i-th source with the i-th target. The asserts run only
        // with assertions enabled; otherwise a shorter target list throws
        // IndexOutOfBoundsException, and extra targets are ignored.
        assert sourceResults.size() == targetResults.size();
        
        List<IPropertyResultSynchronization> results = new ArrayList<IPropertyResultSynchronization>();
        
        for (int i=0; i<sourceResults.size(); i++)
        {
            // One synchronization per pair, in input order.
            results.add(new CorePropertyResultSynchronization(targetIdentifier, sourceResults.get(i), targetResults.get(i), type));
        }
        
        return results;
    }
}
