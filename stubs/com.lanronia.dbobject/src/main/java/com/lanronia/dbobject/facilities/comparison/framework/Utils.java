/* Stand-in for the maker's database object library (com.lanronia.dbobject): helpers of the object
 * comparison. */
package com.lanronia.dbobject.facilities.comparison.framework;

import com.lanronia.dbobject.facilities.alter.AlterOptionsManager;

public final class Utils {

	private Utils() {
	}

	/** @return whether the option is set to true (an option the manager lacks is not) */
	public static boolean isOptionSelected(AlterOptionsManager options, String category, String optionName) {
		return Boolean.TRUE.equals(options.getOptionValue(category, optionName));
	}
}
