/* Stand-in for the maker's database object library (com.lanronia.dbobject): the options steering
 * the generation of the scripts that make one schema like another, by category and name. */
package com.lanronia.dbobject.facilities.alter;

import com.lanronia.dbconnection.utils.options.Option;
import com.lanronia.dbconnection.utils.options.OptionSet;

import java.util.Collections;
import java.util.List;

public interface AlterOptionsManager {

	/**
	 * Sets the value of the source's option.
	 * @throws IllegalArgumentException when there is no such option
	 */
	void setOptionValue(String category, String optionName, Object value);

	/** @return the value of the source's option, or null when there is no such option */
	Object getOptionValue(String category, String optionName);

	/** @return the source's option set; none for a manager that builds no set */
	default OptionSet getOptions() {
		return null;
	}

	/** @return the source's options shown to the user; none for a manager that builds no set */
	default List<Option> getOptionsForDisplay() {
		return Collections.emptyList();
	}
}
