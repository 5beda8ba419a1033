/* Stand-in for the maker's connection library (com.lanronia.dbconnection): one choice a list
 * option offers - its name and the text shown for it. */
package com.lanronia.dbconnection.utils.options;

/**
 * A choice of a list option.
 */
public class OptionChoice {

    private final String name;
    private final String text;

    /**
     * @param name the name of the choice
     * @param text the text shown for the choice
     */
    public OptionChoice(String name, String text) {
        this.name = name;
        this.text = text;
    }

    public String getName() {
        return name;
    }

    public String getText() {
        return text;
    }
}
