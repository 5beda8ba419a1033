/*
 * Compares a Long millisecond count with a java.sql.Timestamp and converts between them. A nested
 * class covers the reversed order by negating the Long-first result. Each class has one lazily
 * created, synchronized instance behind getDefault. Both directions always report resolvable.
 */
package com.lanronia.change.data.comparable.comparator;

import com.lanronia.change.data.comparable.IDataComparable;

import java.sql.Timestamp;

public class LongTimestampDataComparator implements
		IDataComparable<Long, Timestamp> {

	public static class TimestampLongDataComparator implements IDataComparable<Timestamp, Long> {
		
		private static TimestampLongDataComparator comparable = null;
		
		public static synchronized TimestampLongDataComparator getDefault() {
			
			if(comparable == null)
				comparable = new TimestampLongDataComparator();
			return comparable;
		}
		
		public boolean canBeCompared (boolean allowMixedTypeComparisons) {
			
			return LongTimestampDataComparator.getDefault().canBeCompared(allowMixedTypeComparisons);
		}
	
		public int compare(Timestamp valueA, Long valueB) throws UncomparableException {
			
			if(!canBeCompared(false))
				throw new UncomparableException();
			return 0 - LongTimestampDataComparator.getDefault().compare(valueB, valueA);
		}

		public boolean canBeResolved(Timestamp rightValue, Integer length) {
			
			return true;
		}

		public Long formatValue(Timestamp rightValue)
				throws UnresolvableException {
			
			return rightValue.getTime();
		}
	}

	private static LongTimestampDataComparator comparable = null;
	
	public static synchronized LongTimestampDataComparator getDefault() {
	
		if(comparable == null)
			comparable = new LongTimestampDataComparator();
		return comparable;
	}
	
	public boolean canBeCompared(boolean allowMixedTypeComparisons) {
		
		return true;
	}

	public int compare(Long valueA, Timestamp valueB) throws UncomparableException {

		if(!canBeCompared(false))
			throw new UncomparableException();
		// Comparison is numeric on milliseconds since the epoch, so any part finer than a
		// millisecond is ignored. A Timestamp at 1000 ms plus 500000 ns gives getTime 1000 and
		// compares equal to 1000L.
		return valueA.compareTo(valueB.getTime());
	}

	public boolean canBeResolved(Long rightValue, Integer length) {
		
		return true;
	}

	public Timestamp formatValue(Long rightValue) throws UnresolvableException {
		
		// Timestamp(long) takes milliseconds since the epoch, and the sub-second part becomes its
		// nanos field.
		return new Timestamp(rightValue);
	}
}
