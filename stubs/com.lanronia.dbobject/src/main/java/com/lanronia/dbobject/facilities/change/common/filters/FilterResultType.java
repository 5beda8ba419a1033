/* Stand-in for the maker's database object library (com.lanronia.dbobject): chooses the results of the
 * given alter types; with no types given it chooses every result. */
package com.lanronia.dbobject.facilities.change.common.filters;

import com.lanronia.dbobject.facilities.change.common.IResultFilter;
import com.lanronia.dbobject.facilities.comparison.AlterType;

import java.util.List;

public class FilterResultType implements IResultFilter {

	private List<AlterType> resultType;

	public EnumResultFilterType getType() {
		return EnumResultFilterType.RESULT_TYPE;
	}

	/** @return the alter types chosen, or null when none were given */
	public List<AlterType> getResultType() {
		return resultType;
	}

	public void setResultType(List<AlterType> resultType) {
		this.resultType = resultType;
	}
}
