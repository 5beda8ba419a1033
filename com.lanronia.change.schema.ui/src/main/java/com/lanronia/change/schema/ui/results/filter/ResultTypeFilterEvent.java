/*
 * Carries one type-filter change: whether the listed alter types are hidden (true) or shown again
 * (false).
 */
package com.lanronia.change.schema.ui.results.filter;

import com.lanronia.dbobject.facilities.comparison.AlterType;

import java.util.List;

public class ResultTypeFilterEvent {

	private boolean isFiltered;

	private List<AlterType> alterTypes;

	/**
	 * The list is stored as given, not copied.
	 */
	public ResultTypeFilterEvent(boolean isFiltered, List<AlterType> alterTypes) {
		super();
		this.isFiltered = isFiltered;
		this.alterTypes = alterTypes;
	}

	public boolean isFiltered() {
		return isFiltered;
	}

	public List<AlterType> getAlterTypes() {
		return alterTypes;
	}

}
