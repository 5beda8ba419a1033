/* Stand-in for the maker's connection library (com.lanronia.dbconnection): the plain option set
 * that keeps its option values by name, and its categories of options. */
package com.lanronia.dbconnection.utils.options.framework;

import com.lanronia.dbconnection.utils.options.Option;
import com.lanronia.dbconnection.utils.options.OptionCategory;
import com.lanronia.dbconnection.utils.options.OptionSet;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Option set keeping its values in set order.
 */
public class OptionSetBase implements OptionSet {

    private final Map<String, Object> options = new LinkedHashMap<String, Object>();
    private final Map<String, OptionCategory> categories = new LinkedHashMap<String, OptionCategory>();
    private String name;

    /** Creates a set without a name. */
    public OptionSetBase() {
    }

    /**
     * @param name the name of the set
     */
    public OptionSetBase(String name) {
        this.name = name;
    }

    @Override
    public void setOption(String name, Object value) {
        options.put(name, value);
        for (OptionCategory category : categories.values()) {
            Option option = category.getOption(name);
            if (option != null) {
                option.setValue(value);
            }
        }
    }

    /** @return the value last set for the option of that name, or null */
    public Object getOption(String name) {
        return options.get(name);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Collection<OptionCategory> getCategories() {
        return new ArrayList<OptionCategory>(categories.values());
    }

    /** @return the category of that name, or null */
    public OptionCategory getCategory(String categoryName) {
        return categories.get(categoryName);
    }

    /** Adds the category, replacing one of the same name. */
    public void addCategory(OptionCategory category) {
        categories.put(category.getName(), category);
    }
}
