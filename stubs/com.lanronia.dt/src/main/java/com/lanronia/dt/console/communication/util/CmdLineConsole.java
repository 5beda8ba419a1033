/* Stand-in for the maker's transformation engine console library (com.lanronia.dt): the console
 * state - which engine the user is logged in to. */
package com.lanronia.dt.console.communication.util;

import com.lanronia.dt.console.communication.socket.ServerHandle;

public final class CmdLineConsole {

    private static CmdLineConsole instance;

    private ServerHandle currentHandle;
    private String userName;

    private CmdLineConsole() {
    }

    /** @return the one console; the arguments are read by the console's own command line only */
    public static synchronized CmdLineConsole getInstance(String[] args) {
        if (instance == null) {
            instance = new CmdLineConsole();
        }
        return instance;
    }

    public ServerHandle getCurrentHandle() {
        return currentHandle;
    }

    public String getUserName() {
        return userName;
    }

    public void setLoggedIn(String userName, ServerHandle handle) {
        this.userName = userName;
        this.currentHandle = handle;
    }
}
