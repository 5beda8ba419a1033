/* Stand-in for the maker's transformation engine console library (com.lanronia.dt): a named group
 * of properties the engine keeps (data sources, selection lists). */
package com.lanronia.dt.console.communication.dataobjects;

import java.util.Properties;

public class PropertyGroupInfo {

    private final String name;
    private final String description;
    private final String type;
    private final Properties properties;

    public PropertyGroupInfo(String name, String description, String type, Properties properties) {
        this.name = name;
        this.description = description;
        this.type = type;
        this.properties = properties;
    }

    public String getPropertyGroupName() {
        return name;
    }

    public String getPropertyGroupDescription() {
        return description;
    }

    /** @return the description, the same as getPropertyGroupDescription() */
    public String getPropertyGroupDesc() {
        return description;
    }

    public String getPropertyGroupType() {
        return type;
    }

    public Properties getPropertyGroupProperties() {
        return properties;
    }
}
