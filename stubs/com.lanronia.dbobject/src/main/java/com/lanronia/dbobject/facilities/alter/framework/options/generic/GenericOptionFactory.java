/* Stand-in for the maker's database object library (com.lanronia.dbobject): makes the options made
 * at run time (custom options). */
package com.lanronia.dbobject.facilities.alter.framework.options.generic;

import com.lanronia.dbconnection.utils.options.EnumOptionType;
import com.lanronia.dbobject.facilities.alter.framework.options.framework.OptionValueListener;
import com.lanronia.dbobject.facilities.alter.framework.options.generic.compare.CompareGenericOption;

public final class GenericOptionFactory {

	private GenericOptionFactory() {
	}

	/**
	 * @param listener told when the option's value changes; may be null
	 * @return a comparison option of that kind of value, name and value, applying to no property
	 *         until its property trees are set
	 */
	public static CompareGenericOption createCompareGenericOption(EnumOptionType type, String name, Object value,
			OptionValueListener listener) {
		return new CompareGenericOption(type, name, value, listener);
	}
}
