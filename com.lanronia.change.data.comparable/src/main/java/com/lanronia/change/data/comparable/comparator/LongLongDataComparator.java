/*
 * Compares two Long values by numeric order and passes a Long through unchanged when formatting.
 * One lazily created, synchronized shared instance serves all callers.
 */
package com.lanronia.change.data.comparable.comparator;

import com.lanronia.change.data.comparable.IDataComparable;

public class LongLongDataComparator implements IDataComparable<Long, Long> {
	
	private static LongLongDataComparator comparable = null;
	
	public static synchronized LongLongDataComparator getDefault() {
		
		if(comparable == null)
			comparable = new LongLongDataComparator();
		return comparable;
	}
	
	public boolean canBeCompared (boolean allowMixedTypeComparisons) {
		
		return true;
	}

	public int compare(Long valueA, Long valueB) throws UncomparableException {
		
		if(!canBeCompared(false))
			throw new UncomparableException();
		// Long.compareTo gives a negative, zero or positive result by numeric value. A null valueA
		// throws NullPointerException here.
		return valueA.compareTo(valueB);
	}

	public boolean canBeResolved(Long rightValue, Integer length) {
		
		return true;
	}

	public Long formatValue(Long rightValue) throws UnresolvableException {

		return rightValue;
	}
}
