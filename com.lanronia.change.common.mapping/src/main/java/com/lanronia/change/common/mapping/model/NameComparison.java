package com.lanronia.change.common.mapping.model;

import com.lanronia.change.util.CommonUtils;

/**
 * Name comparison auxiliary methods.
 */
public final class NameComparison {

	private static final String UNDERSCORE = "_"; //$NON-NLS-1$
	private static final String SPACE = " "; //$NON-NLS-1$
	private static final String NONE = ""; //$NON-NLS-1$

	private NameComparison() {
	}

	/**
	 * Compares two objects' names according to the specified options. The result is true if and only if both names are exactly equal
	 * given the options.
	 * 
	 * @param source Source object name
	 * @param target Target object name
	 * @param ignoreCase
	 *            The case is ignored when comparing names in mapping
	 * @param ignoreUnderscore
	 *            The underscore character is ignored when comparing names in mapping
	 * @param ignoreSpaces
	 *            The space character is ignored when comparing names in mapping
	 * @return The result of the comparison between the names.
	 */
	public static boolean compare(String source, String target, boolean ignoreCase, boolean ignoreUnderscore, boolean ignoreSpaces) {
		// Steps run in a fixed order: lowercase, then strip underscores, then strip spaces. For
		// example, "Order_Id" and "orderid" with ignoreCase and ignoreUnderscore both become
		// "orderid" and compare equal. Only the plain space character is removed, not tabs. Null
		// names stay null.
		if (ignoreCase) {
			source = getIgnoreCase(source);
			target = getIgnoreCase(target);
		}
		if (ignoreUnderscore) {
			source = getIgnoreUnderscore(source);
			target = getIgnoreUnderscore(target);
		}
		if (ignoreSpaces) {
			source = getIgnoreSpaces(source);
			target = getIgnoreSpaces(target);
		}

		return CommonUtils.equals(source, target);
	}

	private static String getIgnoreCase(String str) {
		// Uses the default locale for lowercasing.
		return (str != null) ? str.toLowerCase() : null;
	}

	private static String getIgnoreUnderscore(String str) {
		// replaceAll takes a regex; "_" and " " have no special meaning in it.
		return (str != null) ? str.replaceAll(UNDERSCORE, NONE) : null;
	}

	private static String getIgnoreSpaces(String str) {
		return (str != null) ? str.replaceAll(SPACE, NONE) : null;
	}
}
