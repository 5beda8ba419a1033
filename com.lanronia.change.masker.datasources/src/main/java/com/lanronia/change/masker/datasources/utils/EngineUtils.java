/*
 * Keeps one cached, logged-in session to an engine on localhost and wraps the console accessors
 * that start that engine, ensure its repository, deploy its tasks and manage its property groups.
 * All members are static and share class-level state: the session handle, the last engine status,
 * the server properties, a per-task component cache and the last fetched property-group map.
 * Startup runs in a fixed order: read the engine status, launch the engine only if no status came
 * back, ensure a Derby repository, then ensure that the two tasks named in the server properties
 * exist. Later calls reuse the cached handle, which getDTEngineServerHandle pings and renews on
 * demand.
 */
package com.lanronia.change.masker.datasources.utils;

import com.lanronia.change.dt.emf.model.shared.dt.AbstractDataSource;
import com.lanronia.change.dt.emf.model.shared.dt.AbstractTreeObject;
import com.lanronia.change.dt.emf.model.shared.dt.FFDataSource;
import com.lanronia.change.dt.emf.model.shared.dt.IDataSource;
import com.lanronia.change.dt.emf.model.shared.dt.XMLDataSource;
import com.lanronia.change.dt.emf.model.shared.dt.masker.OtherDataSource;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dt.console.communication.accessor.EngineControlAccessor;
import com.lanronia.dt.console.communication.accessor.PropertyGroupAccessor;
import com.lanronia.dt.console.communication.accessor.RepositoryAccessor;
import com.lanronia.dt.console.communication.accessor.ServerFileAccessor;
import com.lanronia.dt.console.communication.accessor.ServerPropertiesAccessor;
import com.lanronia.dt.console.communication.accessor.SessionAccessor;
import com.lanronia.dt.console.communication.accessor.TaskAccessor;
import com.lanronia.dt.console.communication.common.DTConsoleException;
import com.lanronia.dt.console.communication.dataobjects.EngineStatusInfo;
import com.lanronia.dt.console.communication.dataobjects.PropertyGroupInfo;
import com.lanronia.dt.console.communication.dataobjects.RepInfo;
import com.lanronia.dt.console.communication.dataobjects.RepStatus;
import com.lanronia.dt.console.communication.dataobjects.RepositoryData;
import com.lanronia.dt.console.communication.dataobjects.task.ComponentInfo;
import com.lanronia.dt.console.communication.socket.ServerHandle;
import com.lanronia.dt.shared.parser.PropertiesManager;
import com.lanronia.dt.shared.util.DTHomeUtil;
import com.lanronia.dt.shared.util.FileUtil;
import com.lanronia.dt.util.DTEngineThread;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.sql.Types;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.emf.common.util.EMap;
import org.osgi.framework.Bundle;

/**
 * Static-only holder; the private constructor blocks instances, so every field below is shared by
 * all callers in the JVM.
 */
public final class EngineUtils
{

    protected static final Logger LOG = Logger.getLogger(EngineUtils.class);

    /**
     * Cached logged-in session; null means the next getDTEngineServerHandle call logs in again,
     * and several methods null it to force a fresh login.
     */
    private static ServerHandle serverHandle = null;

    /**
     * Engine-side properties, filled by checkTasks or getServerProperties;
     * getTableNameFromTaskName reads the input-parameter prefix from it.
     */
    private static Properties serverProps = null;

    /**
     * Last status read from the engine; null means unknown, which makes startDTEngine query or
     * launch the engine again. stopEngine clears it.
     */
    private static EngineStatusInfo engineStatusInfo = null;

    /**
     * Component arrays keyed by task name, filled lazily by getTaskComponents; nothing here
     * removes entries, so a name keeps its first fetched array.
     */
    private static HashMap<String, ComponentInfo[]> taskComponents = new HashMap<>();

    /**
     * Set once refreshFromEngine has finished a pass, after which that method skips the engine and
     * returns false.
     */
    private static boolean otherDatasourceRefreshedFromEngine = false;

    private static PropertyGroupAccessor mPropGrpAcc = new PropertyGroupAccessor();

    /**
     * Name of the property group holding the serialized other-datasource text; the next field is
     * the key of that text inside the group.
     */
    private static String otherDatasourceGroup = "OtherDataSource12345";

    private static String otherDatasourceString = "OtherDataSourceString";

    /**
     * Changed only through setEngineStarted; ensureEngineStarts sets it after the repository and
     * task checks pass.
     */
    private static boolean engineStarted = false;

    private static boolean enginePortInitialized = false;

    /**
     * Stays -1 unless getEnginePort finds the EXTERNAL client mode; the flag above marks whether
     * it has been resolved.
     */
    private static int enginePort = -1;

    private EngineUtils()
    {
    }

    /**
     * Resolves the engine port once and caches it. The client-mode property is split on commas and
     * any token equal to EXTERNAL, ignoring case, selects the engineManagerPort property; e.g.
     * "embedded,External" yields that property parsed as an int, while a missing mode property
     * leaves -1. A missing or non-numeric port value makes parseInt throw NumberFormatException
     * before the flag is set, so the next call tries again.
     */
    private static int getEnginePort()
    {
        if (enginePortInitialized)
            return enginePort;

        boolean externalClient = false;
        String clientMode = PropertiesManager.getInstance().getProperty("com.embatcadero.dt.agent.client.manager.mode");
        if (clientMode != null)
        {
            StringTokenizer st = new StringTokenizer(clientMode, ",");
            while (st.hasMoreTokens())
            {
                String token = st.nextToken();

                if (token.equalsIgnoreCase("EXTERNAL"))
                {
                    externalClient = true;
                }
            }
        }
        if (externalClient)
        {
            enginePort = Integer.parseInt(PropertiesManager.getInstance().getProperty("com.lanronia.dt.agent.client.engineManagerPort"));
        }
        enginePortInitialized = true;
        return enginePort;
    }

    public static boolean hasEngineStarted()
    {
        return engineStarted;
    }

    public static void setEngineStarted(boolean val)
    {
        engineStarted = val;
    }

    /**
     * Sends a stop request through a session if one can be had; a DTConsoleException from the stop
     * is ignored. The cached status is cleared either way, so the next startDTEngine call queries
     * the engine afresh.
     */
    public static void stopEngine()
    {
        ServerHandle handle = getDTEngineServerHandle(getEnginePort());
        if (handle != null)
        {
            try
            {
                EngineControlAccessor ecAcc = new EngineControlAccessor();
                ecAcc.stopEngine(handle);
            }
            catch (DTConsoleException e)
            {
            }
        }
        engineStatusInfo = null;

    }
    /**
     * Brings the engine up with progress reporting. A cached running status returns at once unless
     * refreshStatus is true. Otherwise it asks an already running engine for its status and, if
     * one answers, returns its running flag without touching the repository. Only when no status
     * can be read does it launch the engine, poll for a session, then check the repository and
     * tasks; on that path it returns true only when the repository was not yet set and
     * checkDTRepository succeeds.
     */
    public static boolean startDTEngine(IProgressMonitor monitor, boolean refreshStatus)
    {
        if (engineStatusInfo != null && engineStatusInfo.isEngineRunning()&& !refreshStatus)
            return engineStatusInfo.isEngineRunning();

        engineStatusInfo = null;
        DTHomeUtil.isCommandLineEngine();

        EngineControlAccessor ecAcc = new EngineControlAccessor();
        if (monitor != null)
        {
            monitor.subTask("Getting engine status");
        }
        ServerHandle handle = getDTEngineServerHandle(getEnginePort());
        try
        {
            if (handle != null)
            {
                engineStatusInfo = ecAcc.getEngineStatus(handle);
            }
        }
        catch (Exception exception)
        {
            LOG.error(exception.getLocalizedMessage(), exception);
        }

        // A live engine answered, so launching and the repository check are skipped.
        if (engineStatusInfo != null)
            return engineStatusInfo.isEngineRunning();

        try
        {
            if (monitor != null)
            {
                monitor.subTask("Starting engine");
                monitor.worked(1);
            }
            // run() is called directly, so the launch happens on the calling thread before the
            // polling below.
            DTEngineThread dtThread = new DTEngineThread(getEnginePort());
            dtThread.run();
            int attempts = 0;
            // attempts++ compares before it increments, so at most three logins are tried, each
            // failing one followed by a three-second sleep, about nine seconds in all.
            while (handle == null && (attempts++) < 3)
            {
                handle = getDTEngineServerHandle(getEnginePort());
                if (handle == null)
                    Thread.sleep(3000);
            }
            if (handle != null)
            {
                engineStatusInfo = ecAcc.getEngineStatus(handle);
            }
        }
        catch (Exception exception)
        {
            LOG.error(exception.getLocalizedMessage(), exception);
            return false;
        }

        if (monitor != null)
        {
            monitor.subTask("Checking Repository");
            monitor.worked(1);
        }

        // If the launched engine reports a repository already set, this branch is skipped and the
        // method returns false.
        if (engineStatusInfo != null && !engineStatusInfo.isRepositorySet())
        {
            boolean retVal = checkDTRepository(handle, monitor);
            if (retVal)
            {
                // Dropping the cached handle forces a new login, so the task checks run on a
                // session opened after the repository was set.
                serverHandle = null;
                handle = getDTEngineServerHandle(getEnginePort());
                if (monitor != null)
                {
                    monitor.subTask("Checking Tasks Exist");
                    monitor.worked(1);
                }
                checkTasks(handle, monitor);
            }
            return retVal;
        }
        return false;
    }
    /**
     * Lighter start path with no progress reporting and no repository or task work. It returns a
     * cached running status, or the running flag of an engine that answers; otherwise it launches
     * the engine and makes one login attempt. After a launch the result is true whenever the
     * launch and that status read do not throw, whether or not a handle was obtained.
     */
    public static boolean startDTEngine()
    {
        if (engineStatusInfo != null && engineStatusInfo.isEngineRunning())
            return engineStatusInfo.isEngineRunning();

        engineStatusInfo = null;

        EngineControlAccessor ecAcc = new EngineControlAccessor();

        ServerHandle handle = getDTEngineServerHandle(getEnginePort());
        try
        {
            if (handle != null)
            {
                engineStatusInfo = ecAcc.getEngineStatus(handle);
            }
        }
        catch (Exception exception)
        {
            LOG.error(exception.getLocalizedMessage(), exception);
        }

        if (engineStatusInfo != null)
            return engineStatusInfo.isEngineRunning();

        try
        {
            DTEngineThread dtThread = new DTEngineThread(getEnginePort());
            dtThread.run();
        }
        catch (Exception exception)
        {
            LOG.error(exception.getLocalizedMessage(), exception);
            return false;
        }
        try
        {
            handle = getDTEngineServerHandle(getEnginePort());
            if (handle != null)
            {
                engineStatusInfo = ecAcc.getEngineStatus(handle);
            }
        }
        catch (Exception exception)
        {
            LOG.error(exception.getLocalizedMessage(), exception);
            return false;
        }

        return true;
    }

    /**
     * Ensures a Derby repository is configured on the engine. Returns false when no status is
     * cached or a console call throws, and true otherwise, including when the status already
     * reports a repository. The fixed Derby URL is checked first, and the repository is created
     * and then set only when the check returns null or state 1; any other state leaves it as is.
     */
    public static boolean checkDTRepository(ServerHandle handle, IProgressMonitor monitor)
    {

        if (engineStatusInfo == null)
            return false;
        if (!engineStatusInfo.isRepositorySet())
        {
            try
            {
                RepositoryAccessor repAcc = new RepositoryAccessor();
                if (monitor != null)
                {
                    monitor.setTaskName("Checking repository existence");
                }
                RepositoryData repData = repAcc.getSupportedRepositories(handle);

                String dbms = "Derby";
                String driver = repData.getDriverTemplate(dbms);
                String url = "jdbc:derby:dt_rep";
                RepInfo repInfo = new RepInfo(dbms, driver, url);
                RepStatus repSts = repAcc.checkRepository(handle, repInfo);
                if (repSts == null || repSts.getState() == 1)
                {
                    if (monitor != null)
                    {
                        monitor.setTaskName("Creating Repository");
                    }
                    // Creation must come before setRepository, which points the engine at the
                    // repository just made; the result strings are only logged.
                    String result = repAcc.createRepository(handle, repInfo);
                    if (result != null)
                    {
                        LOG.info(result);
                    }
                    if (monitor != null)
                    {
                        monitor.setTaskName("Setting Repository");
                        monitor.worked(1);
                    }
                    result = repAcc.setRepository(handle, repInfo);
                    if (result != null)
                    {
                        LOG.info(result);
                    }
                }
            }
            catch (DTConsoleException ex)
            {
                LOG.error(ex.getMessage(), ex);
                return false;
            }
        }
        return true;
    }

    /**
     * Runs the progress-reporting startDTEngine path without forcing a refresh before returning a
     * session, which can still be null if the login fails.
     */
    public static ServerHandle getLocalhostServerHandle(IProgressMonitor monitor)
    {
        startDTEngine(monitor, false);
        return getDTEngineServerHandle(getEnginePort());
    }

    /**
     * Fetches and caches the server properties, then makes sure the two tasks whose names they
     * hold are deployed. Does nothing unless the cached status says the engine is running. A
     * console error while fetching the properties is logged as a warning; ensureTaskExists handles
     * its own errors.
     */
    public static void checkTasks(ServerHandle handle, IProgressMonitor monitor)
    {
        try
        {
            if (engineStatusInfo == null || !engineStatusInfo.isEngineRunning())
                return;
            ServerPropertiesAccessor propAcc = new ServerPropertiesAccessor();
            serverProps = propAcc.getProperties(handle);

            TaskAccessor taskAcc = new TaskAccessor();

            // A property that is absent passes null as the task name.
            EngineUtils.ensureTaskExists(taskAcc, (String) serverProps.get("com.lanronia.dt.obfuscator.DataObfuscatorTaskName"), handle); //$NON-NLS-1$

            EngineUtils.ensureTaskExists(taskAcc, (String) serverProps.get("com.lanronia.dt.obfuscator.DataObfuscatorDummyTask"), handle); //$NON-NLS-1$

        }
        catch (DTConsoleException ex)
        {
            LOG.warn(ex.getMessage(), ex);
        }
    }

    /**
     * Deploys a task definition from the bundle's tasks folder when the engine lacks the task;
     * e.g. task name T is read from tasks/T.xml after the folder is resolved to a file URL.
     * Nothing is deployed if the bundle cannot be found, and console or I/O errors are logged, not
     * thrown.
     */
    public static void ensureTaskExists(TaskAccessor taskAcc, String taskName, ServerHandle handle)
    {
        try
        {
            boolean taskExists = taskAcc.doesTaskExist(handle, taskName);
            if (!taskExists)
            {
                Bundle bundle = Platform.getBundle("com.lanronia.change.masker.datasources"); //$NON-NLS-1$
                if (bundle != null)
                {
                    URL url = bundle.getEntry("tasks"); //$NON-NLS-1$
                    String clientLoc = FileLocator.toFileURL(url).getFile() + taskName + ".xml"; //$NON-NLS-1$
                    String tdf = FileUtil.getContents(new File(clientLoc));
                    taskAcc.deployTaskTDF(handle, tdf);
                }
            }
        }
        catch (DTConsoleException e)
        {
            LOG.error(e.getLocalizedMessage(), e);
        }
        catch (IOException e)
        {
            LOG.error(e.getLocalizedMessage(), e);
        }
    }

    /**
     * Returns the component array for a task, fetching it once per name and caching it. A null
     * name returns null. On a cache miss it first re-runs checkTasks so the standard tasks are
     * deployed, then asks the engine; a console error is logged and null is returned without
     * caching. A null array from the engine is cached but, being null, causes another fetch on the
     * next call.
     */
    public static ComponentInfo[] getTaskComponents(String taskName)
    {
        ComponentInfo[] retVal = null;
        if (taskName != null)
        {
            retVal = taskComponents.get(taskName);
            if (retVal == null)
            {
                try
                {
                    TaskAccessor taskAcc = new TaskAccessor();
                    ServerHandle handle = getDTEngineServerHandle();

                    checkTasks(handle, null);

                    ComponentInfo[] comps = taskAcc.getTaskComponents(handle, taskName);
                    taskComponents.put(taskName, comps);
                    retVal = comps;
                }
                catch (DTConsoleException ex)
                {
                    LOG.error(ex.getLocalizedMessage(), ex);
                }
            }
        }
        return retVal;
    }

    public static ServerHandle getDTEngineServerHandle()
    {
        return getDTEngineServerHandle(getEnginePort());
    }

    /**
     * Returns the shared session, logging in on first use and pinging it on later calls. A ping
     * that fails or throws drops the handle and recurses once to log in again; a failed login
     * leaves null, which ends the recursion. The port argument is used only for a fresh login made
     * here: an existing session is returned whatever port is asked for, and the recursive call
     * uses the cached port.
     */
    public static ServerHandle getDTEngineServerHandle(int port)
    {
        SessionAccessor sessAcc = new SessionAccessor();

        if (serverHandle == null)
        {
            try
            {
                // A login error is ignored and leaves the handle null, which callers check for.
                serverHandle = sessAcc.loginUser(new ServerHandle("localhost", port), "dtadmin", "<PASSWORD>"); //$NON-NLS-1$ //$NON-NLS-2$
            }
            catch (DTConsoleException e)
            {
            }
        }
        else
        {
            try
            {
                boolean pingSuccess = sessAcc.pingSession(serverHandle, serverHandle.getSessionId());
                if (!pingSuccess)
                {
                    serverHandle = null;
                    return getDTEngineServerHandle(getEnginePort());
                }
            }
            catch (DTConsoleException ex)
            {
                serverHandle = null;
                return getDTEngineServerHandle(getEnginePort());
            }
        }
        return serverHandle;
    }

    /**
     * Returns the cached server properties, refetching them when null or empty. The refetch goes
     * through getLocalhostServerHandle, so it can start the engine. A fetch error is ignored and
     * whatever was cached, possibly null, is returned.
     */
    public static Properties getServerProperties()
    {
        if (serverProps == null || serverProps.size() == 0)
        {
            ServerHandle handle = getLocalhostServerHandle(null);
            ServerPropertiesAccessor propAcc = new ServerPropertiesAccessor();
            try
            {
                serverProps = propAcc.getProperties(handle);
            }
            catch (DTConsoleException e)
            {
            }
        }
        return serverProps;
    }

    /**
     * Maps a java.sql.Types constant to its name; any code not listed, such as Types.CLOB or
     * Types.BOOLEAN, yields OTHER.
     */
    public static String getJDBCType(int dataType)
    {
        switch (dataType)
        {
            case Types.BIT:
                return "BIT"; //$NON-NLS-1$

            case Types.TINYINT:
                return "TINYINT"; //$NON-NLS-1$

            case Types.BIGINT:
                return "BIGINT"; //$NON-NLS-1$

            case Types.LONGVARBINARY:
                return "LONGVARBINARY"; //$NON-NLS-1$

            case Types.VARBINARY:
                return "VARBINARY"; //$NON-NLS-1$

            case Types.BINARY:
                return "BINARY"; //$NON-NLS-1$

            case Types.LONGVARCHAR:
                return "LONGVARCHAR"; //$NON-NLS-1$

            case Types.NULL:
                return "NULL"; //$NON-NLS-1$

            case Types.CHAR:
                return "CHAR"; //$NON-NLS-1$

            case Types.NUMERIC:
                return "NUMERIC"; //$NON-NLS-1$

            case Types.DECIMAL:
                return "DECIMAL"; //$NON-NLS-1$

            case Types.INTEGER:
                return "INTEGER"; //$NON-NLS-1$

            case Types.SMALLINT:
                return "SMALLINT"; //$NON-NLS-1$

            case Types.FLOAT:
                return "FLOAT"; //$NON-NLS-1$

            case Types.REAL:
                return "REAL"; //$NON-NLS-1$

            case Types.DOUBLE:
                return "DOUBLE"; //$NON-NLS-1$

            case Types.VARCHAR:
                return "VARCHAR"; //$NON-NLS-1$

            case Types.DATE:
                return "DATE"; //$NON-NLS-1$

            case Types.TIME:
                return "TIME"; //$NON-NLS-1$

            case Types.TIMESTAMP:
                return "TIMESTAMP"; //$NON-NLS-1$

            default:
                return "OTHER"; //$NON-NLS-1$
        }
    }

    /**
     * Collects the engine's property groups marked as selection lists, meaning their properties
     * contain a DATASOURCE_SL key. Values that are not PropertyGroupInfo are skipped. The fetched
     * map also replaces the shared prpGroups field. On a console error or a null map the empty
     * vector is returned.
     */
    public static Vector<PropertyGroupInfo> getAllSelectionLists()
    {
        Vector<PropertyGroupInfo> selListNames = new Vector<>();
        ServerHandle handle = getDTEngineServerHandle(getEnginePort());
        try
        {
            prpGroups = mPropGrpAcc.getAllPropertyGroupInfos(handle);
            if (prpGroups != null)
            {
                Iterator<Object> pgs = prpGroups.keySet().iterator();
                while (pgs.hasNext())
                {
                    Object key = pgs.next();
                    Object propGrp = prpGroups.get(key);
                    if (propGrp instanceof PropertyGroupInfo)
                    {
                        PropertyGroupInfo propertyGroup = (PropertyGroupInfo) propGrp;
                        Properties props = propertyGroup.getPropertyGroupProperties();
                        if (((props != null) && (props.containsKey("DATASOURCE_SL"))))
                        {
                            selListNames.add(propertyGroup);
                        }
                    }
                }
                return selListNames;
            }
        }
        catch (DTConsoleException e)
        {
        }

        return selListNames;
    }

    /**
     * Finds the TABLENAME parameter in a task's input file for one execution. The file is read as
     * key=value lines: a line ending in a backslash is joined with the next, a component prefix
     * before a slash in the key is dropped, and the input-parameter prefix from the cached server
     * properties is removed from keys without a slash. Returns the text after the first equals
     * sign, or an empty string when no line matches; a failed read is logged and leaves nothing to
     * scan.
     */
    public static String getTableNameFromTaskName(String taskName, ServerHandle handle, int execId)
    {

        ServerFileAccessor fileAcc = new ServerFileAccessor();
        String file = "";
        try
        {
            file = fileAcc.getTaskInFile(handle, taskName, execId);
        }
        catch (DTConsoleException e)
        {
            LOG.error(e.getLocalizedMessage(), e);
        }
        // StringTokenizer skips empty tokens, so blank lines never reach the loop.
        StringTokenizer strtkn = new StringTokenizer(file, "\n");
        String inputPrefix = serverProps.getProperty("com.lanronia.dt.impactAnalysis.inputParamPrefix");

        while (strtkn.hasMoreElements())
        {
            String tkn = "";
            String joinedLine = "";
            // Joins continuation lines; e.g. "TABLE\" followed by "NAME=T1" becomes
            // "TABLENAME=T1".
            do
            {
                tkn = strtkn.nextToken();
                if (tkn.endsWith("\\"))
                {
                    joinedLine += tkn.substring(0, tkn.length() - 1);
                }
                else
                {
                    joinedLine += tkn;
                }
            }
            while (tkn.endsWith("\\"));
            tkn = joinedLine; // for multi line entries

            String name;
            String value;
            if (tkn.length() > 0)
            {
                name = value = "";

                int posEqual = tkn.indexOf("=");
                int posSlash = tkn.lastIndexOf("/");
                String[] compNameval = null;
                boolean hasForwardSlash = false;
                // When the equals sign follows the last slash, or there is no slash, the whole
                // line is split on slashes; e.g. "Comp/TABLENAME=X" gives two parts. When a slash
                // lies only in the value, as in "TABLENAME=a/b", just the key part is split and
                // the flag keeps the full line for parsing.
                if (posEqual > posSlash)
                {
                    compNameval = tkn.split("/");
                }
                else if (posEqual > 0)
                {
                    String str = tkn.substring(0, posEqual);
                    compNameval = str.split("/");
                    hasForwardSlash = true;
                }
                if (compNameval != null)
                {
                    // One part means the key has no slash; the name is the text before the first
                    // equals sign and only here is the input prefix stripped.
                    if (compNameval.length == 1)
                    {
                        String nameval = "";
                        if (hasForwardSlash)
                        {
                            nameval = tkn;
                        }
                        else
                        {
                            nameval = compNameval[0];
                        }
                        name = nameval.split("=")[0];
                        if (name.startsWith(inputPrefix)) {
                            name = name.substring(inputPrefix.length());
                        }
                        // "TABLENAME=" splits into a single element, so an empty value is used
                        // instead of reading past the equals sign.
                        if (nameval.split("=").length==1) {
                            value="";
                        } else {
                            value = nameval.substring(nameval.indexOf("=") + 1);
                        }
                    }
                    else
                    {
                        // With a slash in the key, everything after the first slash is parsed;
                        // e.g. "Comp/TABLENAME=X" yields name TABLENAME and value X, with no
                        // prefix stripping.
                        String s = compNameval[0];
                        String nameval = tkn.substring(tkn.indexOf("/") + 1);
                        name = nameval.split("=")[0];
                        if (nameval.split("=").length==1) {
                            value="";
                        } else {
                                  value = nameval.substring(nameval.indexOf("=") + 1);
                        }
                    }
                    if ((value != null) && (value.length() == 0))
                    {
                    }
                    if ("TABLENAME".equals(name))
                    {
                        return value;
                    }
                }
            }
        }
        return "";
    }

    /**
     * Deletes the file if it exists; the boolean from delete is ignored and any exception, such as
     * a SecurityException, is printed to standard output rather than thrown.
     */
    public static void removeFile(String filename)
    {

        try
        {

            File f = new File(filename);
            if (f.exists())
                f.delete();

        }
        catch (Exception io)
        {
            System.out.println(io.getMessage());
        }
    }

    /**
     * Writes the other-datasource text stored on the engine to the given file, at most once per
     * JVM. Returns true only when the text was fetched and written. If the property group cannot
     * be read it only makes sure an empty file exists. The done flag is set even when nothing was
     * fetched, but not when file creation or writing fails, since those paths return early.
     */
    public static boolean refreshFromEngine(String filename)
    {
        boolean retVal = false;
        if (!otherDatasourceRefreshedFromEngine)
        {

            ServerHandle handle = getDTEngineServerHandle(getEnginePort());

            Properties prps = null;
            String ds = null;
            try
            {
                prps = mPropGrpAcc.getPropertyGroup(handle, otherDatasourceGroup);
                ds = (String) prps.get(otherDatasourceString);
            }
            catch (DTConsoleException e)
            {
                File f = new File(filename);
                if (!f.exists())
                {
                    try
                    {
                        f.createNewFile();
                    }
                    catch (IOException e1)
                    {
                        return false;
                    }
                }
            }
            if (ds != null)
            {
                try
                {
                    // The old file is removed first, then rewritten from scratch.
                    removeFile(filename);
                    try (FileOutputStream fs = new FileOutputStream(filename))
                    {
                        // getBytes uses the platform default charset, so the file's encoding
                        // follows the JVM default.
                        fs.write(ds.getBytes());
                        fs.flush();
                    }
                    retVal = true;
                }
                catch (IOException e)
                {
                    return false;
                }
            }
            otherDatasourceRefreshedFromEngine = true;
        }

        return retVal;
    }

    /**
     * Last property-group map fetched by any method here; each user reloads it before reading it.
     */
    private static HashMap prpGroups = null;

    /**
     * Stores the serialized model in its own property group, replacing any existing group of that
     * name, then pushes each data source as a separate group through addDataSourcePG. Returns
     * false only if updating the model group fails; the results of the per-source pushes are
     * ignored.
     */
    public static boolean updateEngine(OtherDataSource model, String stringRep)
    {
        int numDatasources = model.getDataSources().size();
        ServerHandle handle = getDTEngineServerHandle(getEnginePort());
        Properties props = new Properties();
        props.put(otherDatasourceString, stringRep);
        try
        {

            // Uses getAllPropertyGroups, whereas the other methods here use
            // getAllPropertyGroupInfos; only key presence is checked.
            prpGroups = mPropGrpAcc.getAllPropertyGroups(handle);
            if (prpGroups.containsKey(otherDatasourceGroup))
                mPropGrpAcc.deletePropertyGroup(handle, otherDatasourceGroup);

            mPropGrpAcc.addPropertyGroup(handle, otherDatasourceGroup, "Other datasource group - don't delete", "", props);

        }
        catch (DTConsoleException e)
        {
            return false;

        }
        for (int j = 0; j < numDatasources; j++)
        {
            IDataSource ds = model.getDataSources().get(j);
            addDataSourcePG(ds);
        }

        return true;
    }

    /**
     * Deletes a named property group; a failure is only printed to standard output.
     */
    public static void deleteDataSourcePG(String name)
    {
        ServerHandle handle = getDTEngineServerHandle(getEnginePort());
        try
        {
            mPropGrpAcc.deletePropertyGroup(handle, name);
        }
        catch (DTConsoleException e)
        {
            System.out.println("Failed to delete PG:" + name);
        }
    }

    /**
     * Copies a data source's properties into a group marked SourceType FILE. NumKeys counts only
     * the model's own keys, recorded before SourceType and DATASOURCE_TYPE are added; e.g. a
     * flat-file source with three keys stores NumKeys=3 plus DATASOURCE_TYPE=FF. For XML sources
     * the grammar file named by XMLGRAMMAR_ABSOLUTEPATH is read and embedded under
     * XMLGRAMMAR_INLINE. Sources that are not tree objects get no DATASOURCE_TYPE.
     */
    public static boolean addDataSourcePG(IDataSource ds)
    {
        Properties props = new Properties();
        EMap<String, String> ps = ds.getProperties();
        String[] keys = ps.keySet().toArray(new String[0]);

        props.setProperty("NumKeys", Integer.toString(keys.length));

        for (int i = 0; i < keys.length; i++)
        {
            // Properties rejects null values, so a null value in the model throws
            // NullPointerException here.
            props.setProperty(keys[i], ps.get(keys[i]));
        }
        props.put("SourceType", "FILE");
        if (ds instanceof AbstractTreeObject)
        {
            AbstractDataSource src = ((AbstractTreeObject) ds).getUserObject();
            if (src instanceof FFDataSource)
            {
                props.put("DATASOURCE_TYPE", "FF");
            }
            else if (src instanceof XMLDataSource)
            {
                props.put("DATASOURCE_TYPE", "XML");
                String filePath = props.getProperty("XMLGRAMMAR_ABSOLUTEPATH");
                String content = FileUtil.getContents(new File(filePath));
                props.put("XMLGRAMMAR_INLINE", content);
            }

        }
        return addDataSourcePG(ds.getName(), ds.getDescription(), props);
    }

    /**
     * Builds a JDBC connection group named by host name and described by the unique identifier.
     * NumKeys is computed after the six distinct entries are added, so it is 6.
     */
    public static boolean addDataSourcePG(ServerIdentifier sID)
    {
        Properties props = new Properties();
        props.put("DRIVER", sID.getJdbcDriverName());
        props.put("PASSWORD", sID.getPassword());
        props.put("URL", sID.getConnectionDef().getDriverUrl());
        props.put("USER", sID.getUserName());
        props.put("DATASOURCE_TYPE", "JDBC");
        props.put("SourceType", "DATABASE");
        props.setProperty("NumKeys", Integer.toString(props.size()));

        return addDataSourcePG(sID.getHostName(), sID.getUniqueIdentifier(), props);
    }

    public static boolean addDataSourcePG(String name, String description, Properties props)
    {
        ServerHandle handle = getDTEngineServerHandle(getEnginePort());
        try
        {

            prpGroups = mPropGrpAcc.getAllPropertyGroupInfos(handle);
            if (prpGroups.containsKey(name))
                mPropGrpAcc.deletePropertyGroup(handle, name);
            mPropGrpAcc.addPropertyGroup(handle, name, description, "ObfuscationTask", props);
        }
        catch (DTConsoleException e)
        {
            return false;
        }
        return true;
    }

    /**
     * Returns true whether or not a group of that name existed; false only on a console error.
     */
    public static boolean removeSelectionListPG(String name)
    {
        ServerHandle handle = getDTEngineServerHandle(getEnginePort());
        try
        {
            prpGroups = mPropGrpAcc.getAllPropertyGroupInfos(handle);
            if (prpGroups.containsKey(name))
            {
                mPropGrpAcc.deletePropertyGroup(handle, name);
            }
            return true;
        }
        catch (DTConsoleException e)
        {
            return false;
        }

    }

    /**
     * Same replace-or-create pattern as the data-source variant, but the group is tagged with the
     * SelectionList string.
     */
    public static boolean addSelectionListPG(String name, String description, Properties props)
    {
        ServerHandle handle = getDTEngineServerHandle(getEnginePort());
        try
        {
            prpGroups = mPropGrpAcc.getAllPropertyGroupInfos(handle);
            if (prpGroups.containsKey(name))
            {
                mPropGrpAcc.deletePropertyGroup(handle, name);
            }
            mPropGrpAcc.addPropertyGroup(handle, name, description, "SelectionList", props);
        }
        catch (DTConsoleException e)
        {
            return false;
        }
        return true;
    }

    /**
     * Drives a full startup for a job: sets the console and engine home locations, then starts the
     * engine, checks the repository and tasks and marks the engine as started, reporting progress
     * on a six-unit monitor and renaming the job at each stage. The loop body runs exactly once,
     * since the counter starts at 0 and the bound is 1. It always ends with
     * getLocalhostServerHandle, which runs the progress-reporting startDTEngine path and returns
     * at once when the cached status reports the engine running.
     */
    public static void ensureEngineStarts(IProgressMonitor monitor, Job job, String jobName)
    {
        if (monitor != null)
            monitor.beginTask(Messages.StartEngine_Status, 6);
        if (job != null)
            job.setName(Messages.SetProperties_Status);
        // Fully qualified because this calls the other package's EngineUtils, whose name clashes
        // with this class.
        com.lanronia.dt.engine.EngineUtils.getInstance().ensureDTConsoleHomeSet();
        if (monitor != null)
            monitor.worked(1);
        if (job != null)
            job.setName(Messages.CopyRepo_Status);
        com.lanronia.dt.engine.EngineUtils.getInstance().ensureDTHomeSet(jobName);
        if (monitor != null)
            monitor.worked(1);

        int noOfAttemps = 0;
        ServerHandle handle = null;
        while (handle == null && (noOfAttemps < 1))
        {
            if (job != null)
                job.setName(Messages.StartupEngine_Status);
            // startDTEngine() can return true after a launch without a session, so the handle is
            // fetched and checked again.
            if (startDTEngine())
            {
                handle = EngineUtils.getDTEngineServerHandle(getEnginePort());

                if (handle != null)
                {
                    if (monitor != null)
                        monitor.worked(1);
                    if (job != null)
                        job.setName(Messages.SetRepo_Status);
                    // Returns true at once when the cached status already reports a repository, so
                    // an existing repository is not recreated.
                    boolean retVal = EngineUtils.checkDTRepository(handle, monitor);
                    if (retVal)
                    {
                        // Refetches the session in case the repository step left the old one
                        // invalid; getDTEngineServerHandle pings and renews it.
                        handle = EngineUtils.getDTEngineServerHandle(getEnginePort());
                        if (monitor != null)
                            monitor.worked(1);
                        if (job != null)
                            job.setName(Messages.CheckTasks_Status);
                        EngineUtils.checkTasks(handle, monitor);
                        if (monitor != null)
                            monitor.worked(1);
                        EngineUtils.setEngineStarted(true);
                    }
                }
            }
            handle = getLocalhostServerHandle(monitor);
            noOfAttemps++;
        }
    }
}
