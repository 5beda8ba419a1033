/*
 * Copies a finished job's report, script and log files into directories taken from the notifier's
 * properties. sendNotification reads the three directory templates by their file.* keys,
 * resolvePathProperties replaces each property tag in them with the job's sanitized metadata
 * value, and copyAttachedFile creates the directory if needed and copies the file under its own
 * name. Each copy succeeds or fails on its own: I/O errors are logged rather than thrown, so a
 * failed report copy does not stop the script or log copy.
 */
package com.lanronia.change.notifications.filesystem.impl;

import com.lanronia.change.notifications.api.AbstractNotifier;
import com.lanronia.change.notifications.api.INotificationInfo;
import com.lanronia.change.notifications.api.INotifierData;
import com.lanronia.change.notifications.api.NotificationPropertyEnum;
import com.lanronia.change.notifications.filesystem.FileSystemNotifierConstants;
import com.lanronia.change.util.CommonUtils;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.regex.Matcher;

import org.apache.log4j.Logger;

public class FileSystemNotifier extends AbstractNotifier {

    private static final Logger LOG = Logger.getLogger(FileSystemNotifier.class);

    @Override
    public boolean isReportSupported() {
        return true;
    }

    @Override
    public void sendNotification(INotifierData notifierData, Map<String, String> jobMetaData, INotificationInfo notificationInfo) {

        // The asserts below only check for null when assertions are enabled; otherwise a missing
        // map fails at the first get.
        Map<String, String> notifierDataMap = notifierData != null ? notifierData.getNotificationProperties() : null;
        assert notifierDataMap != null;
        assert notificationInfo != null;

        String reportPath = notifierDataMap.get(FileSystemNotifierConstants.FILE_REPORT);
        String ddlPath = notifierDataMap.get(FileSystemNotifierConstants.FILE_DDL);
        String logPath = notifierDataMap.get(FileSystemNotifierConstants.FILE_LOG);

        // Each path is a template; a missing key stays null, and that file is later skipped
        // because isValidDirectory rejects null.
        reportPath = resolvePathProperties(reportPath, jobMetaData);
        ddlPath = resolvePathProperties(ddlPath, jobMetaData);
        logPath = resolvePathProperties(logPath, jobMetaData);

        // Any of the three files may be null, in which case nothing is copied for it.
        copyAttachedFile(notificationInfo.getReport(), reportPath);
        copyAttachedFile(notificationInfo.getScript(), ddlPath);
        copyAttachedFile(notificationInfo.getLog(), logPath);

    }

    private void copyAttachedFile(File file, String destPath) {
        if (file != null && isValidDirectory(destPath)) {
            File destDir = new File(destPath);
            // mkdirs reports most failures by returning false rather than throwing; in that case
            // the copy below cannot open the destination and logs the error.
            if (!destDir.exists()) {
                try {
                    destDir.mkdirs();
                } catch (Throwable t) {
                    LOG.warn(Messages.FileSystemNotifier_CopyFailed + t.getLocalizedMessage(), t);
                    return;
                }
            }
            // The copy keeps the source file's name and, through FileOutputStream, truncates any
            // existing file of that name.
            File destFile = new File(destDir, file.getName());
            copyFile(file, destFile);
        }
    }

    /**
     * Replaces all pattern strings in path with value of associated property in jobMetaData map. Pattern strings for those job properties are
     * the tags of the NotificationPropertyEnum constants.
     * 
     * @param path to be processed
     * @param jobMetaData properties to be used for replacement of patterns specified in path
     * @return same path with replaced patterns
     */
    private String resolvePathProperties(String path, Map<String, String> jobMetaData) {

        // A null path or missing metadata returns the path untouched, tags included.
        if (path == null || jobMetaData == null) {
            return path;
        }

        // Tags are applied in enum order, and every occurrence of each tag is replaced.
        for (NotificationPropertyEnum e : NotificationPropertyEnum.values()) {
            String metaValue = jobMetaData.get(e.getTag());
            // Blank metadata values are skipped, so their tags remain literally in the path.
            if (metaValue != null && (metaValue.trim().length() > 0)) {
                String tag = e.getTag();
                // Tags are used as regular expressions, so a leading $ is escaped to match
                // literally instead of acting as the end-of-input anchor; other regex characters
                // in a tag are not escaped.
                if (tag.startsWith("$")) {
                    tag = "\\" + tag;
                }
                String pathValidMetaValue = CommonUtils.getValidFileNameWithUnderspace(metaValue.trim());
                // A value of " Nightly Run " is trimmed to "Nightly Run" and passed through
                // CommonUtils first; quoteReplacement then keeps any $ or backslash in the result
                // from being read as a group reference.
                path = path.replaceAll(tag, Matcher.quoteReplacement(pathValidMetaValue));
            }
        }
        return path;
    }
    
    
    /**
     * <p>isValidDirectory.</p>
     *
     * @param directory a {@link java.lang.String} object.
     * @return a boolean.
     */
    public boolean isValidDirectory(String directory){
        // Null is rejected; a path that does not exist yet is accepted because copyAttachedFile
        // creates it; an existing path is accepted only if it is a directory.
        if (directory != null) {
            File dir = new File(directory);
            if(dir.exists() && !dir.isDirectory()){
                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }
    

    private static void copyFile(File source, File dest) {

        if (LOG.isDebugEnabled()) {
            LOG.debug("Copying file [" + source.getAbsolutePath() + "] to [" + dest.getAbsolutePath() + "]");
        }

        InputStream in = null;
        OutputStream out = null;

        try {

            in = new FileInputStream(source);
            out = new FileOutputStream(dest);

            // Copies in 1 KB chunks; read returns -1 at end of file, which ends the loop, and
            // never 0 for a non-empty buffer.
            byte[] buf = new byte[1024];
            int len;
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
            if (LOG.isDebugEnabled()) {
                LOG.debug("Copy successful!");
            }
        } catch (FileNotFoundException ex) {
            LOG.error(ex.getLocalizedMessage(), ex);
        } catch (IOException ex) {
            LOG.error(ex.getLocalizedMessage(), ex);
        } finally {
            // Ensure resources are closed to avoid resource leaks
            close(in);
            // close(out) still runs if closing the input failed, because close logs and swallows
            // its own IOException.
            close(out);
        }
    }

    /**
     * Accepts null so it can be called on streams that never opened.
     */
    private static void close(Closeable clos) {
        if (clos != null) {
            try {
                clos.close();
            } catch (IOException ex) {
                LOG.error(ex.getLocalizedMessage(), ex);
            }
        }
    }

}
