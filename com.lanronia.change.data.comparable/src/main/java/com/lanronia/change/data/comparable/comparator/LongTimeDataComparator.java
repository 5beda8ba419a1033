/*
 * Compares a Long millisecond count with a java.sql.Time and converts between them. A nested class
 * covers the Time-then-Long order by negating the Long-first comparison. Each class keeps one
 * lazily created, synchronized shared instance. Conversion always reports resolvable in both
 * directions, going through the Time(long) constructor and getTime.
 */
package com.lanronia.change.data.comparable.comparator;

import com.lanronia.change.data.comparable.IDataComparable;

import java.sql.Time;

public class LongTimeDataComparator implements IDataComparable<Long, Time> {
	
	public static class TimeLongDataComparator implements IDataComparable<Time, Long> {
		
		private static TimeLongDataComparator comparable = null;
		
		public static synchronized TimeLongDataComparator getDefault() {
			
			if(comparable == null)
				comparable = new TimeLongDataComparator();
			return comparable;
		}
		
		public boolean canBeCompared (boolean allowMixedTypeComparisons) {
			
			return LongTimeDataComparator.getDefault().canBeCompared(allowMixedTypeComparisons);
		}
	
		public int compare(Time valueA, Long valueB) throws UncomparableException {
			
			if(!canBeCompared(false))
				throw new UncomparableException();
			return 0 - LongTimeDataComparator.getDefault().compare(valueB, valueA);
		}

		public boolean canBeResolved(Time rightValue, Integer length) {
			
			return true;
		}

		public Long formatValue(Time rightValue)
				throws UnresolvableException {
			
			// getTime returns the full milliseconds since the epoch, including any date part the
			// Time carries.
			return rightValue.getTime();
		}
	}

	private static LongTimeDataComparator comparable = null;
	
	public static synchronized LongTimeDataComparator getDefault() {
		
		if(comparable == null)
			comparable = new LongTimeDataComparator();
		return comparable;
	}
	
	public boolean canBeCompared (boolean allowMixedTypeComparisons) {
		
		return true;
	}

	public int compare(Long valueA, Time valueB) throws UncomparableException {
		
		if(!canBeCompared(false))
			throw new UncomparableException();
		// The long is wrapped as a Time, and both sides are compared by their toString text, which
		// Time writes as hh:mm:ss in the default time zone. Only the clock time takes part, so two
		// values on different days with the same clock time compare as 0.
		return (new Time(valueA)).toString().compareTo(valueB.toString());
	}

	public boolean canBeResolved(Long rightValue, Integer length) {
		
		return true;
	}

	public Time formatValue(Long rightValue) throws UnresolvableException {

		return new Time(rightValue);
	}
}
