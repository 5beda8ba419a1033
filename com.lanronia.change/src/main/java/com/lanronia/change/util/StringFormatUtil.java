package com.lanronia.change.util;

/**
 * Utility class to format text.
 * <p>
 */
public final class StringFormatUtil {

    /**
     * New line string
     */
    private static final String NEW_LINE = System.getProperty("line.separator");

    /**
     * Default text wrapping width
     */
    public static final int DEFAULT_LINE_WIDTH = 80;

    /**
     * Space char
     */
    private static final String SPACE = " "; //$NON-NLS-1$

    /**
     * Private constructor to prevent instantiation of an instance of this util class
     */
    private StringFormatUtil() {
        super();
    }

    /**
     * Beautify the given text by spacing the words with spaces and adding a line
     * break once a line exceeds the default line width, without cutting up
     * words into two or more lines
     * @param text the string to reformat
     * @return the new formatted text
     */
    public static String beautifyText(final String text) {
        return beautifyText(text, DEFAULT_LINE_WIDTH);
    }

    /**
     * Beautify the given text by spacing the words with spaces and adding a line
     * break once a line exceeds the given line width, without cutting up
     * words into two or more lines
     * @param text Text to format
     * @param lineWidth the width after which a line is broken
     * @return the new formatted text
     */
    public static String beautifyText(final String text, final int lineWidth) {

        // Splitting on a single space keeps runs of spaces: "a  b" gives "a", "", "b", and
        // rebuilding them gives "a  b " again. A null text throws NullPointerException.
        final String[] parts = text.split(SPACE);
        final StringBuilder builder = new StringBuilder();
        int currentWidth = 0;
        for (int i = 0; i < parts.length; i++) {
            builder.append(parts[i] + SPACE);
            currentWidth += parts[i].length() + SPACE.length();
            // The break comes after the word that pushes past the width, so lines can run over it.
            // With width 10, "hello world" reaches 12 before breaking.
            if (currentWidth > lineWidth) {
                builder.append(NEW_LINE);
                currentWidth = 0;
            }
        }

        // Removes the trailing space, and the line break too when the last word triggered one.
        return builder.toString().trim();
    }
}
