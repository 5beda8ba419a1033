/* Stand-in for the maker's transformation engine shared library (com.lanronia.dt): parsing of
 * property values. */
package com.lanronia.dt.shared.util;

public final class ParserUtil {

    private ParserUtil() {
    }

    /** @return the number the text holds; -1 for null or a text that is no number */
    public static int parseInt(String text) {
        if (text == null) {
            return -1;
        }
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * @return the characters a terminator in display form stands for: \n, \r, \t, \f and \\
     *         become the character itself, other characters stay
     */
    public static char[] parseTerminator(String terminator) {
        StringBuilder parsed = new StringBuilder();
        for (int i = 0; terminator != null && i < terminator.length(); i++) {
            char c = terminator.charAt(i);
            if (c == '\\' && i + 1 < terminator.length()) {
                char next = terminator.charAt(++i);
                switch (next) {
                case 'n':
                    parsed.append('\n');
                    break;
                case 'r':
                    parsed.append('\r');
                    break;
                case 't':
                    parsed.append('\t');
                    break;
                case 'f':
                    parsed.append('\f');
                    break;
                default:
                    parsed.append(next);
                    break;
                }
            } else {
                parsed.append(c);
            }
        }
        return parsed.toString().toCharArray();
    }
}
