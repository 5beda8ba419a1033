package com.lanronia.change.notifications.util;

/**
 * Utility class used to format data
 * 
 */
public final class FormatUtil {

    private FormatUtil() {
        //prevent creation
    }

    /**
     * Format the provided time spam into a readable string
     * Partial seconds are rounded up.
     * @param milliseconds milliseconds to be formated as string
     * @return a formated String of the miliseconds parameter, or the
     *         parameter itself if it is not a number
     */
    public static String formatMilliseconds(String milliseconds) {
        // Text that is not a number is returned unchanged. Long.parseLong throws
        // NumberFormatException for null too, so null returns null.
        try {
            return formatMilliseconds(Long.parseLong(milliseconds));
        } catch (NumberFormatException e) {
            return milliseconds;
        }
    }

    /**
     * Format the provided time spam into a readable string
     * Partial seconds are rounded up.
     * @param milliseconds Amount of time in milliseconds
     * @return String representation
     */
    public static String formatMilliseconds(Long milliseconds) {
        String ret = ""; //$NON-NLS-1$
        Long secondsInMinutes = 60L;
        Long secondsInHour = secondsInMinutes * secondsInMinutes;
        Long secondsInDay = secondsInHour * 24;

        // Partial seconds round up: 1500 ms gives 2 seconds, and 59001 ms gives 60 seconds, shown
        // as 1 minute. Negative input never rounds and yields an empty string, as does zero. A
        // null Long throws NullPointerException on unboxing.
        Long totalSeconds = milliseconds / 1000;
        if (milliseconds - (totalSeconds * 1000) > 0) {
            totalSeconds = totalSeconds + 1;
        }

        Long days = totalSeconds / secondsInDay;
        totalSeconds = totalSeconds - (days * secondsInDay);

        Long hours = totalSeconds / secondsInHour;
        totalSeconds = totalSeconds - (secondsInHour * hours);

        Long minutes = totalSeconds / secondsInMinutes;
        totalSeconds = totalSeconds - (secondsInMinutes * minutes);
        Long seconds = totalSeconds;

        final String space = " "; //$NON-NLS-1$
        if (days > 0) {
            ret += days + Messages.FormatUtil_Days;
        }
        if (hours > 0) {
            ret += space + hours + Messages.FormatUtil_Hours;
        }
        if (minutes > 0) {
            ret += space + minutes + Messages.FormatUtil_Minutes;
        }
        if (seconds > 0) {
            ret += space + seconds + Messages.FormatUtil_Seconds;
        }
        // Zero parts are left out, and trim removes the leading space when there are no days. For
        // example, 3,661,000 ms gives 1 hour, 1 minute and 1 second.
        ret = ret.trim();
        return ret;
    }

}
