/*
 * Compares two Timestamps and passes a Timestamp through unchanged, through one lazily created,
 * synchronized shared instance. Every value counts as resolvable.
 */
package com.lanronia.change.data.comparable.comparator;

import com.lanronia.change.data.comparable.IDataComparable;

import java.sql.Timestamp;

public class TimestampTimestampDataComparator implements IDataComparable<Timestamp, Timestamp> {
	
	private static TimestampTimestampDataComparator comparable = null;
	
	public static synchronized TimestampTimestampDataComparator getDefault() {
		
		if(comparable == null)
			comparable = new TimestampTimestampDataComparator();
		return comparable;
	}
	
	public boolean canBeCompared (boolean allowMixedTypeComparisons) {
		
		return true;
	}

	public int compare(Timestamp valueA, Timestamp valueB) throws UncomparableException {
		
		if(!canBeCompared(false))
			throw new UncomparableException();
		// Timestamp.compareTo(Timestamp) orders by milliseconds and then by nanoseconds, so 1000
		// ms plus 1 ns sorts after 1000 ms plus 0 ns.
		return valueA.compareTo(valueB);
	}

	public boolean canBeResolved(Timestamp rightValue, Integer length) {
		
		return true;
	}

	public Timestamp formatValue(Timestamp rightValue) throws UnresolvableException {

		return rightValue;
	}
}
