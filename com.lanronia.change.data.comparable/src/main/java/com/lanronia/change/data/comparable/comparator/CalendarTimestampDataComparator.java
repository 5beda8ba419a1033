package com.lanronia.change.data.comparable.comparator;

import com.lanronia.change.data.comparable.IDataComparable;

import java.sql.Timestamp;
import java.util.Calendar;

/**
 * This class is used to compare the value Calendar objects with the value of Timestamp objects.
 *
 */
public class CalendarTimestampDataComparator implements IDataComparable<Calendar, Timestamp> {

	/**
	 * Created on the first getDefault call and shared after that.
	 */
	private static CalendarTimestampDataComparator comparable = null;

	/**
	 * Specifies the default CalendarTimestampDataComparator instance.
	 */
	public static synchronized CalendarTimestampDataComparator getDefault(){
		if(comparable == null)
			comparable = new CalendarTimestampDataComparator();
		return comparable;
	}

	public boolean canBeCompared(boolean allowMixedTypeComparisons) {
		// can always be compared.
		return true;
	}

	public int compare(Calendar valueA, Timestamp valueB)
			throws UncomparableException {
		if (!canBeCompared(false))
			throw new UncomparableException();
		// The Calendar becomes a java.util.Date, which is compared with the Timestamp by instant.
		return valueA.getTime().compareTo(valueB);
	}

	/**
	 * length is not used. Every Calendar converts.
	 */
	public boolean canBeResolved(Calendar rightValue, Integer length) {
		return true;
	}

	public Timestamp formatValue(Calendar rightValue)
			throws UnresolvableException {
		// The result carries the Calendar's millisecond instant.
		return new Timestamp( rightValue.getTime().getTime() );
	}
}
