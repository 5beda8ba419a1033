/* Stand-in for the maker's transformation engine console library (com.lanronia.dt): the
 * engine's tasks - deploying, listing components, running (see LocalEngine and TaskRunner). */
package com.lanronia.dt.console.communication.accessor;

import com.lanronia.dt.console.communication.common.DTConsoleException;
import com.lanronia.dt.console.communication.dataobjects.TaskInfo;
import com.lanronia.dt.console.communication.dataobjects.TaskRuntimeProperties;
import com.lanronia.dt.console.communication.dataobjects.TransformerRuntimeProperties;
import com.lanronia.dt.console.communication.dataobjects.task.ComponentInfo;
import com.lanronia.dt.console.communication.socket.ServerHandle;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class TaskAccessor {

    public boolean doesTaskExist(ServerHandle handle, String taskName) throws DTConsoleException {
        LocalEngine engine = LocalEngine.get();
        engine.checkSession(handle);
        return taskName != null && engine.getTask(taskName) != null;
    }

    /**
     * Deploys a task definition: &lt;Task Name=".."&gt; with one &lt;Component Name=".." Type=".."/&gt;
     * per component.
     * @throws DTConsoleException when the definition cannot be read
     */
    public void deployTaskTDF(ServerHandle handle, String tdf) throws DTConsoleException {
        LocalEngine engine = LocalEngine.get();
        engine.checkSession(handle);
        try {
            Element task = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new InputSource(new StringReader(tdf))).getDocumentElement();
            NodeList nodes = task.getElementsByTagName("Component"); //$NON-NLS-1$
            List<ComponentInfo> components = new ArrayList<ComponentInfo>();
            for (int i = 0; i < nodes.getLength(); i++) {
                Element component = (Element) nodes.item(i);
                components.add(new ComponentInfo(component.getAttribute("Name"), component.getAttribute("Type"))); //$NON-NLS-1$ //$NON-NLS-2$
            }
            engine.deployTask(task.getAttribute("Name"), components.toArray(new ComponentInfo[0])); //$NON-NLS-1$
        } catch (Exception e) {
            throw new DTConsoleException("Cannot read the task definition", e); //$NON-NLS-1$
        }
    }

    /** @throws DTConsoleException when the task is not deployed */
    public ComponentInfo[] getTaskComponents(ServerHandle handle, String taskName) throws DTConsoleException {
        LocalEngine engine = LocalEngine.get();
        engine.checkSession(handle);
        ComponentInfo[] components = engine.getTask(taskName);
        if (components == null) {
            throw new DTConsoleException("Task " + taskName + " is not deployed"); //$NON-NLS-1$ //$NON-NLS-2$
        }
        return components;
    }

    /** Runs the task and returns once it has ended. */
    public TaskInfo executeTask(ServerHandle handle, String taskName, Properties taskProperties,
            TransformerRuntimeProperties[] transformerProperties) throws DTConsoleException {
        LocalEngine engine = LocalEngine.get();
        engine.checkSession(handle);
        TaskRuntimeProperties properties = new TaskRuntimeProperties(taskName);
        properties.setTaskRuntimeProperties(taskProperties);
        properties.setTransformerRuntimeProperties(transformerProperties);
        int execId = engine.nextExecutionId();
        engine.runTask(properties, execId, null);
        for (TaskInfo info : engine.getTaskExecutions(taskName)) {
            if (info.getExecId() == execId) {
                return info;
            }
        }
        throw new DTConsoleException("Task " + taskName + " did not run"); //$NON-NLS-1$ //$NON-NLS-2$
    }

    /** @return the task's executions, oldest first */
    public TaskInfo[] getTasksDetails(ServerHandle handle, String taskName) throws DTConsoleException {
        LocalEngine engine = LocalEngine.get();
        engine.checkSession(handle);
        return engine.getTaskExecutions(taskName).toArray(new TaskInfo[0]);
    }
}
