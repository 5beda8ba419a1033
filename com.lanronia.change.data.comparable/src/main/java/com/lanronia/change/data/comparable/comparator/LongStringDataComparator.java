/*
 * Compares a Long with a String by their text and converts between the two. A nested class covers
 * the String-then-Long order by negating the Long-first result. Both classes expose one lazily
 * created, synchronized instance through getDefault. Turning a Long into a String needs its
 * decimal text to fit a given length, while turning a String into a Long needs the text to parse
 * as a long.
 */
package com.lanronia.change.data.comparable.comparator;

import com.lanronia.change.data.comparable.IDataComparable;

public class LongStringDataComparator implements IDataComparable<Long, String> {
	
	public static class StringLongDataComparator implements IDataComparable<String, Long> {
		
		private static StringLongDataComparator comparable = null;
		
		public static synchronized StringLongDataComparator getDefault() {
			
			if(comparable == null)
				comparable = new StringLongDataComparator();
			return comparable;
		}
		
		public boolean canBeCompared (boolean allowMixedTypeComparisons) {
			
			return LongStringDataComparator.getDefault().canBeCompared(allowMixedTypeComparisons);
		}
	
		public int compare(String valueA, Long valueB) throws UncomparableException {
			
			if(!canBeCompared(false))
				throw new UncomparableException();
			return 0 - LongStringDataComparator.getDefault().compare(valueB, valueA);
		}

		public boolean canBeResolved(String rightValue, Integer length) {
			
			try {
				// Long.parseLong accepts only an optional sign and decimal digits. "12.0" or " 12"
				// fails here and is reported as unresolvable.
				Long.parseLong(rightValue);
				return true;
			} catch (NumberFormatException nfe) {
				return false;
			}
		}

		public Long formatValue(String rightValue)
				throws UnresolvableException {
			
			// Text that canBeResolved rejects makes parseLong throw the unchecked
			// NumberFormatException rather than UnresolvableException.
			return Long.parseLong(rightValue);
		}
	}
	
	private static LongStringDataComparator comparable = null;
	
	public static synchronized LongStringDataComparator getDefault() {
		
		if(comparable == null)
			comparable = new LongStringDataComparator();
		return comparable;
	}
	
	public boolean canBeCompared (boolean allowMixedTypeComparisons) {
		
		return true;
	}

	public int compare(Long valueA, String valueB) throws UncomparableException {
		
		if(!canBeCompared(false))
			throw new UncomparableException();
		// Comparison is lexicographic on the decimal text, not numeric. 10L against "9" compares
		// "10" with "9", and '1' < '9' gives a negative result even though 10 > 9.
		return valueA.toString().compareTo(valueB);
	}

	public boolean canBeResolved(Long rightValue, Integer length) {
		
		// The length counts the minus sign: -123L becomes "-123", four characters, which fits a
		// length of 4 but not 3. A null length throws when unboxed.
		if(rightValue.toString().length()<=length)
			return true;
		return false;
	}

	public String formatValue(Long rightValue) throws UnresolvableException {

		return rightValue.toString();
	}
}
