/* Stand-in for the maker's transformation engine console library (com.lanronia.dt): the
 * definition of a task chain - its name, its actions (which task runs after which) and its
 * properties. */
package com.lanronia.dt.console.communication.dataobjects;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class TaskChainInfo {

    private final String taskChainName;
    private final List<RunTaskActionInfo> actions = new ArrayList<RunTaskActionInfo>();
    private Properties properties = new Properties();
    private String uiInfo = ""; //$NON-NLS-1$

    public TaskChainInfo(String taskChainName) {
        this.taskChainName = taskChainName;
    }

    public String getTaskChainName() {
        return taskChainName;
    }

    public void addRunTaskAction(RunTaskActionInfo action) {
        actions.add(action);
    }

    /** @return the chain's actions in the order they were added; empty, never null */
    public RunTaskActionInfo[] getRunTaskActionInfos() {
        return actions.toArray(new RunTaskActionInfo[0]);
    }

    public Properties getProperties() {
        return properties;
    }

    public void setProperties(Properties properties) {
        this.properties = properties;
    }

    public String getUIInfo() {
        return uiInfo;
    }

    /** Sets where a chain editor draws the tasks: "name%%x:y" entries joined by "%%". */
    public void setUIInfo(String uiInfo) {
        this.uiInfo = uiInfo;
    }
}
