package com.lanronia.change.masker.datasources.composites.xml;

/**
 *  Class to define an Attribute on an element of the XML Document Tree.
 */
public class Attribute {
    /**
     *  The name of the Attribute object
     */
    private String name;

    /**
     * Private Constructor
     */
    private Attribute() {
    }

    /**
     *  The main construcutor
     *
     * @param  name  The name of the Attribute
     */
    public Attribute(String name) {
        // A null or empty name is rejected here, so getName never returns null or "" for an object
        // built through this constructor.
        if (name == null || name.length() < 1) {
            throw new IllegalArgumentException("The name field can not be null, or empty");
        }
        this.name = name;
    }

    /**
     *  The name of the attribute
     *
     * @return    The name value
     */
    public String getName() {
        return name;
    }

    /**
     *  String representation of the Attribute
     *
     * @return    A String representation of the Attribute
     */
    public String toString() {
        return new StringBuilder("Attribute name: ")
        .append(name).toString();
    }
}
