/* Stand-in for the maker's transformation engine console library (com.lanronia.dt): the
 * engine's status, and stopping it (see LocalEngine). */
package com.lanronia.dt.console.communication.accessor;

import com.lanronia.dt.console.communication.common.DTConsoleException;
import com.lanronia.dt.console.communication.dataobjects.EngineStatusInfo;
import com.lanronia.dt.console.communication.socket.ServerHandle;

public class EngineControlAccessor {

    /** @throws DTConsoleException when no engine runs at the handle's address */
    public EngineStatusInfo getEngineStatus(ServerHandle handle) throws DTConsoleException {
        LocalEngine engine = LocalEngine.get();
        engine.checkRunning(handle);
        return new EngineStatusInfo(true, engine.isRepositorySet(), false);
    }

    public void stopEngine(ServerHandle handle) throws DTConsoleException {
        LocalEngine engine = LocalEngine.get();
        engine.checkSession(handle);
        engine.stop();
    }
}
