/*
 * Holds the current results filter state: the alter types still shown and the latest name pattern,
 * both changed in place by each update.
 */
package com.lanronia.change.schema.ui.results.filter;

import com.lanronia.dbobject.facilities.comparison.AlterType;

import java.util.ArrayList;
import java.util.List;

public class ResultsFilterContainer implements IResultsFilterContainer {

	protected List<AlterType> alterTypes = new ArrayList<AlterType>(
			AlterType.getAllObjects(AlterType.class));

	protected String namePattern;

	@Override
	public void updateResultTypeFilter(ResultTypeFilterEvent event) {
		if (event.isFiltered()) {
			// Hiding removes every matching entry, while showing appends them to the end of the
			// list.
			alterTypes.removeAll(event.getAlterTypes());
		} else {
			alterTypes.addAll(event.getAlterTypes());
		}
	}

	@Override
	public void updateResultNameFilter(String namePattern) {
		this.namePattern = namePattern;
	}

}
