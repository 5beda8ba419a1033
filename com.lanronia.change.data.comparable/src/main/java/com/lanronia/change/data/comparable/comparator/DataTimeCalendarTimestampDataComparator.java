package com.lanronia.change.data.comparable.comparator;

import com.lanronia.change.data.comparable.DataTime;
import com.lanronia.change.data.comparable.IDataComparable;

import java.sql.Timestamp;
import java.util.Calendar;

/**
 * This class is used to compare the value DataTime<Calendar> objects with the value of Timestamp objects.
 *
 */
public class DataTimeCalendarTimestampDataComparator implements IDataComparable<DataTime<Calendar>, Timestamp> {

	/**
	 * Created on the first getDefault call and shared after that.
	 */
	private static DataTimeCalendarTimestampDataComparator comparable = null;

	/**
	 * Specifies the default DataTimeCalendarTimestampDataComparator instance.
	 */
	public static synchronized DataTimeCalendarTimestampDataComparator getDefault(){
		if(comparable == null)
			comparable = new DataTimeCalendarTimestampDataComparator();
		return comparable;
	}

	public boolean canBeCompared(boolean allowMixedTypeComparisons) {
		// DataTimes can always be compared.
		return true;
	}

	public boolean canBeResolved(DataTime<Calendar> rightValue, Integer length) {
		// DataTimes can always be resolved.
		return true;
	}

	public int compare(DataTime<Calendar> valueA, Timestamp valueB)
			throws Exception {
		if (!canBeCompared(false))
			throw new UncomparableException();

		// valueA becomes a whole-millisecond Timestamp. valueB's nanos below one millisecond can
		// still make it greater.
		Timestamp valueATS = new Timestamp(valueA.getTime().getTimeInMillis());
		return valueATS.compareTo(valueB);
	}

	public Timestamp formatValue(DataTime<Calendar> rightValue)
			throws UnresolvableException {
		// Uses the same millisecond conversion as compare.
		return new Timestamp(rightValue.getTime().getTimeInMillis());
	}
}
