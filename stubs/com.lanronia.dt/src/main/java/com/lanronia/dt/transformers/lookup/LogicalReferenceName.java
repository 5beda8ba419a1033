/* Stand-in for the maker's transformation engine transformer library (com.lanronia.dt): the name
 * under which a reference (lookup) file of the engine is known to the masking rules. */
package com.lanronia.dt.transformers.lookup;

public class LogicalReferenceName {

    private final String name;
    private final String location;

    public LogicalReferenceName(String name, String location) {
        this.name = name;
        this.location = location;
    }

    public String getName() {
        return name;
    }

    /** @return the path of the reference file */
    public String getLocation() {
        return location;
    }
}
