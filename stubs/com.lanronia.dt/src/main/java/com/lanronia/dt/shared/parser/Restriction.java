/* Stand-in for the maker's transformation engine shared library (com.lanronia.dt): what a
 * transformer property may hold: its data type (BOOLEAN, INTEGER, STRING, or CHOICE of allowed
 * values), its default and its bounds. */
package com.lanronia.dt.shared.parser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Restriction {

    public static final int BOOLEAN = 1;
    public static final int INTEGER = 2;
    public static final int STRING = 3;
    public static final int CHOICE = 4;

    private final int dataType;
    private final String defaultValue;
    private final List<String> allowedValues;
    private final Double minValue;
    private final Double maxValue;

    public Restriction(int dataType, String defaultValue, Double minValue, Double maxValue, String... allowedValues) {
        this.dataType = dataType;
        this.defaultValue = defaultValue;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.allowedValues = new ArrayList<String>(Arrays.asList(allowedValues));
    }

    public int getDataType() {
        return dataType;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    /** @return the values a CHOICE property allows, in order; empty for other types */
    public List<String> getAllowedValues() {
        return allowedValues;
    }

    public boolean hasMinValue() {
        return minValue != null;
    }

    public boolean hasMaxValue() {
        return maxValue != null;
    }

    public double getMinValue() {
        return minValue == null ? 0 : minValue.doubleValue();
    }

    public double getMaxValue() {
        return maxValue == null ? 0 : maxValue.doubleValue();
    }
}
