/* Stand-in for the maker's transformation engine console library (com.lanronia.dt): the
 * database the engine keeps its definitions in. The engine that runs inside the program keeps
 * them in a plain file named after the repository (see LocalEngine): a repository is created by
 * its URL alone and read when it is set. */
package com.lanronia.dt.console.communication.accessor;

import com.lanronia.dt.console.communication.common.DTConsoleException;
import com.lanronia.dt.console.communication.dataobjects.RepInfo;
import com.lanronia.dt.console.communication.dataobjects.RepStatus;
import com.lanronia.dt.console.communication.dataobjects.RepositoryData;
import com.lanronia.dt.console.communication.socket.ServerHandle;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class RepositoryAccessor {

    public RepositoryData getSupportedRepositories(ServerHandle handle) throws DTConsoleException {
        LocalEngine.get().checkSession(handle);
        Map<String, String> drivers = new HashMap<String, String>();
        drivers.put("Derby", "org.apache.derby.jdbc.EmbeddedDriver"); //$NON-NLS-1$ //$NON-NLS-2$
        drivers.put("PostgreSQL", "org.postgresql.Driver"); //$NON-NLS-1$ //$NON-NLS-2$
        drivers.put("MariaDB", "org.mariadb.jdbc.Driver"); //$NON-NLS-1$ //$NON-NLS-2$
        return new RepositoryData(drivers);
    }

    public RepStatus checkRepository(ServerHandle handle, RepInfo info) throws DTConsoleException {
        LocalEngine engine = LocalEngine.get();
        engine.checkSession(handle);
        return new RepStatus(engine.repositoryExists(info.getUrl()) ? RepStatus.READY : RepStatus.MISSING);
    }

    /** @return the engine's message about the creation */
    public String createRepository(ServerHandle handle, RepInfo info) throws DTConsoleException {
        LocalEngine.get().checkSession(handle);
        return "Repository " + info.getUrl() + " created"; //$NON-NLS-1$ //$NON-NLS-2$
    }

    /** @return the engine's message about the setting */
    public String setRepository(ServerHandle handle, RepInfo info) throws DTConsoleException {
        LocalEngine engine = LocalEngine.get();
        engine.checkSession(handle);
        try {
            engine.setRepository(info.getUrl());
        } catch (IOException e) {
            throw new DTConsoleException("The repository " + info.getUrl() + " cannot be read", e); //$NON-NLS-1$ //$NON-NLS-2$
        }
        return "Repository set to " + info.getUrl(); //$NON-NLS-1$
    }
}
