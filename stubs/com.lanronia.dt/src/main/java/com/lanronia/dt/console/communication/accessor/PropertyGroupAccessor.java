/* Stand-in for the maker's transformation engine console library (com.lanronia.dt): the
 * property groups the engine keeps - data sources and selection lists (see LocalEngine). */
package com.lanronia.dt.console.communication.accessor;

import com.lanronia.dt.console.communication.common.DTConsoleException;
import com.lanronia.dt.console.communication.dataobjects.PropertyGroupInfo;
import com.lanronia.dt.console.communication.socket.ServerHandle;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class PropertyGroupAccessor {

    /** @throws DTConsoleException when there is no group of that name */
    public Properties getPropertyGroup(ServerHandle handle, String name) throws DTConsoleException {
        LocalEngine engine = LocalEngine.get();
        engine.checkSession(handle);
        PropertyGroupInfo group = engine.getPropertyGroups().get(name);
        if (group == null) {
            throw new DTConsoleException("There is no property group " + name); //$NON-NLS-1$
        }
        return group.getPropertyGroupProperties();
    }

    /** @return the groups' properties by group name */
    public HashMap<String, Properties> getAllPropertyGroups(ServerHandle handle) throws DTConsoleException {
        LocalEngine engine = LocalEngine.get();
        engine.checkSession(handle);
        HashMap<String, Properties> groups = new HashMap<String, Properties>();
        for (Map.Entry<String, PropertyGroupInfo> group : engine.getPropertyGroups().entrySet()) {
            groups.put(group.getKey(), group.getValue().getPropertyGroupProperties());
        }
        return groups;
    }

    /** @return the groups by name */
    public HashMap<String, PropertyGroupInfo> getAllPropertyGroupInfos(ServerHandle handle) throws DTConsoleException {
        LocalEngine engine = LocalEngine.get();
        engine.checkSession(handle);
        return new HashMap<String, PropertyGroupInfo>(engine.getPropertyGroups());
    }

    /** @throws DTConsoleException when a group of that name exists */
    public void addPropertyGroup(ServerHandle handle, String name, String description, String type,
            Properties properties) throws DTConsoleException {
        LocalEngine engine = LocalEngine.get();
        engine.checkSession(handle);
        if (engine.getPropertyGroups().containsKey(name)) {
            throw new DTConsoleException("The property group " + name + " exists"); //$NON-NLS-1$ //$NON-NLS-2$
        }
        engine.putPropertyGroup(new PropertyGroupInfo(name, description, type, (Properties) properties.clone()));
    }

    /** @throws DTConsoleException when there is no group of that name */
    public void deletePropertyGroup(ServerHandle handle, String name) throws DTConsoleException {
        LocalEngine engine = LocalEngine.get();
        engine.checkSession(handle);
        if (engine.removePropertyGroup(name) == null) {
            throw new DTConsoleException("There is no property group " + name); //$NON-NLS-1$
        }
    }
}
