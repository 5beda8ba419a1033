/* Stand-in for the Matra DTD parser (com.conradroche.matra), which no Maven registry serves: a DTD file
 * to parse. */
package com.conradroche.matra.io;

import com.conradroche.matra.exception.DTDException;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class DTDFile {

    private final String path;

    public DTDFile(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    /** @throws DTDException when the file cannot be read */
    public String getContent() throws DTDException {
        try {
            return new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new DTDException("Cannot read the DTD " + path + ": " + e.getMessage()); //$NON-NLS-1$ //$NON-NLS-2$
        }
    }
}
