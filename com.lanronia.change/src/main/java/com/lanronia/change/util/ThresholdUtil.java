package com.lanronia.change.util;

import com.lanronia.change.CommonPlugin;
import com.lanronia.change.notifications.api.ThresholdEnum;

import org.eclipse.core.runtime.Preferences;

/**
 * ThresholdUtil class returns threshold information based on the current
 * threshold setting.
 *
 */
public final class ThresholdUtil {

    /**
     * Private utility constructor for static methods.
     */
    private ThresholdUtil() {

    }

    /**
     * This method returns the ThresholdEnum instance for the given percentage.
     * 
     * A percentage greater than or equal to the pass percentage is a pass,
     * otherwise one greater than or equal to the warn percentage is a warning,
     * and anything below is treated as a fail.
     * 
     * @param percentage the readiness percentage
     *            to compare to the threshold percentages
     * @return the ThresholdEnum instance that matches the given percentage and threshold preference.
     */
    public static ThresholdEnum getThresholdState(final Double percentage) {
        // Preferences are read on every call, so changed settings apply at once. A missing key
        // reads as 0.
        final Preferences preferenceCore =
                CommonPlugin.getDefault().getPluginPreferences();
        final int pass =
                preferenceCore
                        .getInt("pass.default.value"); //$NON-NLS-1$
        final int warn =
                preferenceCore
                        .getInt("warn.default.value"); //$NON-NLS-1$

        // A null percentage throws on unboxing. Pass is tested first, so WARN can never be
        // returned when warn is at or above pass.
        if (percentage >= pass) {
            return ThresholdEnum.PASS;
        } else if (percentage >= warn) {
            return ThresholdEnum.WARN;
        } else {
            return ThresholdEnum.FAIL;
        }
    }

    /**
     * This method returns the description for the given ThresholdEnum type.
     * 
     * @param threshold The ThresholdEnum to get the description for.
     * @return the description of the given ThresholdEnum instance. It is based on the current threshold settings.
     */
    public static String getThresholdDescription(final ThresholdEnum threshold) {
        final Preferences preferenceCore =
                CommonPlugin.getDefault().getPluginPreferences();
        final int pass =
                preferenceCore
                        .getInt("pass.default.value"); //$NON-NLS-1$
        final int warn =
                preferenceCore
                        .getInt("warn.default.value"); //$NON-NLS-1$

        String description = null;
        switch (threshold) {
        case PASS:
            // A pass value of 100 or more means only a full match passes.
            if (pass >= 100) {
                description = Messages.ThresholdUtil_AllMatchOnly;
            } else {
                description = Messages.bind(Messages.ThresholdUtil_PassRangeSpecified,
                                            pass);
            }
            break;
        case WARN:
            // The warn band runs from warn to pass - 1. With warn 79 and pass 80 it holds just 79;
            // with warn 50 and pass 80 it is 50 to 79.
            if (pass == warn + 1) {
                description = Messages.bind(Messages.ThresholdUtil_WarnOnly, warn);
            } else {
                description = Messages.bind(Messages.ThresholdUtil_WarnRangeSpecified,
                                            warn, pass-1);
            }
            break;
        // This covers FAIL and any other constant, and it is bound to warn, the value below which
        // results fail. A null threshold throws at the switch.
        default:
            description = Messages.bind(Messages.ThresholdUtil_FailRangeAlways, warn);
            break;
        }

        return description;
    }
}
