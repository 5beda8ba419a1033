/* Stand-in for the maker's transformation engine console library (com.lanronia.dt): sessions
 * with the engine (see LocalEngine). The engine runs without security, so any user logs in. */
package com.lanronia.dt.console.communication.accessor;

import com.lanronia.dt.console.communication.common.DTConsoleException;
import com.lanronia.dt.console.communication.socket.ServerHandle;

public class SessionAccessor {

    /**
     * @return the handle, now holding a new session
     * @throws DTConsoleException when no engine runs at the handle's address
     */
    public ServerHandle loginUser(ServerHandle handle, String user, String password) throws DTConsoleException {
        LocalEngine engine = LocalEngine.get();
        engine.checkRunning(handle);
        handle.setSessionId(engine.openSession());
        return handle;
    }

    /** @return whether the session is still open at the engine */
    public boolean pingSession(ServerHandle handle, String sessionId) throws DTConsoleException {
        LocalEngine engine = LocalEngine.get();
        engine.checkRunning(handle);
        return engine.hasSession(sessionId);
    }
}
