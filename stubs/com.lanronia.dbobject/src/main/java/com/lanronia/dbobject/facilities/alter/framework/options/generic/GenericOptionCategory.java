/* Stand-in for the maker's database object library (com.lanronia.dbobject): a category of
 * options made at run time (custom options), which options are added to one by one. */
package com.lanronia.dbobject.facilities.alter.framework.options.generic;

import com.lanronia.dbconnection.utils.options.Option;
import com.lanronia.dbconnection.utils.options.OptionCategory;
import com.lanronia.dbconnection.utils.options.framework.OptionBase;
import com.lanronia.dbconnection.utils.options.framework.OptionSetBase;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Category of generic options.
 */
public class GenericOptionCategory implements OptionCategory {

    private final String name;
    private final String display;
    private final Map<String, Option> options = new LinkedHashMap<String, Option>();

    /**
     * @param name the category name
     * @param display the text shown for the category
     */
    public GenericOptionCategory(String name, String display) {
        this.name = name;
        this.display = display;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getDisplay() {
        return display;
    }

    @Override
    public Collection<Option> getOptions() {
        return new ArrayList<Option>(options.values());
    }

    @Override
    public Option getOption(String optionName) {
        return options.get(optionName);
    }

    /**
     * Adds the option to this category, replacing one of the same name, and gives the option set
     * its value.
     */
    public void addOption(OptionBase option, OptionSetBase optionSet) {
        options.put(option.getName(), option);
        optionSet.setOption(option.getName(), option.getValue());
    }
}
