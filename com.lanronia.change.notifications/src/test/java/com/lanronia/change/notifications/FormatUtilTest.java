/*
 * Checks FormatUtil.formatMilliseconds for long and string input, including rounding and the parts
 * left out. Also checks the label lookup of two notification option enums and their fallback for
 * unknown or null labels.
 */
package com.lanronia.change.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.lanronia.change.notifications.api.NotificationOnlyEnum;
import com.lanronia.change.notifications.api.NotificationRunForEnum;
import com.lanronia.change.notifications.util.FormatUtil;

import org.junit.Test;

/**
 * Formatting of elapsed times and the lookup of notification options from their labels.
 */
public class FormatUtilTest {

    @Test
    public void formatsElapsedTimeLeavingOutZeroParts() {
        // 3661000 ms is 3661 s, which is 1 hour, 1 minute and 1 second.
        assertEquals("1 hour(s) 1 minute(s) 1 second(s)", FormatUtil.formatMilliseconds(3661000L));
        // 86520000 ms is 86520 s, that is 86400 s (one day) plus 120 s; the zero hours and seconds
        // are left out.
        assertEquals("1 day(s) 2 minute(s)", FormatUtil.formatMilliseconds(86520000L));
        assertEquals("", FormatUtil.formatMilliseconds(0L));
    }

    @Test
    public void partialSecondsRoundUp() {
        // 1500 ms rounds up to 2 s. 59001 ms rounds up to 60 s, which is shown as 1 minute.
        assertEquals("2 second(s)", FormatUtil.formatMilliseconds(1500L));
        assertEquals("1 minute(s)", FormatUtil.formatMilliseconds(59001L));
    }

    @Test
    public void textThatIsNoNumberIsReturnedUnchanged() {
        // The text is parsed as milliseconds: 1001 ms rounds up to 2 s.
        assertEquals("2 second(s)", FormatUtil.formatMilliseconds("1001"));
        assertEquals("soon", FormatUtil.formatMilliseconds("soon"));
        assertNull(FormatUtil.formatMilliseconds((String) null));
    }

    @Test
    public void optionsAreFoundByLabelIgnoringCaseAndFallBackToTheBroadest() {
        assertEquals(NotificationOnlyEnum.ON_FAILURE, NotificationOnlyEnum
                .getType(NotificationOnlyEnum.ON_FAILURE.getStringRepresentation().toUpperCase()));
        // An unknown label falls back to ALWAYS, and a null label falls back to BOTH below.
        assertEquals(NotificationOnlyEnum.ALWAYS, NotificationOnlyEnum.getType("unknown"));
        assertEquals(NotificationRunForEnum.COMMANDLINE, NotificationRunForEnum
                .getType(NotificationRunForEnum.COMMANDLINE.getStringRepresentation()));
        assertEquals(NotificationRunForEnum.BOTH, NotificationRunForEnum.getType(null));
    }
}
