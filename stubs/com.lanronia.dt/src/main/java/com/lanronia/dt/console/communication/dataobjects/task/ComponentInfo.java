/* Stand-in for the maker's transformation engine console library (com.lanronia.dt): a component
 * (reader, writer, transformer) of a deployed task. */
package com.lanronia.dt.console.communication.dataobjects.task;

public class ComponentInfo {

    private final String componentName;
    private final String componentType;

    public ComponentInfo(String componentName, String componentType) {
        this.componentName = componentName;
        this.componentType = componentType;
    }

    public String getComponentName() {
        return componentName;
    }

    public String getComponentType() {
        return componentType;
    }
}
