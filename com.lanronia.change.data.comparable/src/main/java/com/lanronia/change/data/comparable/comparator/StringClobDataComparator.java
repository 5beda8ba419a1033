/*
 * Compares a String with a java.sql.Clob and refuses conversion in either direction. A nested
 * class covers the Clob-then-String order by negating the String-first result. Each class keeps
 * one lazily created, synchronized shared instance. Comparison reads the Clob's length and streams
 * its characters through a Reader only when both lengths match.
 */
package com.lanronia.change.data.comparable.comparator;

import com.lanronia.change.data.comparable.IDataComparable;

import java.io.Reader;
import java.sql.Clob;

/**
 * String to CLOB Data Comparator
 * 
 * Values are ordered by length first; values of equal length are
 * compared character by character.
 *
 */
public class StringClobDataComparator implements IDataComparable<String, Clob> {
	
	public static class ClobStringDataComparator implements IDataComparable<Clob, String> {
		
		private static ClobStringDataComparator comparable = null;
		
		public static synchronized ClobStringDataComparator getDefault() {
			
			if(comparable == null)
				comparable = new ClobStringDataComparator();
			return comparable;
		}
		
		public boolean canBeCompared (boolean allowMixedTypeComparisons) {
			
			return StringClobDataComparator.getDefault().canBeCompared(allowMixedTypeComparisons);
		}
	
		public int compare(Clob valueA, String valueB) throws Exception {
			
			if(!canBeCompared(false))
				throw new UncomparableException();
			return 0 - StringClobDataComparator.getDefault().compare(valueB, valueA);
		}

		public boolean canBeResolved(Clob rightValue, Integer length) {
			
			// Conversion between Clob and String is never offered, so every value reports
			// unresolvable and formatValue always throws.
			return false;
		}

		public String formatValue(Clob rightValue)
				throws UnresolvableException {
			
			throw new UnresolvableException();
		}
	}

	private static StringClobDataComparator comparable = null;
	
	public static synchronized StringClobDataComparator getDefault() {
		
		if(comparable == null)
			comparable = new StringClobDataComparator();
		return comparable;
	}
	
	public boolean canBeCompared (boolean allowMixedTypeComparisons) {
		
		return true;
	}

	/**
	 * Declares Exception because Clob.length and getCharacterStream can throw SQLException and
	 * Reader.read can throw IOException. These reach the caller unwrapped.
	 */
	public int compare(String valueA, Clob valueB) throws Exception {
		
		if(!canBeCompared(false))
			throw new UncomparableException();
		if(!canBeCompared(false))
			throw new UncomparableException();
		// The String length is an int widened to long so it can be matched against Clob.length,
		// which returns long.
		long lengthA = valueA.length();
		long lengthB = valueB.length();
		if(lengthA == lengthB) {
			// two empty values are equal and have no first character to read
			if(lengthA == 0)
				return 0;
			Reader tgtClob = valueB.getCharacterStream();
			try {
			// The first character of each side is read before the loop. The lengths are equal and
			// non-zero here, so both sides have one.
			int tgtChar = tgtClob.read();
			int i = 0;
			int srcChar = valueA.charAt(i);
			while(true) {
				// The result is the raw difference of UTF-16 code units, not just -1, 0 or 1.
				// "abc" against a Clob holding "abd" returns 'c' - 'd' = -1, and "a" against "z"
				// returns -25.
				int diff = srcChar-tgtChar;
				if(diff != 0) {
					tgtClob.close();
					return diff;
				}
				i++;
				tgtChar = tgtClob.read();
				// Returns 0 once the stream runs out or every character of valueA has matched.
				// With equal lengths, both normally end on the same step.
				if((tgtChar < 0) || (i >= valueA.length())) {
					tgtClob.close();
					return 0;
				}
				srcChar = valueA.charAt(i);
			}
			} finally {
				// The finally block closes the Reader on every exit, including when read throws.
				tgtClob.close();
			}
		}
		else if(lengthA>lengthB) {
			// A longer value ranks higher whatever its content: "aa" against a Clob holding "b"
			// returns 1.
			return 1;
		}
		else
			return -1;			
	}

	public boolean canBeResolved(String rightValue, Integer length) {
		
		return false;
	}

	public Clob formatValue(String rightValue) throws UnresolvableException {

		throw new UnresolvableException();
	}
}
