/* Stand-in for the maker's database object library (com.lanronia.dbobject): chooses the results whose
 * id is one of a set. */
package com.lanronia.dbobject.facilities.change.common.filters;

import com.lanronia.dbobject.facilities.change.common.IResultFilter;

import java.util.HashSet;
import java.util.Set;

public class FilterResultIDSet implements IResultFilter {

	private final Set<Long> resultIDs = new HashSet<Long>();

	public EnumResultFilterType getType() {
		return EnumResultFilterType.RESULT_ID_SET;
	}

	public void addResultID(Long resultID) {
		resultIDs.add(resultID);
	}

	public Set<Long> getResultIDs() {
		return resultIDs;
	}
}
