/* Stand-in for the maker's transformation engine (com.lanronia.dt): starts the engine. The
 * maker's starts the engine server process listening at the port; this stand-in starts the engine
 * that runs inside the program (see LocalEngine), whatever the port. */
package com.lanronia.dt.util;

import com.lanronia.dt.console.communication.accessor.LocalEngine;

public class DTEngineThread extends Thread {

    private final int port;

    /** @param port where the engine is reached, -1 for the internal engine */
    public DTEngineThread(int port) {
        super("DT engine"); //$NON-NLS-1$
        this.port = port;
    }

    public int getPort() {
        return port;
    }

    @Override
    public void run() {
        LocalEngine.get().start();
    }
}
