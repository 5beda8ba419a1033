/* Stand-in for the maker's transformation engine console library (com.lanronia.dt): conversions
 * the console uses. */
package com.lanronia.dt.console.communication.util;

public final class Util {

    private Util() {
    }

    /** @return the number the text holds, the default for null or a text that is no number */
    public static int convertToInt(String value, int defaultValue) {
        if (value == null) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
