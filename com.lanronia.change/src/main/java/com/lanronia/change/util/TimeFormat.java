package com.lanronia.change.util;

import java.text.MessageFormat;

/**
 * Class to format different kinds of time representation
 * to a <code>String</code>
 *
 */
public final class TimeFormat {
    
    /**
     * Private constructor for utility class
     */
    private TimeFormat() {
        // no-op
    }

    /**
     * Formats the miliseconds representation in format
     * HH:mm:ss, or mm:ss when less than an hour has elapsed.
     * 
     * @param miliseconds Time in milliseconds
     * @return Formated <code>String</code> representation
     */
    public static String formatElapsed(final Long miliseconds) {
        String formated = null;
        // A null argument throws on unboxing. For example, 3,723,000 ms gives "01:02:03", and
        // 61,000 ms gives "01:01".
        int hours = (int) (miliseconds / (1000 * 60 * 60));
        long left = miliseconds % (1000 * 60 * 60);
        int mins = (int) (left / (1000 * 60));
        left %= (1000 * 60);
        // The milliseconds left over are dropped, not rounded.
        int seconds = (int) (left / 1000);
        left %= 1000;
        if (hours > 0) {
            // The digit pattern is placed into the localized message first, so any '%' in that
            // message is read by String.format. More than 99 hours prints extra digits.
            formated =
                    String.format(MessageFormat.format(Messages.TimeFormat_ElapsedHour,
                                                       "%02d:%02d:%02d"), hours, //$NON-NLS-1$
                                  mins, seconds);
        } else {
            formated =
                    String.format(MessageFormat.format(Messages.TimeFormat_ElapsedMinute,
                                                       "%02d:%02d"), mins, seconds); //$NON-NLS-1$
        }
        return formated;
    }
}
