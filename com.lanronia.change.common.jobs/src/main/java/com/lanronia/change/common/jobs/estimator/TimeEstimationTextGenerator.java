package com.lanronia.change.common.jobs.estimator;

import com.lanronia.change.common.jobs.util.Messages;

/**
 * This class contains the logic to translate the job execution remain time into
 * a comprehensible form text.
 * 
 */
public class TimeEstimationTextGenerator {

  /**
   * Milliseconds per second.
   */
  private static final int MILLISECONDS_IN_A_SECOND = 1000;

  /**
   * Number of seconds in an hour.
   */
  private static final int SECONDS_IN_AN_HOUR = 3600;

  /**
   * Number of seconds in a minute.
   */
  private static final int SECONDS_IN_A_MINUTE = 60;

  /**
   * Maximum number of hours displayed.
   */
  private static final int MAX_HOURS_DISPLAYED = 100;

  /**
   * Generate the text that describes the remaining time of a migration/task.
   * 
   * @param remainingTime
   *          Remaining time of a migration/task in milliseconds.
   * @return Comprehensible text.
   */
  public String generateText(final long remainingTime) {

    // Integer division truncates, so 1999 ms gives 1 s. Negative input such as -1 gives 0 s, which
    // ends as "less than one minute".
    long seconds = remainingTime / MILLISECONDS_IN_A_SECOND;

    // 100 hours is 360000 s; from there up the text is not available.
    if (seconds / SECONDS_IN_AN_HOUR >= MAX_HOURS_DISPLAYED) {
      return Messages.TimeEstimation_NA;
    }

    // The test is strictly greater, so exactly 3600 s falls to the five-minute branch and reads as
    // 60 minutes.
    if (seconds > SECONDS_IN_AN_HOUR) {
      return getHoursMessage(seconds);
    }

    if (seconds > 10 * SECONDS_IN_A_MINUTE) {
      return getFiveMinutesMessage(seconds);
    }

    if (seconds > 2 * SECONDS_IN_A_MINUTE) {
      return getLessThanTenMinutesMessage(seconds);
    }

    // 61 to 120 s.
    if (seconds > SECONDS_IN_A_MINUTE) {
      return Messages.TimeEstimation_AboutOneMinute;
    }

    // 60 s or less, including zero and negative times.
    return Messages.TimeEstimation_LessThanOneMinute;
  }

  /**
   * Gets a more than one hour message.
   * 
   * @param seconds
   *          Seconds remaining.
   * @return Comprehensible text.
   */
  private String getHoursMessage(final long seconds) {

    // Both divisions are on longs and truncate before floor/ceil run. For example, 5400 s gives 1
    // hour and 30 minutes, reading "about 1 hour"; 5460 s gives 31 minutes, reading "about 1 and a
    // half hours".
    int hours = (int) Math.floor(seconds / SECONDS_IN_AN_HOUR);
    int minutes = (int) Math.ceil((seconds - (hours * SECONDS_IN_AN_HOUR))
        / SECONDS_IN_A_MINUTE);

    // 31 to 59 leftover minutes are shown as the half hour after the current hour.
    if (minutes > 30) {
      return Messages.bind(Messages.TimeEstimation_AboutNAndAHalfHours, hours);
    } else {

      // One hour has its own message, separate from the N-hours form.
      if (hours == 1) {
        return Messages.bind(Messages.TimeEstimation_AboutOneHour, hours);
      } else {
        return Messages.bind(Messages.TimeEstimation_AboutNHours, hours);
      }
    }
  }

  /**
   * More than ten minutes comprehensible message, in steps of five minutes.
   * 
   * @param seconds
   *          Seconds remaining.
   * @return Comprehensible text.
   */
  private String getFiveMinutesMessage(final long seconds) {

    // Covers 601 to 3600 s. Integer division truncates, and minutes / 5 is int division, so the
    // result rounds down to a multiple of 5. For example, 1019 s gives 16 minutes, shown as 15.
    int minutes = (int) Math.ceil(seconds / SECONDS_IN_A_MINUTE);
    minutes = (int) Math.ceil(minutes / 5) * 5;

    return Messages.bind(Messages.TimeEstimation_AboutNMinutes, minutes);
  }

  /**
   * Less than ten minutes comprehensible message.
   * 
   * @param seconds
   *          Seconds remaining.
   * @return Comprehensible text.
   */
  private String getLessThanTenMinutesMessage(final long seconds) {

    // Covers 121 to 600 s, with minutes truncated; for example, 179 s shows 2 minutes.
    return Messages.bind(
        Messages.TimeEstimation_AboutNMinutes,
        (int) Math.ceil(seconds / SECONDS_IN_A_MINUTE));
  }
}
