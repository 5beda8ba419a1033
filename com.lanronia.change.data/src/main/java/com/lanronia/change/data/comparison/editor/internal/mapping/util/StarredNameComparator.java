package com.lanronia.change.data.comparison.editor.internal.mapping.util;

import java.util.Comparator;

/**
 * A special comparator that ignores the first character (the star) in the name.
 * 
 *
 */
public class StarredNameComparator implements Comparator<String> {
	/**
	 * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
	 */
	public int compare(String s1, String s2) {
		if (s1.equals(s2)) {
			return 0;
		}
		
		String localS1 = s1;
		String localS2 = s2;

		// Assumes both names are non-empty, since charAt(0) throws on an empty string. Only one
		// leading star is removed, so "*a" and "a" compare as equal.
		if (localS1.charAt(0) == '*') {
			localS1 = localS1.substring(1, localS1.length());
		}
		
		if (localS2.charAt(0) == '*') {
			localS2 = localS2.substring(1, localS2.length());
		}
		
		return localS1.compareToIgnoreCase(localS2);
	}
}
