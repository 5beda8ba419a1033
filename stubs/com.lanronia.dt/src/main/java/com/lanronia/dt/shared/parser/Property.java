/* Stand-in for the maker's transformation engine shared library (com.lanronia.dt): a property
 * a transformer's definition (PDD) declares. */
package com.lanronia.dt.shared.parser;

public class Property {

    private final String name;
    private final Restriction restriction;

    public Property(String name, Restriction restriction) {
        this.name = name;
        this.restriction = restriction;
    }

    public String getName() {
        return name;
    }

    public Restriction getRestriction() {
        return restriction;
    }
}
