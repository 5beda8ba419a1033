package com.lanronia.change.util;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.log4j.Logger;

/**
 * Utility methods to work with zip files.
 * <p>
 */
public final class ZipUtil {

    /**
     * Logger 
     */
    private static final Logger LOG = Logger.getLogger(ZipUtil.class);

    /**
     * Zip file extension ".zip"
     */
    private static final String ZIP_EXTENSION = ".zip";

    /**
     * Temp dir for zip
     */
    private static final String TEMP_DIR = System
            .getProperty("java.io.tmpdir"); //$NON-NLS-1$

    /**
     * Private constructor to prevent instantiation of this utility class.
     * All methods are exposed as static.
     */
    private ZipUtil() {
        super();
    }

    /**
     * Creates a zip to the required filename
     * @param outputFileName the filename to use for the zip file
     * @param files the list of files to be added into the zip
     * @return the zip <code>File</code> 
     */
    public static File zip(String outputFileName, final List<File> files) {
        // The check ignores case, so "A.ZIP" does not get a second extension. The output always
        // goes into java.io.tmpdir.
        if (!outputFileName.toLowerCase().endsWith(ZIP_EXTENSION)) {
            outputFileName += ZIP_EXTENSION;
        }
        final File outputFile = new File(new File(TEMP_DIR), outputFileName);
        return zip(outputFile, files);
    }

    /**
     * Creates a zip.  The zip directory structure will mirror
     * the parent directory structure, relative to the multiple files provided, where available.
     * @param outputFile the path to the file to be added into the zip file
     * @param files the list of files to be added into the zip
     * @return the zip <code>File</code> 
     */
    public static File zip(final File outputFile, final List<File> files) {

        ZipOutputStream out = null;
        boolean failed = false;
        // An old file is deleted before the empty-list check, so an empty list removes it and
        // returns null.
        if (outputFile.exists()) {
            outputFile.delete();
        }
        if (files.size() == 0) {
            return null;
        }

        try {
            outputFile.createNewFile();

            out = new ZipOutputStream(new FileOutputStream(outputFile));

            for (final File f : files) {
                // Each entry is relative to its own item's parent. A file /a/b/c.txt becomes
                // "c.txt", and a directory /a/b becomes entries under "b".
                zip(f, out, f.getAbsoluteFile().getParent());
            }

        } catch (final IOException ex) {
            // Failures are logged, the partial file is deleted and null is returned.
            LOG.error(ex.getLocalizedMessage(), ex);
            failed = true;
        } finally {

            if (out != null) {
                try {
                    // Closing the stream writes the zip's central directory. Without it the
                    // archive cannot be read.
                    out.flush();
                    out.close();
                } catch (final IOException ex) {
                    LOG.error(ex.getLocalizedMessage(), ex);
                    failed = true;
                }
            }
        }

        if (failed) {
            outputFile.delete();
            return null;
        }
        return outputFile;
    }

    /**
     * Zips the file to the passed in ZipOutputStream
     * 
     * @param file the <code>File</code> to zip
     * @param zos the <code>ZipOutputStream</code> to zip the <code>File</code> to
     * @param pathPrefix Prefix to strip from the absolute path to the file.
     * This allows for a relative path to be used for the zip entry.
     */
    private static void zip(final File file, final ZipOutputStream zos,
            final String pathPrefix) {

        assert file != null;

        // Paths that do not exist are skipped without any log entry.
        if (file.exists()) {
            if (file.isDirectory()) {
                zipDir(file, zos, pathPrefix);
            } else {
                zipFile(file, zos, pathPrefix);
            }
        }
    }


    /**
     * Zip a single file to the ZipOutputStream
     * @param file the <code>File</code> to zip
     * @param zos the <code>ZipOutputStream</code> to zip the <code>File</code> to
     * @param pathPrefix Prefix to strip from the absolute path to the file.
     * This allows for a relative path to be used for the zip entry.
     */
    private static void zipFile(final File file, final ZipOutputStream zos,
            final String pathPrefix) {
        int bytesIn = 0;
        final byte[] readBuffer = new byte[2156];
        InputStream fis = null;

        try {
            fis = new BufferedInputStream(new FileInputStream(file));

            // Strip the prefix so the entry path is relative to it
            final String relPath =
                    file.getAbsolutePath().substring(pathPrefix.length() + 1);
            // The substring drops pathPrefix plus one separator, so pathPrefix must be the
            // absolute path of an ancestor. Prefix "/tmp/out" and file "/tmp/out/logs/a.txt" give
            // "logs/a.txt", using the platform separator.
            final ZipEntry anEntry = new ZipEntry(relPath);

            // putNextEntry closes the previous entry, so entries are never closed explicitly. A
            // duplicate name throws ZipException, and that file is then skipped.
            zos.putNextEntry(anEntry);
            while ((bytesIn = fis.read(readBuffer)) != -1) {
                zos.write(readBuffer, 0, bytesIn);
            }
        } catch (final Exception e) {
            // An error is logged only for this file, and the remaining files are still added.
            LOG.error(e.getLocalizedMessage(), e);
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Recursive method that zips the contents of the zipDir to the given ZipOutputStream
     * @param zipDir The directory to zip
     * @param zos the <code>ZipOutputStream</code> to zip the <code>File</code> to
     * @param pathPrefix Prefix to strip from the absolute path to the file.
     * This allows for a relative path to be used for the zip entry.
     */
    private static void zipDir(final File zipDir, final ZipOutputStream zos,
            final String pathPrefix) {

        // list the contents and recursively zip the contents to zos
        try {
            // list() returns null if the directory cannot be read. The resulting exception is
            // logged and the directory is skipped. Empty directories add no entry.
            final String[] dirList = zipDir.list();

            for (int i = 0; i < dirList.length; i++) {
                final File f = new File(zipDir, dirList[i]);
                if (f.isDirectory()) {
                    // The same prefix is passed down, so nested entries stay relative to the
                    // top-level parent.
                    zipDir(f, zos, pathPrefix);
                } else {
                    // is a file. Zip it.
                    zipFile(f, zos, pathPrefix);
                }
            }
        } catch (final Exception e) {
            LOG.error(e.getLocalizedMessage(), e);
        }
    }
}
