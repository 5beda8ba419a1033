/* Stand-in for the maker's transformation engine shared library (com.lanronia.dt): a sample
 * of the start of a data file (at most SAMPLE_SIZE characters) in its encoding, split into rows at
 * its row terminator. Until one is set the terminator is the one the sample holds: CR LF, LF or
 * CR, in that order. */
package com.lanronia.dt.shared.io;

import com.lanronia.dt.shared.util.ParserUtil;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

public class FileCache {

    public static final int SAMPLE_SIZE = 64 * 1024;

    private final String contents;
    private String rowTerminator;

    /** @param format the encoding of the file (CharsetSupporter) */
    public FileCache(String file, String format) throws IOException {
        if (file == null) {
            throw new IOException("No data file given"); //$NON-NLS-1$
        }
        StringBuilder sample = new StringBuilder();
        try (Reader reader = CharsetSupporter.getReader(file, format)) {
            char[] buffer = new char[8192];
            int read;
            while (sample.length() < SAMPLE_SIZE
                    && (read = reader.read(buffer, 0, Math.min(buffer.length, SAMPLE_SIZE - sample.length()))) > 0) {
                sample.append(buffer, 0, read);
            }
        }
        contents = sample.toString();
        rowTerminator = contents.contains("\r\n") ? "\r\n" : contents.contains("\n") ? "\n" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
                : contents.contains("\r") ? "\r" : System.getProperty("line.separator"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    }

    /** @return the sampled text */
    public String getContents() {
        return contents;
    }

    /** @return the row terminator itself (control characters, not their display form) */
    public String getRowTerminator() {
        return rowTerminator;
    }

    /** @param terminator in display form (\n, \r\n ...); null or empty keeps the one found */
    public void setRowTerminator(String terminator) {
        if (terminator != null && terminator.length() > 0) {
            rowTerminator = new String(ParserUtil.parseTerminator(terminator));
        }
    }

    /** @return the first rows of the sample, at most maxRows; a last row without terminator too */
    public List<String> readRows(int maxRows) throws IOException {
        List<String> rows = new ArrayList<String>();
        int start = 0;
        while (rows.size() < maxRows && start < contents.length()) {
            int end = contents.indexOf(rowTerminator, start);
            if (end < 0) {
                rows.add(contents.substring(start));
                break;
            }
            rows.add(contents.substring(start, end));
            start = end + rowTerminator.length();
        }
        return rows;
    }
}
