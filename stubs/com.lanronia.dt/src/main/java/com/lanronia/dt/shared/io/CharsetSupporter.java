/* Stand-in for the maker's transformation engine shared library (com.lanronia.dt): readers
 * of data files in the encodings the engine names (ASCII, UTF-8, ...). */
package com.lanronia.dt.shared.io;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

public final class CharsetSupporter {

    private CharsetSupporter() {
    }

    /** @return the charset the engine's encoding name stands for; ASCII for null */
    public static Charset getCharset(String format) throws IOException {
        if (format == null || format.trim().length() == 0 || "ASCII".equalsIgnoreCase(format.trim())) { //$NON-NLS-1$
            return Charset.forName("US-ASCII"); //$NON-NLS-1$
        }
        try {
            return Charset.forName(format.trim());
        } catch (IllegalArgumentException e) {
            throw new IOException("Unknown encoding " + format, e); //$NON-NLS-1$
        }
    }

    public static InputStreamReader getReader(String file, String format) throws IOException {
        return new InputStreamReader(new FileInputStream(file), getCharset(format));
    }
}
