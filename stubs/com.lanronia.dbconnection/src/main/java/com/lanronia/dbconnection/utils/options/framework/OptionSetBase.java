/* Stand-in for the maker's connection library (com.lanronia.dbconnection): the plain option set
 * that keeps its option values by name. */
package com.lanronia.dbconnection.utils.options.framework;

import com.lanronia.dbconnection.utils.options.OptionSet;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Option set keeping its values in set order.
 */
public class OptionSetBase implements OptionSet {

    private final Map<String, Object> options = new LinkedHashMap<String, Object>();

    @Override
    public void setOption(String name, Object value) {
        options.put(name, value);
    }
}
