package com.lanronia.change.logging.util;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.log4j.Logger;

public final class LogUtil {

    /**
     * The Logger for this class.
     */
    private static final Logger LOG = Logger.getLogger(LogUtil.class);

    /**
     * The directory where temporary files are written.
     */
    private static final String TEMP_DIR = System.getProperty("java.io.tmpdir");

    private LogUtil() {

    }

    /**
     * Truncates the entries in a log file from before a given time to a
     * temporary file.
     * 
     * @param sourceFile
     *            A (non-null) log file to truncate.
     * @param date
     *            A (non-null) date. Entries before this date's time are not
     *            copied.
     * @return A (non-null) File from which the earlier log entries have been
     *         removed.
     * @throws IOException
     *             if the input file can't be opened or the output file can't be
     *             written.
     */
    public static File truncateLogFile(File sourceFile, Date date) throws IOException {

        File destinationFile = new File(TEMP_DIR, sourceFile.getName());
        truncateLogFile(sourceFile, destinationFile, date);

        return destinationFile;
    }

    /**
     * Truncates the entries in a log file from before a given time to a new
     * output file.
     * <p/>
     * The log file is assumed to have lines stamped with the date pattern
     * "yyyy-MM-dd HH:mm:ss,SSS".
     * 
     * @param sourceFile
     *            A (non-null) log file to truncate.
     * @param destinationFile
     *            A (non-null) log file to which entries from the sourceFile
     *            will be copied. The source and destination files must not
     *            describe the same file.
     * @param date
     *            A (non-null) date. Entries before this date's time are not
     *            copied.
     * @throws IOException
     *             if the input file can't be opened or the output file can't be
     *             written.
     */
    public static void truncateLogFile(File sourceFile, File destinationFile, Date date) throws IOException {
        truncateLogFile(sourceFile, destinationFile, date, "yyyy-MM-dd HH:mm:ss,SSS");
    }

    /**
     * Truncates the entries in a log file from before a given time to a new
     * output file.
     * 
     * @param sourceFile
     *            A (non-null) log file to truncate.
     * @param destinationFile
     *            A (non-null) log file to which entries from the sourceFile
     *            will be copied. The source and destination files must not
     *            describe the same file.
     * @param date
     *            A (non-null) date. Entries before this date's time are not
     *            copied.
     * @param datePattern
     *            A (non-null) String giving the date pattern used to stamp
     *            entries in the sourceFile.
     * @throws IOException
     *             if the input file can't be opened or the output file can't be
     *             written.
     */
    public static void truncateLogFile(File sourceFile, File destinationFile, Date date, String datePattern)
            throws IOException {

        BufferedReader in = null;
        BufferedWriter out = null;

        if (sourceFile == null || destinationFile == null
                || sourceFile.getAbsolutePath().equals(destinationFile.getAbsolutePath())) {
            return;
        }

        try {
            in = new BufferedReader(new FileReader(sourceFile));
            out = new BufferedWriter(new FileWriter(destinationFile));

            String line;

            boolean foundInterestingDateTime = false;

            while ((line = in.readLine()) != null) {

                // once the first entry at or after the date is found, every following line is copied
                if (foundInterestingDateTime
                        || isLoggedAtInterestingDateTime(line, date, datePattern)) {

                    foundInterestingDateTime = true;

                    out.write(line);
                    out.write("\n");

                }
            }

            out.close();
        }
        finally {

            close(in);
            close(out);
        }
    }

    private static boolean isLoggedAtInterestingDateTime(String logEntry, Date date, String datePattern) {

        if (logEntry.length() > datePattern.length()) {

            String dateString = logEntry.trim();

            SimpleDateFormat sdf = new SimpleDateFormat(datePattern);
            try {

                Date entryDate = sdf.parse(dateString);
                if (entryDate.compareTo(date) < 0) {
                    return false;
                }

                return true;

            }
            catch (ParseException eaten) {
                return false;
            }
        }

        return false;
    }

    private static void close(final Closeable closeable) {
        if (closeable != null) {

            try {
                closeable.close();
            }
            catch (IOException e) {
                LOG.error(e.getLocalizedMessage(), e);
            }
        }
    }

}
