/* Stand-in for the maker's connection library (com.lanronia.dbconnection): one option of an
 * option set - its name, texts, type, value, the choices it offers and its listeners. */
package com.lanronia.dbconnection.utils.options;

import java.util.Collection;

/**
 * An option steering a database operation.
 */
public interface Option {

    String getName();

    /** @return the text shown for the option */
    String getDisplay();

    String getDescription();

    Object getValue();

    /** Sets the value and tells the listeners when it changed. */
    void setValue(Object value);

    EnumOptionType getOptionType();

    /** @return the choices a list option offers; empty for other options */
    Collection<OptionChoice> getPossibleChoices();

    /** @return whether the options this one depends on allow it to be used */
    boolean areDependenciesMet();

    void addListener(IOptionListener listener);

    void removeListener(IOptionListener listener);
}
