/* Stand-in for the maker's database object library (com.lanronia.dbobject): chooses the objects whose
 * name matches a pattern, in which '*' stands for any text and '?' for one character. */
package com.lanronia.dbobject.facilities.change.common.filters;

import com.lanronia.dbobject.facilities.change.common.IResultFilter;

public class FilterNamePattern implements IResultFilter {

	private String namePattern;

	public EnumResultFilterType getType() {
		return EnumResultFilterType.NAME_PATTERN;
	}

	public String getNamePattern() {
		return namePattern;
	}

	public void setNamePattern(String namePattern) {
		this.namePattern = namePattern;
	}
}
