package com.lanronia.change.data.comparable.comparator;

import com.lanronia.change.data.comparable.IDataComparable;

import java.util.Calendar;

/**
 * This class is used to compare the value of Calendar objects.
 *
 */
public class CalendarCalendarDataComparator implements IDataComparable<Calendar, Calendar> {

	/**
	 * Created on the first getDefault call and shared after that.
	 */
	private static CalendarCalendarDataComparator comparable = null;

	/**
	 * Specifies the default CalendarCalendarDataComparator instance.
	 */
	public static synchronized CalendarCalendarDataComparator getDefault(){
		if(comparable == null)
			comparable = new CalendarCalendarDataComparator();
		return comparable;
	}

	public boolean canBeCompared(boolean allowMixedTypeComparisons) {
		// Calendars can always be compared.
		return true;
	}

	public int compare(Calendar valueA, Calendar valueB)
			throws UncomparableException {
		if (!canBeCompared(false))
			throw new UncomparableException();

		// Compares by millisecond instant, so calendars in different time zones for the same
		// instant are equal.
		return valueA.compareTo(valueB);
	}

	public boolean canBeResolved(Calendar rightValue, Integer length) {
		// Calendars can always be resolved.
		return true;
	}

	public Calendar formatValue(Calendar rightValue)
			throws UnresolvableException {
		// no custom resolution
		return rightValue;
	}
}
