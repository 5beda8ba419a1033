/*
 * Compares a String with a Boolean by mapping the Boolean to "1" or "0", and converts between the
 * two. A nested class covers the Boolean-then-String order by negating the String-first
 * comparison. Both classes hand out one lazily created, synchronized shared instance. Text
 * converts to a Boolean only when it parses as the integer 0 or 1.
 */
package com.lanronia.change.data.comparable.comparator;

import com.lanronia.change.data.comparable.IDataComparable;

public class StringBooleanDataComparator implements IDataComparable<String, Boolean> {
	
	public static class BooleanStringDataComparator implements IDataComparable<Boolean, String> {
		
		private static BooleanStringDataComparator comparable = null;
		
		public static synchronized BooleanStringDataComparator getDefault() {
			
			if(comparable == null)
				comparable = new BooleanStringDataComparator();
			return comparable;
		}
		
		public boolean canBeCompared (boolean allowMixedTypeComparisons) {
			
			return StringBooleanDataComparator.getDefault().canBeCompared(allowMixedTypeComparisons);
		}
	
		public int compare(Boolean valueA, String valueB) throws UncomparableException {
			
			if(!canBeCompared(false))
				throw new UncomparableException();
			return 0 - StringBooleanDataComparator.getDefault().compare(valueB, valueA);
		}

		public boolean canBeResolved(Boolean rightValue, Integer length) {
			
			// Measured on the text formatValue writes, "1" or "0".
			if(String.valueOf(rightValue.booleanValue() ? 1 : 0).length()<=length)
				return true;
			return false;
		}

		public String formatValue(Boolean rightValue)
				throws UnresolvableException {
			
			return rightValue.booleanValue() ? "1" : "0";
		}
	}
	
	private static StringBooleanDataComparator comparable = null;
	
	public static synchronized StringBooleanDataComparator getDefault() {
		
		if(comparable == null)
			comparable = new StringBooleanDataComparator();
		return comparable;
	}
	
	public boolean canBeCompared (boolean allowMixedTypeComparisons) {
		
		return true;
	}

	public int compare(String valueA, Boolean valueB) throws UncomparableException {
		
		if(!canBeCompared(false))
			throw new UncomparableException();
		// The Boolean becomes "1" or "0", and the comparison is lexicographic. "1" against true
		// gives 0. "10" against true is positive, since it shares the prefix and is longer. "true"
		// against true is nonzero.
		return valueA.compareTo(String.valueOf(valueB.booleanValue() ? 1 : 0));
	}

	public boolean canBeResolved(String rightValue, Integer length) {
		
		try {
			// Integer.parseInt accepts a sign and leading zeros, so "00" and "+1" resolve, while
			// "true" and " 1" do not.
			int integer = Integer.parseInt(rightValue);
			if((integer == 0) || (integer == 1))
				return true;
			return false;
		} catch (NumberFormatException nfe) {
			return false;
		}
	}

	public Boolean formatValue(String rightValue) throws UnresolvableException {

		// Uses the same parse as canBeResolved. A number other than 0 or 1 ends in
		// UnresolvableException. Non-numeric text throws the unchecked NumberFormatException from
		// parseInt instead.
		int integer = Integer.parseInt(rightValue);
		if(integer == 0)
			return false;
		else if(integer == 1)
			return true;
		throw new UnresolvableException();
	}
}
