/* Stand-in for the maker's transformation engine shared library (com.lanronia.dt): where the engine
 * keeps its files. The stand-in engine runs inside the program (see LocalEngine); its directory is
 * <user.home>/.dt/engine, and its "capability" folder holds the transformer registry and the
 * capability files of the masking functions the engine runs (written there from this library on
 * first use): replaceRandomValues and randomShuffle of DataObfuscator. */
package com.lanronia.dt.shared.constants;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public final class SharedConstants {

    private static final String[] CAPABILITY_FILES = { "TransformerRegistry.xml", "DataObfuscator.xml" }; //$NON-NLS-1$ //$NON-NLS-2$

    private static boolean written;

    private SharedConstants() {
    }

    /**
     * @return the engine's directory, with its capability folder filled
     * @throws IllegalStateException when the capability files cannot be written
     */
    public static synchronized String getDefaultEngineDir() {
        File dir = new File(new File(System.getProperty("user.home"), ".dt"), "engine"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        if (!written) {
            File capability = new File(dir, "capability"); //$NON-NLS-1$
            capability.mkdirs();
            for (String name : CAPABILITY_FILES) {
                try (InputStream in = SharedConstants.class.getResourceAsStream("capability/" + name)) { //$NON-NLS-1$
                    Files.copy(in, new File(capability, name).toPath(), StandardCopyOption.REPLACE_EXISTING);
                } catch (IOException e) {
                    throw new IllegalStateException("Cannot write the engine's capability file " + name, e); //$NON-NLS-1$
                }
            }
            written = true;
        }
        return dir.getAbsolutePath();
    }
}
