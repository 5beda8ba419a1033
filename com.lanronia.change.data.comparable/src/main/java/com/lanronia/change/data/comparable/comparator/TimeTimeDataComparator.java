/*
 * Compares two java.sql.Time values and passes a Time through unchanged, via one lazily created,
 * synchronized shared instance. Every value counts as resolvable.
 */
package com.lanronia.change.data.comparable.comparator;

import com.lanronia.change.data.comparable.IDataComparable;

import java.sql.Time;

public class TimeTimeDataComparator implements IDataComparable<java.sql.Time, java.sql.Time> {
	
	private static TimeTimeDataComparator comparable = null;
	
	public static synchronized TimeTimeDataComparator getDefault() {
		
		if(comparable == null)
			comparable = new TimeTimeDataComparator();
		return comparable;
	}
	
	public boolean canBeCompared (boolean allowMixedTypeComparisons) {
		
		return true;
	}

	public int compare(java.sql.Time valueA, java.sql.Time valueB) throws UncomparableException {
		
		if(!canBeCompared(false))
			throw new UncomparableException();
		// Date.compareTo orders by the full millisecond value, so the date part held inside each
		// Time counts here, unlike the text comparison used for Long against Time.
		return valueA.compareTo(valueB);
	}

	public boolean canBeResolved(java.sql.Time rightValue, Integer length) {
		
		return true;
	}

	public Time formatValue(java.sql.Time rightValue) throws UnresolvableException {

		return rightValue;
	}
}
