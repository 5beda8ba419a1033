/*
 * Compares a Long with a Float and converts values between the two types. A nested class covers
 * the reversed Float-then-Long order. Each class hands out one shared instance through a lazily
 * created getDefault. The reversed class answers canBeCompared and compare by delegating to the
 * Long-first instance and negating its result, so both argument orders agree on which side is
 * larger.
 */
package com.lanronia.change.data.comparable.comparator;

import com.lanronia.change.data.comparable.IDataComparable;

public class LongFloatDataComparator implements IDataComparable<Long, Float> {
	
	public static class FloatLongDataComparator implements IDataComparable<Float, Long> {
		
		private static FloatLongDataComparator comparable = null;
		
		public static synchronized FloatLongDataComparator getDefault() {
			
			if(comparable == null)
				comparable = new FloatLongDataComparator();
			return comparable;
		}
		
		public boolean canBeCompared (boolean allowMixedTypeComparisons) {
			
			return LongFloatDataComparator.getDefault().canBeCompared(allowMixedTypeComparisons);
		}
	
		public int compare(Float valueA, Long valueB) throws UncomparableException {
			
			if(!canBeCompared(false))
				throw new UncomparableException();
			// Negating flips the sign, so the two orders stay consistent: if the Long-first call
			// gives a positive result for (5L, 2.0f), this call gives a negative one for (2.0f,
			// 5L).
			return 0 - LongFloatDataComparator.getDefault().compare(valueB, valueA);
		}

		public boolean canBeResolved(Float rightValue, Integer length) {
			
			// Resolvable only when the float has no fractional part once truncated toward zero.
			// For 3.0f, 3 - 3.0 = 0 passes; for 3.5f, 3 - 3.5 = -0.5 fails.
			if((float)(rightValue.intValue())-rightValue==0)
				return true;
			return false;
		}

		public Long formatValue(Float rightValue)
				throws UnresolvableException {
			
			return rightValue.longValue();
		}
	}
	
	private static LongFloatDataComparator comparable = null;
	
	/**
	 * Being synchronized makes the null check and the creation one step, so concurrent first calls
	 * cannot build two instances.
	 */
	public static synchronized LongFloatDataComparator getDefault() {
		
		if(comparable == null)
			comparable = new LongFloatDataComparator();
		return comparable;
	}
	
	public boolean canBeCompared (boolean allowMixedTypeComparisons) {
		
		return true;
	}

	public int compare(Long valueA, Float valueB) throws UncomparableException {
		
		if(!canBeCompared(false))
			throw new UncomparableException();
		// The long is widened to a float before Float.compareTo, which returns a negative, zero or
		// positive int and ranks NaN above every other value.
		return (new Float(valueA)).compareTo(valueB);
	}

	public boolean canBeResolved(Long rightValue, Integer length) {
		
		try {
			// Parses the long's decimal text as a float. A NumberFormatException would be caught
			// and reported as unresolvable.
			new Float(rightValue.toString());
			return true;
		}
		catch (NumberFormatException nfe) {
			return false;
		}
	}

	public Float formatValue(Long rightValue) throws UnresolvableException {

		return rightValue.floatValue();
	}
}
