/* Stand-in for the maker's transformation engine console library (com.lanronia.dt): the
 * engine's server properties (see LocalEngine). */
package com.lanronia.dt.console.communication.accessor;

import com.lanronia.dt.console.communication.common.DTConsoleException;
import com.lanronia.dt.console.communication.socket.ServerHandle;

import java.util.Properties;

public class ServerPropertiesAccessor {

    public Properties getProperties(ServerHandle handle) throws DTConsoleException {
        LocalEngine engine = LocalEngine.get();
        engine.checkSession(handle);
        return engine.getServerProperties();
    }
}
