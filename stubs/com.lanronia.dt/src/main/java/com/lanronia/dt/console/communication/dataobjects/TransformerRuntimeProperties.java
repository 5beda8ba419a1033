/* Stand-in for the maker's transformation engine console library (com.lanronia.dt): the
 * properties one transformer (component) of a task runs with. */
package com.lanronia.dt.console.communication.dataobjects;

import java.util.Properties;

public class TransformerRuntimeProperties {

    private String componentInstanceName;
    private Properties runtimeProperties = new Properties();

    public String getComponentInstanceName() {
        return componentInstanceName;
    }

    public void setComponentInstanceName(String componentInstanceName) {
        this.componentInstanceName = componentInstanceName;
    }

    public Properties getRuntimeProperties() {
        return runtimeProperties;
    }

    public void setRuntimeProperties(Properties runtimeProperties) {
        this.runtimeProperties = runtimeProperties;
    }
}
