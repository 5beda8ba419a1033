/*
 * Shared startup logic for the application entry points: the constructor sets a system property
 * that disables query optimisations, and checkInstanceLocation decides whether the chosen
 * workspace may be used. The check rejects a missing or unset instance location, asks the subclass
 * to confirm when the workspace version stamp differs, and then locks the workspace unless
 * multiple instances are allowed. A successful lock writes a version properties file into the
 * workspace holding the workspace format key and, when about.mappings has one, the product
 * version. Subclasses supply showError and confirm, which the check calls to talk to the user.
 */
package com.lanronia.change.rcp.intro;

import com.lanronia.change.rcp.Activator;
import com.lanronia.change.util.CommonUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.Properties;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.equinox.app.IApplication;
import org.eclipse.osgi.service.datalocation.Location;
import org.eclipse.osgi.util.NLS;

/**
 * This class controls all aspects of the application's execution
 */
public abstract class BaseApplication implements IApplication {

    // files
    private static final String ABOUT_MAPPINGS_FILENAME = "/about.mappings";
    
    // properties
    private static final String WORKSPACE_KEY = "com.lanronia.change.rcp";
    /**
     * Workspace format version written under WORKSPACE_KEY and compared, as an int, by
     * isWorkspaceSame.
     */
    private static final String WORKSPACE_VALUE = "1";
    private static final String ABOUT_MAPPINGS_VERSION_KEY = "0"; // key prefix of the version line in "about.mappings" 
    
    // exit values
    public static final Integer EXIT_RELAUNCH = new Integer(24);
    public static final int EXIT_INVALID_WORKSPACE = 30;
    public static final int EXIT_INVALID_LICENSE = 31;
    public static final int EXIT_ERROR = 999;

    // optimization with eclipse plugin
    public static final String QUERY_OPTIMIZATION ="com.lanronia.dbobject.optimizations.Disable";

    public BaseApplication() {
        initialize();
    }

    /* (non-Javadoc)
     * @see org.eclipse.equinox.app.IApplication#stop()
     */
    public void stop() {
    }
    
    /**
     * Returning false makes checkInstanceLocation always lock the workspace; an override returning
     * true skips the lock and with it the version stamp that lockWorkspace writes.
     */
    public boolean canRunMultipleInstances()
    {
        return false;
    }

    protected abstract void showError( String title, String message);
    protected abstract boolean confirm( String title, String message);

    /**
     * Returns false, stopping startup, when the instance location is null (after an error dialog),
     * not set (silently), of a different version the user does not confirm, or not lockable (after
     * an error dialog); otherwise true. Exceptions from isWorkspaceSame propagate to the caller.
     */
    protected boolean checkInstanceLocation() throws Exception{
        Location instanceLoc = Platform.getInstanceLocation();
        if (instanceLoc == null) {
            showError(Messages.Application_WorkspaceMandatory,
                    Messages.Application_WorkspaceMandatoryMessage );
            return false;
        }
        // no instance data area set
        if (!instanceLoc.isSet()) {
            return false;
        }
        if (!isWorkspaceSame(instanceLoc.getURL())) {
            String title = Messages.Application_DiffWorkspaceVersion;
            String message =
            NLS.bind("\\",
                    instanceLoc.getURL().getFile() );

            if (!confirm(title, message)) {
               return false;
            }
        }
        if (canRunMultipleInstances()) {
            return true;
        }

        if (!lockWorkspace(instanceLoc)) {
            showError(Messages.Application_WorkspaceLocked,
                    Messages.Application_ProductAlreadyRunning);
            return false;
        }
        return true;
    }
    
    protected boolean lockWorkspace(Location instanceLoc)
    {
        try {
            // lock() returns false when the workspace is already locked, such as by another
            // running instance; the version file is written only once the lock is held.
            if (!instanceLoc.lock()) {
                return false;
            } 
            writeWorkspaceVersion();
            return true;
        } catch (IOException exception){
            // An IOException from lock() is logged to the plug-in log and treated as a failed
            // lock.
            Status status = new Status(IStatus.ERROR, "com.lanronia.change.rcp", 0, Messages.Application_ProductAlreadyRunning, exception);
            Activator.getDefault().getLog().log(status);
            return false;
        }
    }

    /**
     * Returns true if the given workspace location and
     * the version of the workspace in the plugin are the same.
     * 
     * @param url the location of the workspace
     * 
     * @return true if the workspace and plugin are both running the same version
     */
    public static boolean isWorkspaceSame(URL url) throws Exception {
        // A null URL is an error, not a mismatch.
        if (url == null) {
            throw new Exception(Messages.Application_WorkspaceNull);
        }
        /* read the workspace version */
        String version = CommonUtils.readWorkspaceVersion(url, WORKSPACE_KEY);

        /*
         * if there is no value, then it's probably because the workspace is
         * fresh. for now, assume it's okay.
         */
        if (version == null) {
            return true;
        }

        /* compare version number */
        int ideVersion = Integer.parseInt(WORKSPACE_VALUE);
        // The stored value must be an integer; text such as "abc" throws NumberFormatException out
        // of this method. Example: a stored "1" matches WORKSPACE_VALUE and returns true, while
        // "2" returns false.
        int workspaceVersion = Integer.parseInt(version);
        if (workspaceVersion == ideVersion) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Sets the system property that disables query optimizations.
     */
    private void initialize() {
        // Set on every construction, so the property is in place before start runs.
        System.setProperty(QUERY_OPTIMIZATION, Boolean.TRUE.toString());
    }

    private static String readApplicationVersion() {
        // The leading slash resolves the name from the classpath root rather than the class's
        // package; a missing resource yields null.
        InputStream inputStream = BaseApplication.class.getResourceAsStream(ABOUT_MAPPINGS_FILENAME);
        if (inputStream == null) {
            return null;
        }
        BufferedReader bufferedReader = null;
        try {
            bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            String line = null;
            do {
                line = bufferedReader.readLine();
            } while (null != line && !line.startsWith(ABOUT_MAPPINGS_VERSION_KEY));
            // The matched line starts with "0", so indexOf returns 0 and the value begins at index
            // 2, after the key and one separator character. Example: "0=1.2.3" yields "1.2.3".
            return null == line ? null : line.substring(line.indexOf("0") + 2);
        } catch (IOException e) {
            Activator.getDefault().getLog().log(
                new Status(IStatus.ERROR, "com.lanronia.change.rcp",
                4, Messages.Application_CantReadAboutMappings, e));
        } finally {
            if (null != bufferedReader) {
                try {
                    bufferedReader.close();
                } catch (IOException e) { }
            }
        }
        // Reached only after a read error has been logged.
        return null;
    }

    protected static void writeWorkspaceVersion() {
        // save product version in the workspace version file
        Location instanceLoc = Platform.getInstanceLocation();
        if (instanceLoc != null) {
            // Nothing is written when there is no instance location, when it is read-only, or when
            // no version file is returned.
            if (!instanceLoc.isReadOnly()) {
                File versionFile = CommonUtils.getVersionFile(instanceLoc.getURL(), true);
                if (versionFile == null) {
                    return;
                }
                try {
                    // Existing properties in the file are loaded and kept; only the workspace key
                    // and, when known, version are set before the whole set is stored back.
                    Properties m = CommonUtils.getProperties(versionFile);
                    m.setProperty(WORKSPACE_KEY, WORKSPACE_VALUE);
                    String appVersion = readApplicationVersion();
                    if (appVersion != null) {
                        m.setProperty("version", appVersion);
                    }
                    FileOutputStream out = new FileOutputStream(versionFile);
                    try {
                        m.store(out, null);
                    } finally {
                        // Closed in finally so the file handle is released even if store fails;
                        // that failure still reaches the catch below and is logged.
                        out.close();
                    }
                } catch (IOException e) {
                    Activator.getDefault().getLog().log(
                        new Status(IStatus.ERROR, "com.lanronia.change.rcp", 
                                IStatus.OK, Messages.Application_CantWriteVersionFile, e));
                }
            }
        }
    }
}
