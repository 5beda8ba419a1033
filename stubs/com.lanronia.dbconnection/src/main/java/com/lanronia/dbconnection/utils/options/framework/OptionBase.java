/* Stand-in for the maker's connection library (com.lanronia.dbconnection): the plain option that
 * keeps its value and tells its listeners when the value changes. */
package com.lanronia.dbconnection.utils.options.framework;

import com.lanronia.dbconnection.utils.options.EnumOptionType;
import com.lanronia.dbconnection.utils.options.IOptionListener;
import com.lanronia.dbconnection.utils.options.Option;
import com.lanronia.dbconnection.utils.options.OptionChoice;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Option keeping its value.
 */
public class OptionBase implements Option {

    private final String name;
    private final String display;
    private final String description;
    private final EnumOptionType optionType;
    private final List<OptionChoice> possibleChoices = new ArrayList<OptionChoice>();
    private final List<IOptionListener> listeners = new CopyOnWriteArrayList<IOptionListener>();
    private Object value;

    /**
     * @param name the option name
     * @param display the text shown for the option
     * @param description the description of the option
     * @param optionType the kind of value
     * @param value the initial value
     */
    public OptionBase(String name, String display, String description, EnumOptionType optionType, Object value) {
        this.name = name;
        this.display = display;
        this.description = description;
        this.optionType = optionType;
        this.value = value;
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
    public String getDescription() {
        return description;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public void setValue(Object value) {
        Object old = this.value;
        this.value = value;
        if (!Objects.equals(old, value)) {
            for (IOptionListener listener : listeners) {
                listener.notifyValueChanged(name);
            }
        }
    }

    @Override
    public EnumOptionType getOptionType() {
        return optionType;
    }

    @Override
    public Collection<OptionChoice> getPossibleChoices() {
        return possibleChoices;
    }

    /** This option depends on no other. */
    @Override
    public boolean areDependenciesMet() {
        return true;
    }

    @Override
    public void addListener(IOptionListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void removeListener(IOptionListener listener) {
        listeners.remove(listener);
    }
}
