/*
 * Compares a Timestamp with a DataTime wrapping a Calendar, and turns a Timestamp into such a
 * DataTime, through one lazily created, synchronized shared instance. Every value counts as
 * resolvable.
 */
package com.lanronia.change.data.comparable.comparator;

import com.lanronia.change.data.comparable.DataTime;
import com.lanronia.change.data.comparable.IDataComparable;

import java.sql.Timestamp;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class TimestampDataTimeCalendarDataComparator implements
		IDataComparable<Timestamp, DataTime<Calendar>> {

	/**
	 * A static reference field with no initializer starts as null, so getDefault still creates the
	 * instance on its first call.
	 */
	private static TimestampDataTimeCalendarDataComparator comparable;
	
	public static synchronized TimestampDataTimeCalendarDataComparator getDefault() {
		
		if(comparable == null)
			comparable = new TimestampDataTimeCalendarDataComparator();
		return comparable;
	}
	
	public boolean canBeCompared(boolean allowMixedTypeComparisons) {
		return true;
	}

	public boolean canBeResolved(Timestamp rightValue, Integer length) {
		return true;
	}

	public int compare(Timestamp valueA, DataTime<Calendar> valueB)
			throws Exception {
		
		if(!canBeCompared(false))
			throw new UncomparableException();
		// The Calendar's milliseconds are wrapped in a new Timestamp so
		// Timestamp.compareTo(Timestamp) applies. The Calendar side has no sub-millisecond part,
		// so 1000 ms plus 1 ns compares greater than a Calendar at 1000 ms.
		return valueA.compareTo(new Timestamp(valueB.getTime().getTimeInMillis()));
	}

	public DataTime<Calendar> formatValue(Timestamp rightValue)
		throws UnresolvableException {
		
		Calendar cal = GregorianCalendar.getInstance();
		cal.setTimeInMillis(rightValue.getTime());
		// The DataTime gets both the Calendar and the Timestamp's toString text, and that text
		// keeps the fractional seconds the Calendar cannot hold.
		return new DataTime<Calendar>(cal, rightValue.toString());
	}

}
