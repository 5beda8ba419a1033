/* Stand-in for the maker's transformation engine shared library (com.lanronia.dt): where the
 * engine is installed. The stand-in engine runs inside the program (see LocalEngine), as the
 * maker's command-line engine does, so there is no separate engine installation. */
package com.lanronia.dt.shared.util;

public final class DTHomeUtil {

    private DTHomeUtil() {
    }

    /** @return whether the engine runs within the program rather than as an installed server */
    public static boolean isCommandLineEngine() {
        return true;
    }
}
