/* Stand-in for the maker's transformation engine (com.lanronia.dt): sets up the folders the
 * engine and its console work in - <user.home>/.dt/console and <user.home>/.dt/<job> - named by
 * the system properties com.lanronia.dt.console.home and com.lanronia.dt.home unless they are set
 * already. */
package com.lanronia.dt.engine;

import java.io.File;

public final class EngineUtils {

    public static final String CONSOLE_HOME = "com.lanronia.dt.console.home"; //$NON-NLS-1$
    public static final String DT_HOME = "com.lanronia.dt.home"; //$NON-NLS-1$

    private static final EngineUtils INSTANCE = new EngineUtils();

    private EngineUtils() {
    }

    public static EngineUtils getInstance() {
        return INSTANCE;
    }

    public void ensureDTConsoleHomeSet() {
        ensureHome(CONSOLE_HOME, "console"); //$NON-NLS-1$
    }

    /** @param jobName the job the engine runs for; its folder is named after it */
    public void ensureDTHomeSet(String jobName) {
        ensureHome(DT_HOME, jobName == null || jobName.length() == 0 ? "engine" : jobName); //$NON-NLS-1$
    }

    private static void ensureHome(String property, String folder) {
        String home = System.getProperty(property);
        if (home == null) {
            home = new File(new File(System.getProperty("user.home"), ".dt"), folder).getAbsolutePath(); //$NON-NLS-1$ //$NON-NLS-2$
            System.setProperty(property, home);
        }
        new File(home).mkdirs();
    }
}
