/* Stand-in for the maker's connection library (com.lanronia.dbconnection): told when the value of
 * an option changes. */
package com.lanronia.dbconnection.utils.options;

/**
 * Listener of option values.
 */
public interface IOptionListener {

    /**
     * @param optionName the name of the option whose value changed
     */
    void notifyValueChanged(String optionName);
}
