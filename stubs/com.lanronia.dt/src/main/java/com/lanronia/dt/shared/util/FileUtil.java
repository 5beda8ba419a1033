/* Stand-in for the maker's transformation engine shared library (com.lanronia.dt): file
 * helpers. */
package com.lanronia.dt.shared.util;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class FileUtil {

    private FileUtil() {
    }

    /** @return the file's text (UTF-8); "" when it cannot be read */
    public static String getContents(File file) {
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return ""; //$NON-NLS-1$
        }
    }
}
