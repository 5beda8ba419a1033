/* Stand-in for the maker's connection library (com.lanronia.dbconnection): a named group of
 * options within an option set. */
package com.lanronia.dbconnection.utils.options;

import java.util.Collection;

/**
 * A category of options.
 */
public interface OptionCategory {

    String getName();

    /** @return the text shown for the category */
    String getDisplay();

    /** @return the options of the category, in their order */
    Collection<Option> getOptions();

    /** @return the option of that name, or null */
    Option getOption(String name);
}
