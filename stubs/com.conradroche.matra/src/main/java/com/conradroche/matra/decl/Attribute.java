/* Stand-in for the Matra DTD parser (com.conradroche.matra), which no Maven registry serves: an
 * attribute an ATTLIST declares. */
package com.conradroche.matra.decl;

public class Attribute {

    private final String attributeName;
    private final String type;
    private final String defaultValue;

    public Attribute(String attributeName, String type, String defaultValue) {
        this.attributeName = attributeName;
        this.type = type;
        this.defaultValue = defaultValue;
    }

    public String getAttributeName() {
        return attributeName;
    }

    public String getType() {
        return type;
    }

    /** @return the default declaration: #REQUIRED, #IMPLIED, #FIXED "v" or "v" */
    public String getDefaultValue() {
        return defaultValue;
    }
}
