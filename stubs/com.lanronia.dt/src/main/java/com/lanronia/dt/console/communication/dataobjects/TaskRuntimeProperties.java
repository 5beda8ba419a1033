/* Stand-in for the maker's transformation engine console library (com.lanronia.dt): the
 * properties one task runs with - its own and those of each of its transformers. */
package com.lanronia.dt.console.communication.dataobjects;

import java.util.Properties;

public class TaskRuntimeProperties {

    private final String taskName;
    private Properties taskRuntimeProperties = new Properties();
    private TransformerRuntimeProperties[] transformerRuntimeProperties = new TransformerRuntimeProperties[0];

    public TaskRuntimeProperties(String taskName) {
        this.taskName = taskName;
    }

    public String getTaskName() {
        return taskName;
    }

    public Properties getTaskRuntimeProperties() {
        return taskRuntimeProperties;
    }

    public void setTaskRuntimeProperties(Properties taskRuntimeProperties) {
        this.taskRuntimeProperties = taskRuntimeProperties;
    }

    public TransformerRuntimeProperties[] getTransformerRuntimeProperties() {
        return transformerRuntimeProperties;
    }

    public void setTransformerRuntimeProperties(TransformerRuntimeProperties[] transformerRuntimeProperties) {
        this.transformerRuntimeProperties = transformerRuntimeProperties;
    }
}
