/* Stand-in for the maker's connection library (com.lanronia.dbconnection): a named set of
 * options steering a database operation (extraction, comparison...). */
package com.lanronia.dbconnection.utils.options;

import java.util.Collection;

/**
 * A set of options, each set by name.
 */
public interface OptionSet {

    /**
     * @param name the option name, e.g. "ScriptDrop"
     * @param value the option value
     */
    void setOption(String name, Object value);

    /** @return the name of the set */
    String getName();

    /** @return the categories of the set, in their order */
    Collection<OptionCategory> getCategories();

    /** @return the option of that name in the category of that name, or null */
    default Option getOption(String categoryName, String optionName) {
        for (OptionCategory category : getCategories()) {
            if (category.getName().equals(categoryName)) {
                return category.getOption(optionName);
            }
        }
        return null;
    }
}
