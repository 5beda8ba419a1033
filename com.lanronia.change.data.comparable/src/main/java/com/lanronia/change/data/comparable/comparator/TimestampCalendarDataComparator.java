/*
 * Compares a java.sql.Timestamp with a Calendar and turns a Timestamp into a Calendar, through one
 * lazily created, synchronized shared instance. Every value counts as resolvable.
 */
package com.lanronia.change.data.comparable.comparator;

import com.lanronia.change.data.comparable.IDataComparable;

import java.sql.Timestamp;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class TimestampCalendarDataComparator implements
		IDataComparable<Timestamp, Calendar> {

	private static TimestampCalendarDataComparator comparable = null;
	
	public static synchronized TimestampCalendarDataComparator getDefault() {
		
		if(comparable == null)
			comparable = new TimestampCalendarDataComparator();
		return comparable;
	}
	
	public boolean canBeCompared(boolean allowMixedTypeComparisons) {
		return true;
	}

	public int compare(Timestamp valueA, Calendar valueB)
			throws UncomparableException {
		
		if(!canBeCompared(false))
			throw new UncomparableException();
		// Calendar.getTime gives a java.util.Date, so Timestamp.compareTo(Date) is used. It
		// measures against a Timestamp built from the Date's milliseconds, so valueA's nanoseconds
		// still count.
		return valueA.compareTo(valueB.getTime());
	}

	public boolean canBeResolved(Timestamp rightValue, Integer length) {
		return true;
	}

	public Calendar formatValue(Timestamp rightValue)
			throws UnresolvableException {
		// getInstance gives a calendar in the default time zone and locale. It is then set to the
		// Timestamp's milliseconds, which drops any part finer than a millisecond.
		Calendar cal = GregorianCalendar.getInstance();
		cal.setTimeInMillis(rightValue.getTime());
		return cal;
	}
}
