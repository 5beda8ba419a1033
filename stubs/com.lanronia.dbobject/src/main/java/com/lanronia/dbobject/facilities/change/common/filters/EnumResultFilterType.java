/* Stand-in for the maker's database object library (com.lanronia.dbobject): the kinds of result
 * filter, each with its value (the value is what filter users switch on). */
package com.lanronia.dbobject.facilities.change.common.filters;

public enum EnumResultFilterType {
	/** results whose id is in a set */
	RESULT_ID_SET(0),
	/** objects whose identifier is in a set */
	OBJECT_ID(1),
	/** results of the given alter types */
	RESULT_TYPE(2),
	/** all the filters it holds pass */
	COMPOSITE_AND(3),
	/** one of the filters it holds passes */
	COMPOSITE_OR(4),
	/** objects whose name matches a pattern */
	NAME_PATTERN(5);

	private final int value;

	private EnumResultFilterType(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}
}
