/* Stand-in for the maker's transformation engine (com.lanronia.dt): the engine server the
 * accessors talk to. The maker's engine is a separate server process reached over a socket, up
 * before the program starts and running the task chains it is handed to their end whatever the
 * program does; this stand-in runs inside the program instead, started with its bundle (see
 * EngineActivator) or by DTEngineThread, runs a chain to its end before the call that hands it
 * over returns (the program may end right after it: a command-line job returns once its chain is
 * handed over), and keeps in memory: logged-in sessions, the server properties, the deployed
 * tasks and task chains (each run deploys its own again) and the logs of the executions (each log
 * entry also goes to the java.util.logging logger "com.lanronia.dt", as the server's own log).
 * What the maker's server keeps across the program's runs it keeps in plain files, in the folder
 * where Derby resolves a relative database name (derby.system.home, else the working directory):
 * the repository setting in dt_engine.properties, read when the engine starts, and the property
 * groups (data sources, selection lists) of the repository jdbc:derby:NAME in NAME.properties,
 * read when the repository is set and written on each change, so that a later process (a
 * command-line job) knows the groups registered before. Tasks run for real: a JDBC reader runs
 * its SELECTQUERY, the column map transformer applies the masking script (replaceRandomValues,
 * randomShuffle, replaceFromList) and a JDBC writer inserts the rows over JDBC into its table, or
 * a flat file writer writes them to its file (see TaskRunner). */
package com.lanronia.dt.console.communication.accessor;

import com.lanronia.dt.console.communication.common.DTConsoleException;
import com.lanronia.dt.console.communication.dataobjects.LogInfo;
import com.lanronia.dt.console.communication.dataobjects.PropertyGroupInfo;
import com.lanronia.dt.console.communication.dataobjects.TaskInfo;
import com.lanronia.dt.console.communication.dataobjects.TaskRuntimeProperties;
import com.lanronia.dt.console.communication.dataobjects.TransformerRuntimeProperties;
import com.lanronia.dt.console.communication.dataobjects.constants.TaskState;
import com.lanronia.dt.console.communication.dataobjects.task.ComponentInfo;
import com.lanronia.dt.console.communication.dataobjects.task.TaskProgress;
import com.lanronia.dt.console.communication.socket.ServerHandle;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class LocalEngine {

    /** Name of the masking task and of the empty task a single masking task is chained with. */
    public static final String OBFUSCATION_TASK = "ObfuscationTask"; //$NON-NLS-1$
    public static final String OBFUSCATION_DUMMY_TASK = "ObfuscationDummyTask"; //$NON-NLS-1$
    /** Name of the masking task that reads a database table and writes a flat file. */
    public static final String OBFUSCATION_TASK_JF = "ObfuscationTaskJF"; //$NON-NLS-1$

    private static final LocalEngine INSTANCE = new LocalEngine();

    private boolean running;
    private boolean repositorySet;
    private String repositoryUrl;
    private final Set<String> sessions = new HashSet<String>();
    private final Properties serverProperties = new Properties();
    private final Map<String, ComponentInfo[]> tasks = new LinkedHashMap<String, ComponentInfo[]>();
    private final Map<String, PropertyGroupInfo> propertyGroups = new LinkedHashMap<String, PropertyGroupInfo>();
    private final Map<String, String> taskChains = new LinkedHashMap<String, String>();
    private final Map<String, ChainRun> chainRuns = new LinkedHashMap<String, ChainRun>();
    private final List<TaskInfo> taskExecutions = new ArrayList<TaskInfo>();
    private final List<Object[]> logs = new ArrayList<Object[]>();
    private final Map<String, String> inputFiles = new LinkedHashMap<String, String>();
    private int nextExecId = 1;

    private LocalEngine() {
        serverProperties.setProperty("com.lanronia.dt.obfuscator.DataObfuscatorTaskName", OBFUSCATION_TASK); //$NON-NLS-1$
        serverProperties.setProperty("com.lanronia.dt.obfuscator.DataObfuscatorDummyTask", OBFUSCATION_DUMMY_TASK); //$NON-NLS-1$
        serverProperties.setProperty("com.lanronia.dt.impactAnalysis.inputParamPrefix", "IN_"); //$NON-NLS-1$ //$NON-NLS-2$
        tasks.put(OBFUSCATION_TASK, new ComponentInfo[] {
                new ComponentInfo("JDBCReader", "JDBCTransformer"), //$NON-NLS-1$ //$NON-NLS-2$
                new ComponentInfo("ColumnMap", "ColumnMapTransformer"), //$NON-NLS-1$ //$NON-NLS-2$
                new ComponentInfo("JDBCWriter", "JDBCTransformer") }); //$NON-NLS-1$ //$NON-NLS-2$
        tasks.put(OBFUSCATION_DUMMY_TASK, new ComponentInfo[0]);
        serverProperties.setProperty("com.lanronia.dt.obfuscator.DataObfuscatorTaskNameJF", OBFUSCATION_TASK_JF); //$NON-NLS-1$
        tasks.put(OBFUSCATION_TASK_JF, new ComponentInfo[] {
                new ComponentInfo("JDBCReader", "JDBCTransformer"), //$NON-NLS-1$ //$NON-NLS-2$
                new ComponentInfo("ColumnMap", "ColumnMapTransformer"), //$NON-NLS-1$ //$NON-NLS-2$
                new ComponentInfo("FlatFileWriter", "FlatFileTransformer") }); //$NON-NLS-1$ //$NON-NLS-2$
    }

    public static LocalEngine get() {
        return INSTANCE;
    }

    public synchronized void start() {
        running = true;
        if (!repositorySet) {
            try {
                String url = load(new File(home(), "dt_engine.properties")).getProperty("repository"); //$NON-NLS-1$ //$NON-NLS-2$
                if (url != null) {
                    setRepository(url);
                }
            } catch (IOException e) {
                Logger.getLogger("com.lanronia.dt").log(Level.SEVERE, e.getMessage(), e); //$NON-NLS-1$
            }
        }
    }

    synchronized void stop() {
        running = false;
        sessions.clear();
    }

    synchronized boolean isRunning() {
        return running;
    }

    synchronized boolean isRepositorySet() {
        return repositorySet;
    }

    synchronized boolean repositoryExists(String url) {
        return url != null && url.equals(repositoryUrl);
    }

    /** Sets the repository and reads its property groups; the setting is kept for the next start. */
    synchronized void setRepository(String url) throws IOException {
        Properties stored = load(repositoryFile(url));
        propertyGroups.clear();
        for (int n = 0; stored.getProperty("group." + n + ".name") != null; n++) { //$NON-NLS-1$ //$NON-NLS-2$
            String prefix = "group." + n + ".property."; //$NON-NLS-1$ //$NON-NLS-2$
            Properties props = new Properties();
            for (String key : stored.stringPropertyNames()) {
                if (key.startsWith(prefix)) {
                    props.setProperty(key.substring(prefix.length()), stored.getProperty(key));
                }
            }
            String name = stored.getProperty("group." + n + ".name"); //$NON-NLS-1$ //$NON-NLS-2$
            propertyGroups.put(name, new PropertyGroupInfo(name, stored.getProperty("group." + n + ".description"), //$NON-NLS-1$ //$NON-NLS-2$
                    stored.getProperty("group." + n + ".type"), props)); //$NON-NLS-1$ //$NON-NLS-2$
        }
        repositoryUrl = url;
        repositorySet = true;
        Properties setting = new Properties();
        setting.setProperty("repository", url); //$NON-NLS-1$
        store(setting, new File(home(), "dt_engine.properties")); //$NON-NLS-1$
    }

    /** @return where Derby resolves a relative database name: derby.system.home, else the working directory */
    private static File home() {
        return new File(System.getProperty("derby.system.home", System.getProperty("user.dir"))); //$NON-NLS-1$ //$NON-NLS-2$
    }

    /** @return the file the property groups of a repository are kept in: NAME.properties for jdbc:derby:NAME */
    private static File repositoryFile(String url) {
        String name = url.startsWith("jdbc:derby:") ? url.substring(11) : url.substring(url.lastIndexOf(':') + 1); //$NON-NLS-1$
        File file = new File(name.split(";")[0] + ".properties"); //$NON-NLS-1$ //$NON-NLS-2$
        return file.isAbsolute() ? file : new File(home(), file.getPath());
    }

    private static Properties load(File file) throws IOException {
        Properties props = new Properties();
        if (file.isFile()) {
            try (InputStream in = new FileInputStream(file)) {
                props.load(in);
            }
        }
        return props;
    }

    private static void store(Properties props, File file) throws IOException {
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            props.store(out, null);
        }
    }

    /** Writes the property groups (values as text) to the file of the repository, once one is set. */
    private void storePropertyGroups() throws DTConsoleException {
        if (!repositorySet) {
            return;
        }
        Properties stored = new Properties();
        int n = 0;
        for (PropertyGroupInfo group : propertyGroups.values()) {
            String prefix = "group." + n++ + '.'; //$NON-NLS-1$
            stored.setProperty(prefix + "name", group.getPropertyGroupName()); //$NON-NLS-1$
            if (group.getPropertyGroupDescription() != null) {
                stored.setProperty(prefix + "description", group.getPropertyGroupDescription()); //$NON-NLS-1$
            }
            if (group.getPropertyGroupType() != null) {
                stored.setProperty(prefix + "type", group.getPropertyGroupType()); //$NON-NLS-1$
            }
            for (Map.Entry<Object, Object> property : group.getPropertyGroupProperties().entrySet()) {
                stored.setProperty(prefix + "property." + property.getKey(), String.valueOf(property.getValue())); //$NON-NLS-1$
            }
        }
        try {
            store(stored, repositoryFile(repositoryUrl));
        } catch (IOException e) {
            throw new DTConsoleException("The repository " + repositoryUrl + " cannot be written", e); //$NON-NLS-1$ //$NON-NLS-2$
        }
    }

    /** @throws DTConsoleException when the engine does not run (nothing listens at the address) */
    synchronized void checkRunning(ServerHandle handle) throws DTConsoleException {
        if (handle == null) {
            throw new DTConsoleException("No engine address given"); //$NON-NLS-1$
        }
        if (!running) {
            throw new DTConsoleException("The engine at " + handle.getHost() + ":" + handle.getPort() //$NON-NLS-1$ //$NON-NLS-2$
                    + " does not run"); //$NON-NLS-1$
        }
    }

    /** @throws DTConsoleException unless the engine runs and the handle holds one of its sessions */
    synchronized void checkSession(ServerHandle handle) throws DTConsoleException {
        checkRunning(handle);
        if (!sessions.contains(handle.getSessionId())) {
            throw new DTConsoleException("Not logged in to the engine"); //$NON-NLS-1$
        }
    }

    synchronized String openSession() {
        String id = UUID.randomUUID().toString();
        sessions.add(id);
        return id;
    }

    synchronized boolean hasSession(String sessionId) {
        return running && sessions.contains(sessionId);
    }

    synchronized Properties getServerProperties() {
        return (Properties) serverProperties.clone();
    }

    synchronized ComponentInfo[] getTask(String name) {
        return tasks.get(name);
    }

    synchronized void deployTask(String name, ComponentInfo[] components) {
        tasks.put(name, components);
    }

    synchronized Map<String, PropertyGroupInfo> getPropertyGroups() {
        return new LinkedHashMap<String, PropertyGroupInfo>(propertyGroups);
    }

    synchronized void putPropertyGroup(PropertyGroupInfo group) throws DTConsoleException {
        propertyGroups.put(group.getPropertyGroupName(), group);
        storePropertyGroups();
    }

    synchronized PropertyGroupInfo removePropertyGroup(String name) throws DTConsoleException {
        PropertyGroupInfo removed = propertyGroups.remove(name);
        storePropertyGroups();
        return removed;
    }

    synchronized String getTaskChain(String name) {
        return taskChains.get(name);
    }

    synchronized void deployTaskChain(String name, String tcdf) {
        taskChains.put(name, tcdf);
    }

    synchronized void deleteTaskChain(String name) {
        taskChains.remove(name);
        chainRuns.remove(name);
    }

    synchronized ChainRun getChainRun(String name) {
        return chainRuns.get(name);
    }

    synchronized void putChainRun(ChainRun run) {
        chainRuns.put(run.getName(), run);
    }

    synchronized int nextExecutionId() {
        return nextExecId++;
    }

    synchronized void addTaskExecution(TaskInfo info) {
        taskExecutions.add(info);
    }

    synchronized List<TaskInfo> getTaskExecutions(String taskName) {
        List<TaskInfo> found = new ArrayList<TaskInfo>();
        for (TaskInfo info : taskExecutions) {
            if (info.getTaskName().equals(taskName)) {
                found.add(info);
            }
        }
        return found;
    }

    synchronized String getInputFile(String taskName, int execId) {
        return inputFiles.get(taskName + '#' + execId);
    }

    /** Keeps the task's properties as its input file: name=value, component/name=value lines. */
    private synchronized void keepInputFile(String taskName, int execId, TaskRuntimeProperties properties) {
        StringBuilder file = new StringBuilder();
        if (properties.getTaskRuntimeProperties() != null) {
            for (String key : properties.getTaskRuntimeProperties().stringPropertyNames()) {
                file.append(key).append('=').append(properties.getTaskRuntimeProperties().getProperty(key)).append('\n');
            }
        }
        TransformerRuntimeProperties[] transformers = properties.getTransformerRuntimeProperties();
        for (int i = 0; transformers != null && i < transformers.length; i++) {
            Properties props = transformers[i].getRuntimeProperties();
            for (String key : props == null ? new HashSet<String>() : props.stringPropertyNames()) {
                file.append(transformers[i].getComponentInstanceName()).append('/').append(key).append('=')
                        .append(props.getProperty(key).replace("\n", "\\\n")).append('\n'); //$NON-NLS-1$ //$NON-NLS-2$
            }
        }
        inputFiles.put(taskName + '#' + execId, file.toString());
    }

    synchronized void log(String name, int execId, int type, String message, String details) {
        logs.add(new Object[] { name, execId, new LogInfo(type, message, details, new Date()) });
        Logger.getLogger("com.lanronia.dt").log(type == LogInfo.ERROR ? Level.SEVERE //$NON-NLS-1$
                : type == LogInfo.WARNING ? Level.WARNING : Level.INFO, name + ": " + message); //$NON-NLS-1$
    }

    synchronized List<LogInfo> getLogs(String name, int execId) {
        List<LogInfo> found = new ArrayList<LogInfo>();
        for (Object[] entry : logs) {
            if (entry[0].equals(name) && ((Integer) entry[1]).intValue() == execId) {
                found.add((LogInfo) entry[2]);
            }
        }
        return found;
    }

    /**
     * Runs one task of a chain (or alone): the base name of "name$n" is the task deployed, which
     * must exist. Failures are logged under the base name and the execution id. A task run alone
     * clears its target first when asked to (a chain clears the targets of its tasks itself).
     * @return the task's final progress
     */
    TaskProgress runTask(TaskRuntimeProperties properties, int execId, ChainRun chain) {
        String name = properties.getTaskName() == null ? "" : properties.getTaskName(); //$NON-NLS-1$
        int dollar = name.indexOf('$');
        String taskId = dollar < 0 ? name : name.substring(0, dollar);
        String instanceId = dollar < 0 ? "" : name.substring(dollar + 1); //$NON-NLS-1$
        if (getTask(taskId) == null) {
            log(taskId, execId, LogInfo.ERROR, "Task " + taskId + " is not deployed", null); //$NON-NLS-1$ //$NON-NLS-2$
            return new TaskProgress(taskId, instanceId, execId, TaskState.FAILED, 0, 0);
        }
        keepInputFile(name, execId, properties);
        TaskRunner runner = new TaskRunner(properties);
        if (chain != null) {
            chain.setProgress(new TaskProgress(taskId, instanceId, execId, TaskState.RUNNING, 0, 0));
        }
        String state;
        Date startTime = new Date();
        try {
            if (chain == null) {
                runner.clearTarget();
            }
            runner.run();
            state = TaskState.COMPLETED;
        } catch (Exception e) {
            log(taskId, execId, LogInfo.ERROR, e.getMessage(), String.valueOf(e));
            state = TaskState.FAILED;
        }
        TaskProgress progress = new TaskProgress(taskId, instanceId, execId, state, runner.getInputRows(),
                runner.getOutputRows());
        addTaskExecution(new TaskInfo(name, execId, state, runner.getInputRows(), runner.getOutputRows(), startTime,
                new Date()));
        return progress;
    }
}
