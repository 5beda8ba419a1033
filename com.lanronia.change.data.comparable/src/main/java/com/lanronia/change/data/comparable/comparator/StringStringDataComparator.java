/*
 * Compares two Strings lexicographically and passes a String through unchanged, through one lazily
 * created, synchronized shared instance. Only values no longer than the given length resolve.
 */
package com.lanronia.change.data.comparable.comparator;

import com.lanronia.change.data.comparable.IDataComparable;

public class StringStringDataComparator implements IDataComparable<String, String> {
	
	private static StringStringDataComparator comparable = null;
	
	public static synchronized StringStringDataComparator getDefault() {
		
		if(comparable == null)
			comparable = new StringStringDataComparator();
		return comparable;
	}
	
	public boolean canBeCompared(boolean allowMixedTypeComparisons) {
		
		return true;
	}

	public int compare(String valueA, String valueB) throws UncomparableException {
		
		if(!canBeCompared(false))
			throw new UncomparableException();
		// String.compareTo returns the difference of the first differing chars, or of the lengths
		// when one string is a prefix of the other: "ab" against "abc" gives -1.
		return valueA.compareTo(valueB);
	}

	public boolean canBeResolved(String rightValue, Integer length) {
		
		// A null length throws NullPointerException when unboxed. The count is in UTF-16 code
		// units.
		if(rightValue.toString().length()<=length)
			return true;
		return false;
	}

	public String formatValue(String rightValue) throws UnresolvableException {

		return rightValue;
	}
}
