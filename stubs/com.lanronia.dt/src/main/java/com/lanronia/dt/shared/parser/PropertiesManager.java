/* Stand-in for the maker's transformation engine shared library (com.lanronia.dt): the
 * settings of the engine's agent. They are read from the system properties of the program (e.g.
 * -Dcom.lanronia.dt.agent.client.engineManagerPort=...). */
package com.lanronia.dt.shared.parser;

public final class PropertiesManager {

    private static final PropertiesManager INSTANCE = new PropertiesManager();

    private PropertiesManager() {
    }

    public static PropertiesManager getInstance() {
        return INSTANCE;
    }

    /** @return the setting, null when it is not set */
    public String getProperty(String key) {
        return System.getProperty(key);
    }
}
