package com.lanronia.change.data.result.util;

import com.lanronia.change.common.application.ApplicationUtils;
import com.lanronia.change.data.result.Activator;

import java.io.File;
import java.text.MessageFormat;

import org.apache.commons.lang.SystemUtils;
import org.apache.log4j.Logger;
import org.eclipse.jface.preference.IPreferenceStore;

/**
 * Utility class for the comparison result cache.
 */
public final class ComparisonResultCacheUtil {

    private ComparisonResultCacheUtil() {
    }

    private static final String UNIX_FOLDER = ".idera"; //$NON-NLS-1$

    private static final String EMBT_FOLDER = "IDERA"; //$NON-NLS-1$

    private static final String WIN_APPDATA_FOLDER = "APPDATA"; //$NON-NLS-1$

    private static final String USERHOME_PROPERTY = "user.home"; //$NON-NLS-1$

    private static final String APPDATA_PROPERTY = "appdata.dir"; //$NON-NLS-1$

    private static final String RESULT_FOLDER = Messages.ComparisonResultCacheUtil_0;

    private static final String COMMANDLINE_JOB_CACHE_SUBFOLDER = "CommandLine"; //$NON-NLS-1$

    private static final Logger LOG = Logger.getLogger(ComparisonResultCacheUtil.class);

    /**
     * Cleans any comparison results remaining in the comparison results cache.
     */
    public static void cleanDataComparisonResults() {
        String resultsFolder = null;
        try {
            // A null directory means no cache location could be resolved. The method then only
            // logs a warning and deletes nothing.
            resultsFolder = ComparisonResultCacheUtil.getCacheDirectory();
            if (resultsFolder == null) {
                LOG.warn(Messages.ComparisonResultCacheUtil_1);
                return;
            }

            File workspaceDirectory = new File(resultsFolder);
            // Only direct children are removed. File.delete returns false rather than throwing for
            // a non-empty subfolder, so nested content stays.
            for (File file : workspaceDirectory.listFiles()) {
                try {
                    file.delete();
                } catch (Exception ex) {
                    LOG.warn(MessageFormat.format(Messages.ComparisonResultCacheUtil_2, file
                            .toString()), ex);
                }
            }
        } catch (Exception ex) {
            LOG.warn(Messages.ComparisonResultCacheUtil_3, ex);
        }
    }

    /**
     * Translates a DB SQL identifier (quoted or not) into a string usable in a file name. The
     * method replaces any space character with an underscore. No other transformation occurs,
     * e.g. the case of letters is NOT changed.
     * 
     * @param identifier
     * @return
     */
    public static String translateSqlIdentifierIntoIdentifierForFilename(String identifier) {
        String result = ""; //$NON-NLS-1$
        for (int i = 0; i < identifier.length(); i++) {
            // The identifier must not be null, and an empty one gives an empty string. For
            // example, "Order Items" becomes "Order_Items".
            result += translate(identifier.charAt(i));
        }
        return result;
    }

    /**
     * Returns a Character transformed into a String. All whitespace characters are transformed
     * into a underscore.
     * 
     * @param character
     * @return
     */
    private static String translate(char character) {
        // isSpaceChar matches Unicode space separators such as the no-break space, but not tab or
        // newline, which pass through unchanged.
        return Character.isSpaceChar(character) ? "_" : Character.toString(character); //$NON-NLS-1$
    }

    /**
     * Get the path to the directory for result persistence. If the preference store defines a
     * custom cache location and the default location is not selected, that location is used;
     * otherwise it delegates to getDefaultCacheDirectory(). For command line applications a
     * sub folder is appended.
     * 
     * @return the cache path, ending with a path separator
     */
    public static String getCacheDirectory() {
        String result = null;

        IPreferenceStore store = null;
        if (null != Activator.getDefault()) {
            store = Activator.getDefault().getPreferenceStore();
        }

        // A custom location is used only when the flag is stored and false and a location is
        // stored. Every other case, including no plugin instance, falls back to the default.
        if (null == store || !store.contains("comparison.cache.default.location") //$NON-NLS-1$
                || store.getBoolean("comparison.cache.default.location") //$NON-NLS-1$
                || !store.contains("comparison.cache.location")) { //$NON-NLS-1$
            result = getDefaultCacheDirectory();
            if (ApplicationUtils.isCommandlineApplication()) {
                result += COMMANDLINE_JOB_CACHE_SUBFOLDER + File.separator;
            }
            return result;
        }

        result = store.getString("comparison.cache.location"); //$NON-NLS-1$
        // A trailing separator lets the subfolder be appended directly, e.g. "D:\cache" becomes
        // "D:\cache\" and then "D:\cache\CommandLine\".
        if (!result.endsWith(File.separator)) {
            result += File.separator;
        }

        if (ApplicationUtils.isCommandlineApplication()) {
            result += COMMANDLINE_JOB_CACHE_SUBFOLDER + File.separator;
        }
        return result;
    }

    public static String getDefaultCacheDirectory() {
        return getAppDataPath(getAppDataFolder());
    }

    /**
     * Function for retrieving the application data path below the given base path, ending with a
     * path separator. The folders are created if necessary.
     * 
     * @param appDataBasePath
     *            the base folder, may be null
     * @return The platform specific application data path, or null if the base path is null
     */
    public static String getAppDataPath(String appDataBasePath) {

        if (appDataBasePath == null)
            return null;

        String fullAppDataPath = appDataBasePath;

        File idFolder = null;

        // A base path not starting with the separator, such as "C:\Users\x\AppData\Roaming", gets
        // the visible folder. A rooted one like "/home/x" gets the hidden dot folder.
        if (fullAppDataPath.indexOf(File.separator) != 0) { // path does not
                                                            // start with the
                                                            // separator
            // Do not add . for windows operating system
            fullAppDataPath += File.separator + EMBT_FOLDER;

            // Create the data folder if necessary
            idFolder = new File(fullAppDataPath);
            if (!idFolder.exists()) {
                // mkdir creates only the last level and its result is ignored, so the base folder
                // must already exist.
                idFolder.mkdir();
            }

        } else {
            fullAppDataPath += File.separator + UNIX_FOLDER;

            idFolder = new File(fullAppDataPath);
            if (!idFolder.exists()) {
                idFolder.mkdir();
            }

        }

        fullAppDataPath += File.separator + RESULT_FOLDER;

        // retrieve folder
        File resultsFolder = new File(fullAppDataPath);

        // Create the data folder if necessary
        if (!resultsFolder.exists()) {
            resultsFolder.mkdir();
        }

        // The absolute path ends with a separator so callers can append file names without adding
        // one.
        return resultsFolder.getAbsolutePath() + File.separator;
    }

    /**
     * Method for retrieving the base folder. On Windows the appdata.dir property or the APPDATA
     * environment variable is used, on other systems the user home.
     * 
     * @return string containing the base folder location based on the version of the operating
     *         system
     */
    public static String getAppDataFolder() {
        String result = null;

        if (SystemUtils.IS_OS_WINDOWS) {
            // try to use AppData property first
            result = System.getProperties().getProperty(APPDATA_PROPERTY);
            // The appdata.dir system property takes precedence over the APPDATA environment
            // variable.
            result = result != null ? result : System.getenv(WIN_APPDATA_FOLDER);
        } else {
            result = System.getProperties().getProperty(USERHOME_PROPERTY);
        }

        if (result == null) // set default path if none is found
        {
            // This is used when no source for the current system is set.
            // Since it does not start with the separator, getAppDataPath uses the visible folder
            // name.
            result = "C:\\DataFolder"; //$NON-NLS-1$
        }
        return result;
    }
}
