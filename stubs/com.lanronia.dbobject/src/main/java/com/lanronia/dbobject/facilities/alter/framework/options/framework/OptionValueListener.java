/* Stand-in for the maker's database object library (com.lanronia.dbobject): told when the value of
 * an alter or comparison option changes. */
package com.lanronia.dbobject.facilities.alter.framework.options.framework;

import com.lanronia.dbconnection.utils.options.Option;

public interface OptionValueListener {

	/** @param option the option whose value changed */
	void optionValueChanged(Option option);
}
