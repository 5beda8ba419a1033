/* Stand-in for the maker's transformation engine console library (com.lanronia.dt): what the
 * engine reports about itself. */
package com.lanronia.dt.console.communication.dataobjects;

public class EngineStatusInfo {

    private final boolean engineRunning;
    private final boolean repositorySet;
    private final boolean securityEnabled;

    public EngineStatusInfo(boolean engineRunning, boolean repositorySet, boolean securityEnabled) {
        this.engineRunning = engineRunning;
        this.repositorySet = repositorySet;
        this.securityEnabled = securityEnabled;
    }

    public boolean isEngineRunning() {
        return engineRunning;
    }

    public boolean isRepositorySet() {
        return repositorySet;
    }

    /** @return whether a console must log in with a user and password */
    public boolean isSecurityEnabled() {
        return securityEnabled;
    }
}
