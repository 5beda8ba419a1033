/* Stand-in for the maker's transformation engine console library (com.lanronia.dt): the address of
 * an engine (host and port) and, once logged in, the session opened there. */
package com.lanronia.dt.console.communication.socket;

public class ServerHandle {

    private final String host;
    private final int port;
    private String sessionId;

    public ServerHandle(String host, int port) {
        this.host = host;
        this.port = port;
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    /** @return the session opened by logging in, null before */
    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
