/*
 * Compares a Timestamp with a DataTime that wraps another Timestamp, and wraps a Timestamp into
 * such a DataTime, via one lazily created, synchronized shared instance. Every value counts as
 * resolvable.
 */
package com.lanronia.change.data.comparable.comparator;

import com.lanronia.change.data.comparable.DataTime;
import com.lanronia.change.data.comparable.IDataComparable;

import java.sql.Timestamp;

public class TimestampDataTimeDataComparator implements IDataComparable<Timestamp, DataTime<Timestamp>> {
	
	private static TimestampDataTimeDataComparator comparable;
	
	public static synchronized TimestampDataTimeDataComparator getDefault() {
		
		if(comparable == null)
			comparable = new TimestampDataTimeDataComparator();
		return comparable;
	}
	
	public boolean canBeCompared(boolean allowMixedTypeComparisons) {
		return true;
	}

	public boolean canBeResolved(Timestamp rightValue, Integer length) {
		return true;
	}

	public int compare(Timestamp valueA, DataTime<Timestamp> valueB)
			throws Exception {
		
		if(!canBeCompared(false))
			throw new UncomparableException();
		// The wrapped Timestamp is compared directly, so nanoseconds on both sides take part.
		return valueA.compareTo(valueB.getTime());
	}

	public DataTime<Timestamp> formatValue(Timestamp rightValue)
		throws UnresolvableException {
		
		// The same Timestamp object is wrapped together with its toString text, so both views
		// describe one instant.
		return new DataTime<Timestamp>(rightValue, rightValue.toString());
	}

}
