/* Stand-in for the maker's transformation engine console library (com.lanronia.dt): the engines a
 * console knows, by host and port. */
package com.lanronia.dt.console.communication.socket;

import java.util.HashMap;
import java.util.Map;

public final class ServerContextManager {

    private static final ServerContextManager INSTANCE = new ServerContextManager();

    private final Map<String, ServerHandle> servers = new HashMap<String, ServerHandle>();

    private ServerContextManager() {
    }

    public static ServerContextManager getInstance() {
        return INSTANCE;
    }

    public synchronized void addServer(String host, int port) {
        String key = host + ":" + port; //$NON-NLS-1$
        if (!servers.containsKey(key)) {
            servers.put(key, new ServerHandle(host, port));
        }
    }

    /** @return the handle of an added engine, null for one never added */
    public synchronized ServerHandle getServerHandle(String host, int port) {
        return servers.get(host + ":" + port); //$NON-NLS-1$
    }
}
