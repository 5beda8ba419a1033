/* Stand-in for the maker's transformation engine shared library (com.lanronia.dt): a
 * transformer's property definition (PDD): the component it defines and its properties. */
package com.lanronia.dt.shared.parser;

import java.util.LinkedHashMap;
import java.util.Map;

public class PropertyDefinitionParser {

    public String compName;
    public String compJar;
    public String compClass;

    private final Map<String, Property> properties = new LinkedHashMap<String, Property>();

    public PropertyDefinitionParser(String compName, String compJar, String compClass) {
        this.compName = compName;
        this.compJar = compJar;
        this.compClass = compClass;
    }

    void addProperty(String name, Restriction restriction) {
        properties.put(name, new Property(name, restriction));
    }

    /** @return the declared property, null for one the definition does not declare */
    public Property getProperty(String name) {
        return properties.get(name);
    }
}
